package com.google.android.gms.drive;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.File;

/** Replacement for the old Drive API (not served; its server is gone), keeping the "drive" in a folder of the app's files: an item is a file or folder there. */
public class DriveId implements Parcelable {
    final File file;

    DriveId(File file) {
        this.file = file;
    }

    public DriveFolder asDriveFolder() { return new DriveFolder(this); }

    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcels only the item's local path, unlike Drive's ids, which name a server resource.
        dest.writeString(file.getPath());
    }

    public static final Creator<DriveId> CREATOR = new Creator<DriveId>() {
        @Override
        public DriveId createFromParcel(Parcel in) { return new DriveId(new File(in.readString())); }

        @Override
        public DriveId[] newArray(int size) { return new DriveId[size]; }
    };
}
