/*
 * Immutable result of one report submission: a success flag, a short message and longer details.
 * It is Parcelable, so a dialog fragment can keep it in its saved Bundle and restore it after
 * recreation. writeToParcel and the Parcel constructor must use the same field order: the flag as
 * a byte, then the message, then the details.
 */
package com.garmin.pnd.eldapp.reports;

import android.os.Parcel;
import android.os.Parcelable;

public final class SubmitResponse implements Parcelable
{
    /**
     * Package-visible so the popup can read it directly to decide whether to finish the activity.
     */
    final boolean      mSuccess;
    final String       mMessage;
    final String       mDetails;


    public SubmitResponse(boolean aSuccess,
                          String  aMessage,
                          String  aDetails)
    {
        mSuccess = aSuccess;
        mMessage = aMessage;
        mDetails = aDetails;
    }


    @Override
    public String toString()
    {
        return "SubmitResponse{" +
               "mSuccess=" + mSuccess +
               ",mMessage=" + mMessage +
               ",mDetails=" + mDetails + "}";
    }


    @Override
    public int describeContents()
    {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }


    @Override
    public void writeToParcel(Parcel aDest, int aFlags)
    {
        // The flag is written as one byte, 1 for true and 0 for false; the reader treats any
        // nonzero byte as true.
        aDest.writeByte((byte) (mSuccess ? 1 : 0));
        aDest.writeString(mMessage);
        aDest.writeString(mDetails);
    }


    public static final Creator<SubmitResponse> CREATOR = new Creator<SubmitResponse>()
                                                          {
                                                              @Override
                                                              public SubmitResponse createFromParcel(Parcel aSource)
                                                              {
                                                                  // Delegates to the Parcel constructor, which reads
                                                                  // the fields back in write order.
                                                                  return new SubmitResponse(aSource);
                                                              }

                                                              @Override
                                                              public SubmitResponse[] newArray(int aSize)
                                                              {
                                                                  return new SubmitResponse[aSize];
                                                              }
                                                          };


    /**
     * Reads must mirror writeToParcel; swapping the two string reads would exchange message and
     * details without any error.
     */
    public SubmitResponse(Parcel aSource)
    {
        mSuccess = aSource.readByte() != 0;
        mMessage = aSource.readString();
        mDetails = aSource.readString();
    }


    public boolean getSuccess()
    {
        return mSuccess;
    }


    public String getMessage()
    {
        return mMessage;
    }


    public String getDetails()
    {
        return mDetails;
    }
}
