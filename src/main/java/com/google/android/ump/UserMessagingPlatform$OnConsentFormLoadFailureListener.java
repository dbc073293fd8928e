package com.google.android.ump;

/** Callback that consumers of consent UMP need to implement to handle form load failures */
public interface UserMessagingPlatform$OnConsentFormLoadFailureListener {
    /**
     * Receives the FormError for a consent form that failed to load.
     */
    void onConsentFormLoadFailure(FormError formError);
}
