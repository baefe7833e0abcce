package com.google.android.gms.drive;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;

/** Replacement for the old Drive API (not served; its server is gone), keeping the "drive" in a folder of the app's files: new contents, held until createFile writes them. */
public class DriveContents {
    /**
     * Held in memory until createFile copies it out.
     */
    final ByteArrayOutputStream out = new ByteArrayOutputStream();

    public OutputStream getOutputStream() { return out; }
}
