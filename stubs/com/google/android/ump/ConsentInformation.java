package com.google.android.ump;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the User Messaging Platform's consent state. Consent is not required in this
 * build: ads may always be requested, and an update request succeeds, reported on the main thread
 * as the SDK does.
 */
public final class ConsentInformation {

    ConsentInformation() {
    }

    /** Whether ads may be requested: consent is not required, so always. */
    public boolean canRequestAds() {
        return true;
    }

    /** The consent status: always "not required". */
    public int getConsentStatus() {
        return ConsentStatus.NOT_REQUIRED;
    }

    /** Asks for the current consent requirements: the answer is "not required". */
    public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters parameters,
            final OnConsentInfoUpdateSuccessListener onSuccess, OnConsentInfoUpdateFailureListener onFailure) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                onSuccess.onConsentInfoUpdateSuccess();
            }
        });
    }

    /**
     * The consent statuses.
     */
    public static final class ConsentStatus {
        public static final int NOT_REQUIRED = 1;

        private ConsentStatus() {
        }
    }

    /** Told when the consent requirements have been updated. */
    public interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    /** Told when the consent requirements could not be updated. */
    public interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(FormError error);
    }
}
