package com.google.android.gms.drive;

import java.io.File;
import java.util.Properties;

/** Replacement for the old Drive API (not served; its server is gone), keeping the "drive" in a folder of the app's files: an item's title (its file name) and the MIME type
 * kept beside it in ".<title>.meta"; nothing is ever trashed. */
public class Metadata {
    private final File file;
    private final Properties props;

    Metadata(File file) {
        this.file = file;
        this.props = DriveResourceClient.readMeta(file);
    }

    public String getTitle() { return file.getName(); }
    public boolean isFolder() { return file.isDirectory(); }
    public DriveId getDriveId() { return new DriveId(file); }

    public String getMimeType() {
        return isFolder() ? DriveFolder.MIME_TYPE : props.getProperty("mimeType", "application/octet-stream");
    }

    public boolean isTrashed() { return false; }
}
