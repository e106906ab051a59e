/*
 * Immutable settings for one report send: transport, driver, annotation, date range, vehicle ids
 * and email address. It is Parcelable so that SendInspectionActivity can pass it in intents and
 * keep it in saved state. The Parcel constructor reads the fields in exactly the order
 * writeToParcel writes them.
 */
package com.garmin.pnd.eldapp.reports;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Date;

public final class ReportConfig implements Parcelable {

    final SendType           mTransport;
    final int                mDriverId;
    final String             mAnnotation;
    final Date               mStartDate;
    final Date               mEndDate;
    /**
     * getVehicles returns this list itself, so a caller that changes the list also changes this
     * config.
     */
    final ArrayList<Long>    mVehicles;
    final String             mEmail;

    public ReportConfig(SendType transport, int driverId, @NonNull String a, @NonNull Date s, @NonNull Date e, @NonNull ArrayList<Long> v, @NonNull String email) {
        mTransport = transport;
        mDriverId = driverId;
        mAnnotation = a;
        mStartDate = s;
        mEndDate = e;
        mVehicles = v;
        mEmail = email;
    }

    @NonNull
    public SendType getTransport() {
        return mTransport;
    }

    public int getDriverId() { return mDriverId; }

    @NonNull
    public String getAnnotation() {
        return mAnnotation;
    }

    @NonNull
    public Date getStartDate() {
        return mStartDate;
    }

    @NonNull
    public Date getEndDate() {return mEndDate; }

    @NonNull
    public ArrayList<Long> getVehicles() { return mVehicles; }

    @Nullable
    public String getEmail() { return mEmail; }

    /**
     * Each read mirrors a write in writeToParcel; adding or reordering a field needs the same
     * change on both sides.
     */
    public ReportConfig(Parcel in) {
        // The transport travels as its enum ordinal, so reordering the SendType constants changes
        // what a parceled value means. An ordinal out of range throws
        // ArrayIndexOutOfBoundsException.
        mTransport = SendType.values()[in.readInt()];
        mDriverId = in.readInt();
        mAnnotation = in.readString();
        mStartDate = new Date(in.readLong());
        mEndDate = new Date(in.readLong());
        mVehicles = new ArrayList<>();
        // The vehicle ids come back as Long values, read with this class's loader.
        in.readList(mVehicles, ReportConfig.class.getClassLoader());
        mEmail = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(mTransport.ordinal());
        dest.writeInt(mDriverId);
        dest.writeString(mAnnotation);
        // Dates travel as epoch milliseconds, and getTime() is called on both, so neither date may
        // be null when writing.
        dest.writeLong(mStartDate.getTime());
        dest.writeLong(mEndDate.getTime());
        dest.writeList(mVehicles);
        dest.writeString(mEmail);
    }

    public static final Creator<ReportConfig> CREATOR = new Creator<ReportConfig>() {
        @Override
        public ReportConfig createFromParcel(Parcel in) {
            return new ReportConfig(in);
        }

        @Override
        public ReportConfig[] newArray(int size) {
            return new ReportConfig[size];
        }
    };

    /**
     * Lists all seven fields as name=value pairs inside braces.
     */
    @NonNull
    @Override
    public String toString()
    {
        final StringBuilder sb = new StringBuilder();
        sb.append("ReportConfig{");
        sb.append("mTransport=");
        sb.append(mTransport);
        sb.append(",mDriverId=");
        sb.append(mDriverId);
        sb.append(",mAnnotation=");
        sb.append(mAnnotation);
        sb.append(",mStartDate=");
        sb.append(mStartDate);
        sb.append(",mEndDate=");
        sb.append(mEndDate);
        sb.append(",mVehicles=");
        sb.append(mVehicles);
        sb.append(",mEmail=");
        sb.append(mEmail);
        sb.append("}");
        return sb.toString();
    }
}
