package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;

/**
 * Stand-in for Firebase Analytics: events are accepted and recorded nowhere.
 */
public final class FirebaseAnalytics {
    private static final FirebaseAnalytics INSTANCE = new FirebaseAnalytics();

    private FirebaseAnalytics() {
    }

    public static FirebaseAnalytics getInstance(Context context) {
        return INSTANCE;
    }

    /** Logs an event: nothing is recorded. */
    public void logEvent(String name, Bundle params) {
    }

    /** Switches collection on or off: nothing is collected either way. */
    public void setAnalyticsCollectionEnabled(boolean enabled) {
    }

    /**
     * Names of the standard event parameters.
     */
    public static final class Param {
        public static final String CURRENCY = "currency";
        public static final String ITEM_ID = "item_id";
        public static final String TRANSACTION_ID = "transaction_id";
        public static final String VALUE = "value";

        private Param() {
        }
    }

    /**
     * Names of the standard events.
     */
    public static final class Event {
        public static final String PURCHASE = "purchase";

        private Event() {
        }
    }
}
