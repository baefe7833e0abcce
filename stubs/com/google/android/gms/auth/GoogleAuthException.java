package com.google.android.gms.auth;

/** Stand-in for Google's GoogleAuthException: no token for that account (see GoogleAuthUtil). */
public class GoogleAuthException extends Exception {
    public GoogleAuthException(String message) { super(message); }
}
