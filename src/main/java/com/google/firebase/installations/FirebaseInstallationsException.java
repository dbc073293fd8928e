/*
 * Exception carrying a Status that classes the failure as bad configuration, unavailability or too
 * many requests; the one-argument constructor sets no message.
 */
package com.google.firebase.installations;

import androidx.annotation.NonNull;

import unnamed.BaseException;

public class FirebaseInstallationsException extends BaseException {

    @NonNull
    private final Status status;

    public FirebaseInstallationsException(@NonNull Status status) {
        this.status = status;
    }

    public FirebaseInstallationsException(@NonNull String str, @NonNull Status status) {
        super(str);
        this.status = status;
    }

    public enum Status {
        BAD_CONFIG,
        UNAVAILABLE,
        TOO_MANY_REQUESTS
    }
}
