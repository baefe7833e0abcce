package com.google.android.gms.drive;

/** Replacement for the old Drive API (not served; its server is gone), keeping the "drive" in a folder of the app's files: a folder is a directory. */
public class DriveFolder {
    public static final String MIME_TYPE = "application/vnd.google-apps.folder";
    final DriveId id;

    DriveFolder(DriveId id) {
        this.id = id;
    }
}
