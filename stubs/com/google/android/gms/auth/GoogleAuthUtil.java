package com.google.android.gms.auth;

import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

/**
 * Stand-in for Google's token service, as the Drive client's GoogleAccountCredential calls it:
 * the local account signed in through the GoogleSignIn stand-in gets a bearer token naming it
 * (the loopback Drive replacement keeps each token's files apart); any other account gets none.
 */
public final class GoogleAuthUtil {
    private GoogleAuthUtil() {
    }

    public static String getToken(Context context, String accountName, String scope) throws GoogleAuthException {
        GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount(context);
        if (account == null || !account.getEmail().equals(accountName)) {
            throw new GoogleAuthException(accountName + " is not signed in");
        }
        // The scope is ignored; the token is "local." plus the name, not one from Google's
        // servers.
        return "local." + accountName;
    }

    /** Tokens are not cached here, so there is nothing to drop. */
    public static void invalidateToken(Context context, String token) {
    }
}
