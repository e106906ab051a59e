/*
 * Carries one backup's display name, file name, creation time and size as an immutable value that
 * can pass between Android activities in a Parcel. writeToParcel and the Parcel constructor must
 * handle the four fields in the same order: name, file name, time, size. If that order differs,
 * each field read back after the mismatch lands in the wrong slot.
 */
package com.garmin.pnd.eldapp.backup;

import android.os.Parcel;
import android.os.Parcelable;

// Note: Custom Djinni handling
public final class BackUpFile implements Parcelable
{
    /*package*/ final String mDisplayName;
    /*package*/ final String mFileName;
    /*package*/ final long   mCreateTime;
    /*package*/ final long   mFileSize;

    public BackUpFile(String aDisplayName, String aFileName, long aCreateTime, long aSize)
    {
        mDisplayName = aDisplayName;
        mFileName = aFileName;
        mCreateTime = aCreateTime;
        mFileSize = aSize;
    }

    @Override
    public int describeContents()
    {
        // Zero because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeString(mDisplayName);
        dest.writeString(mFileName);
        dest.writeLong(mCreateTime);
        dest.writeLong(mFileSize);
    }

    /**
     * Android looks up this static field to rebuild the object, as when a Bundle or Intent extra
     * holding it is read back with getParcelable.
     */
    public static final Parcelable.Creator<BackUpFile> CREATOR = new Parcelable.Creator<BackUpFile>()
    {
        public BackUpFile createFromParcel(Parcel in)
        {
            return new BackUpFile(in);
        }

        public BackUpFile[] newArray(int size)
        {
            return new BackUpFile[size];
        }
    };

    public BackUpFile(Parcel aParcel)
    {
        mDisplayName = aParcel.readString();
        mFileName = aParcel.readString();
        mCreateTime = aParcel.readLong();
        mFileSize = aParcel.readLong();
    }

    public long getCreateTime()
    {
        return mCreateTime;
    }

    public String getDisplayName()
    {
        return mDisplayName;
    }

    public String getFileName()
    {
        return mFileName;
    }

    public long getFileSize()
    {
        return mFileSize;
    }

    @Override
    public String toString()
    {
        return "BackUpFile{" +
                "mDisplayName=" + mDisplayName +
                ",mFileName=" + mFileName +
                ",mCreateTime=" + mCreateTime +
                ",mFileSize=" + mFileSize +
                "}";
    }
}
