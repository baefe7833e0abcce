package com.google.android.gms.drive;

/** Replacement for the old Drive API (not served; its server is gone), keeping the "drive" in a folder of the app's files: a file is a plain file. */
public class DriveFile {
    final DriveId id;

    DriveFile(DriveId id) {
        this.id = id;
    }
}
