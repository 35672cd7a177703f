package com.google.android.ump;

/**
 * Stand-in for the User Messaging Platform's consent form: only its dismiss listener, which
 * UserMessagingPlatform.loadAndShowConsentFormIfRequired reports to.
 */
public final class ConsentForm {

    private ConsentForm() {
    }

    /** Told when the consent form has been dismissed, or was not needed; error is null then. */
    public interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError error);
    }
}
