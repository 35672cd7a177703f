package consent;

import android.app.Application;

import com.google.android.ump.ConsentRequestParameters;

/**
 * Builds the parameters of the consent information request made at startup.
 */
public final class ConsentParamsFactory {

    private ConsentParamsFactory() {
    }

    /** Default parameters: no debug settings and no under-age tag. */
    public static ConsentRequestParameters create(Application application) {
        return new ConsentRequestParameters.Builder().build();
    }
}
