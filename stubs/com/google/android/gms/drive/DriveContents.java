package com.google.android.gms.drive;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;

/** Stand-in (compile only until issue 12 finishes it) for the old Drive API class of the same name. */
public class DriveContents {
    public OutputStream getOutputStream() { return new ByteArrayOutputStream(); }
}
