package com.google.android.gms.auth;

import android.content.Intent;

/** Stand-in for Google's GooglePlayServicesAvailabilityException (the Drive client's credential catches it). */
public class GooglePlayServicesAvailabilityException extends UserRecoverableAuthException {
    private final int statusCode;

    public GooglePlayServicesAvailabilityException(int statusCode, String message, Intent intent) {
        super(message, intent);
        this.statusCode = statusCode;
    }

    public int getConnectionStatusCode() { return statusCode; }
}
