package com.google.android.gms.auth.api.signin;

import android.accounts.Account;
import android.net.Uri;

import com.google.android.gms.common.api.Scope;

import java.util.HashSet;
import java.util.Set;

/** Stand-in (compile only until issue 12 finishes it) for the Google API of the same name. */
public class GoogleSignInAccount {
    public Set<Scope> getGrantedScopes() { return new HashSet<>(); }
    public String getEmail() { return null; }
    public Account getAccount() { return null; }
    public Uri getPhotoUrl() { return null; }
}
