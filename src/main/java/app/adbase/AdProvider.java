package app.adbase;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import adsource.RetryLoader;

import app.adcore.AdLoadListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A full-screen ad source (interstitial, rewarded, app open) with up to three ad unit ids, tried
 * in order: a failed load of one id goes on with the next.
 */
public abstract class AdProvider {
    /** True from the start of a load until it has loaded or every id has failed. */
    public boolean isLoading;

    /** The ids as last read by requestUnitIds, in order. */
    public final String[] unitIds = {"", "", ""};

    public abstract String getAdUnitIdOne(Context context);

    public abstract String getAdUnitIdTwo(Context context);

    public abstract String getAdUnitIdThree(Context context);

    /**
     * Loads one ad of adUnitId; listener hears the loaded ad, failureCallback the error text of a
     * failed load.
     */
    public abstract void loadAd(Context context, String adUnitId, AdLoadListener listener,
            Function1<Object, Unit> failureCallback);

    /** The first ad unit id, empty while none is configured. */
    public String getUnitId(Context context) {
        return getAdUnitIdOne(context);
    }

    /** The id at position 0, 1 or 2 (one, two, three). */
    public String getUnitIdAt(Context context, int position) {
        switch (position) {
            case 0:
                return getAdUnitIdOne(context);
            case 1:
                return getAdUnitIdTwo(context);
            default:
                return getAdUnitIdThree(context);
        }
    }

    /** Reads all three ids from the configuration again. */
    public void requestUnitIds(Context context) {
        for (int i = 0; i < unitIds.length; i++) {
            unitIds[i] = getUnitIdAt(context, i);
        }
    }

    /**
     * Loads with the first id that requestUnitIds found, going on with the later ones on failure.
     * With no id at all the load ends: the listener hears the failure on the main thread.
     */
    public void loadFromConfig(Context context, final AdLoadListener listener) {
        for (int i = 0; i < unitIds.length; i++) {
            if (!TextUtils.isEmpty(unitIds[i])) {
                RetryLoader retry = new RetryLoader(this, context, listener, 1);
                retry.position = i;
                loadAd(context, unitIds[i], listener, retry);
                return;
            }
        }
        isLoading = false;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onAdFailedToLoad("No ad unit id configured");
                }
            }
        });
    }
}
