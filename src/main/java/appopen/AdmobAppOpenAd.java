package appopen;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import app.adbase.AdProvider;
import app.adcore.AdLoadListener;

import net.fenvaro.android.xmlparser.application.AbstractApplication;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The app-open ad source (500): one ad unit id, one loaded ad kept until it is shown.
 */
public final class AdmobAppOpenAd extends AdProvider {
    /** Configuration entry of the app-open unit id. */
    public static final int UNIT_ID_KEY = 8320;

    /** The loaded ad; null until a load succeeds and again once it has been shown. */
    public AppOpenAd ad;
    /** True while the ad is on screen. */
    public boolean showing;

    /** Entry key of the ads group (4628) of the promotion SDK's configuration. */
    public static String getUnitId(Context context, int key) {
        Context app = context.getApplicationContext();
        if (app instanceof AbstractApplication) {
            return ((AbstractApplication) app).getConfigString(4628, key);
        }
        return "";
    }

    /** Whether a loaded ad is waiting to be shown. */
    public boolean isAdAvailable(Context context) {
        return ad != null;
    }

    @Override
    public String getAdUnitIdOne(Context context) {
        return getUnitId(context, UNIT_ID_KEY);
    }

    /** The app-open ad has one id only. */
    @Override
    public String getAdUnitIdTwo(Context context) {
        return "";
    }

    @Override
    public String getAdUnitIdThree(Context context) {
        return "";
    }

    @Override
    public void loadAd(Context context, String adUnitId, final AdLoadListener listener,
            final Function1<Object, Unit> failureCallback) {
        AppOpenAd.load(context, adUnitId, new AdRequest.Builder().build(), new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAdLoaded(AppOpenAd loaded) {
                ad = loaded;
                isLoading = false;
                if (listener != null) {
                    listener.onAdLoaded(loaded);
                }
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                failureCallback.invoke(error.toString());
            }
        });
    }
}
