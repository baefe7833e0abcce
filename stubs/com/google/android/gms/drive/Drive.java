package com.google.android.gms.drive;

import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;

/** Stand-in (compile only until issue 12 finishes it) for the old Drive API class of the same name. */
public final class Drive {
    public static final Scope SCOPE_FILE = new Scope("https://www.googleapis.com/auth/drive.file");
    public static final Scope SCOPE_APPFOLDER = new Scope("https://www.googleapis.com/auth/drive.appdata");

    private Drive() {
    }

    public static DriveClient getDriveClient(Context context, GoogleSignInAccount account) { return new DriveClient(); }

    public static DriveResourceClient getDriveResourceClient(Context context, GoogleSignInAccount account) { return new DriveResourceClient(); }
}
