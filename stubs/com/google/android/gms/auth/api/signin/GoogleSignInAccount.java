package com.google.android.gms.auth.api.signin;

import android.accounts.Account;
import android.net.Uri;

import com.google.android.gms.common.api.Scope;

import java.util.Set;

/** Stand-in for Google's signed-in account: the local account's e-mail and the scopes granted. */
public class GoogleSignInAccount {
    private final String email;
    private final Set<Scope> scopes;

    GoogleSignInAccount(String email, Set<Scope> scopes) {
        this.email = email;
        this.scopes = scopes;
    }

    public Set<Scope> getGrantedScopes() { return scopes; }
    public String getEmail() { return email; }
    public Account getAccount() { return new Account(email, "com.google"); }
    /** Local accounts have no photo. */
    public Uri getPhotoUrl() { return null; }
}
