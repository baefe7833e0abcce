package com.google.android.gms.drive;

/** Stand-in (compile only until issue 12 finishes it) for the old Drive API class of the same name. */
public class DriveFolder {
    public static final String MIME_TYPE = "application/vnd.google-apps.folder";
}
