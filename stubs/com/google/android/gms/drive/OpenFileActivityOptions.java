package com.google.android.gms.drive;

/** Stand-in (compile only until issue 12 finishes it) for the old Drive API class of the same name. */
public class OpenFileActivityOptions {
    public static final String EXTRA_RESPONSE_DRIVE_ID = "response_drive_id";

    public static class Builder {
        public Builder setActivityStartFolder(DriveId folder) { return this; }
        public OpenFileActivityOptions build() { return new OpenFileActivityOptions(); }
    }
}
