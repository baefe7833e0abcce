package com.google.android.gms.drive;

import android.os.Parcel;
import android.os.Parcelable;

/** Stand-in (compile only until issue 12 finishes it) for the old Drive API class of the same name. */
public class DriveId implements Parcelable {
    public DriveFolder asDriveFolder() { return new DriveFolder(); }

    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
