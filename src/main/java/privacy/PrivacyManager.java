package privacy;

import android.content.SharedPreferences;

import app.storage.PreferenceStore;

import java.util.HashSet;

/**
 * The privacy consent: the preferences that hold "privacy.agreed?" and the listeners waiting for
 * the user to agree.
 */
public final class PrivacyManager {

    private PrivacyManager() {
    }

    /** The preferences that hold the consent flag. */
    public static SharedPreferences getPreferences() {
        return PreferenceStore.getInstance();
    }

    /**
     * Listeners waiting for consent.
     */
    public static final class Callbacks {
        public static final HashSet<AgreeListener> listeners = new HashSet<>();

        private Callbacks() {
        }

        /**
         * Told when the user agrees to the privacy policy.
         */
        public interface AgreeListener {
            void onAgreed();
        }
    }
}
