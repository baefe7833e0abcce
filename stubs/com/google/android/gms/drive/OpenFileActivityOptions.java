package com.google.android.gms.drive;

/** Replacement for the old Drive API (not served; its server is gone), keeping the "drive" in a folder of the app's files: the folder the picker opens in. */
public class OpenFileActivityOptions {
    public static final String EXTRA_RESPONSE_DRIVE_ID = "response_drive_id";
    final DriveId startFolder;

    private OpenFileActivityOptions(DriveId startFolder) {
        this.startFolder = startFolder;
    }

    public static class Builder {
        private DriveId startFolder;

        public Builder setActivityStartFolder(DriveId folder) { startFolder = folder; return this; }
        /**
         * With no start folder the picker lists nothing; Drive's opens at root.
         */
        public OpenFileActivityOptions build() { return new OpenFileActivityOptions(startFolder); }
    }
}
