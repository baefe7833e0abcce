package com.google.android.gms.drive;

import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;

import java.io.File;

/** Replacement for the old Drive API (not served; its server is gone), keeping the "drive" in a folder of the app's files: each account's drive is files/drive/<e-mail>. */
public final class Drive {
    public static final Scope SCOPE_FILE = new Scope("https://www.googleapis.com/auth/drive.file");
    public static final Scope SCOPE_APPFOLDER = new Scope("https://www.googleapis.com/auth/drive.appdata");

    private Drive() {
    }

    static File root(Context context, GoogleSignInAccount account) {
        return new File(context.getFilesDir(), "drive/" + account.getEmail());
    }

    public static DriveClient getDriveClient(Context context, GoogleSignInAccount account) {
        // The account is ignored here; only the resource client's root depends on it.
        return new DriveClient(context);
    }

    public static DriveResourceClient getDriveResourceClient(Context context, GoogleSignInAccount account) {
        return new DriveResourceClient(root(context, account));
    }
}
