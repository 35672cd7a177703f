package consent;

import android.content.Context;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;

/**
 * Consent checks of the ads.
 */
public final class ConsentUtils {

    private ConsentUtils() {
    }

    /** Whether the user's region needs no consent for ads, as the consent SDK last answered. */
    public static boolean canSkipConsent(Context context) {
        return UserMessagingPlatform.getConsentInformation(context).getConsentStatus()
                == ConsentInformation.ConsentStatus.NOT_REQUIRED;
    }
}
