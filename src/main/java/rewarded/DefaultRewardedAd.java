package rewarded;

import android.content.Context;

import app.fullscreen.FullScreenAdProvider;

import net.fenvaro.android.xmlparser.application.AbstractApplication;

/**
 * A rewarded placement with one ad unit id. set picks the id: placement 400 uses set 1, 401 set
 * 0.
 */
public final class DefaultRewardedAd extends FullScreenAdProvider {
    /**
     * Configuration entries of the two rewarded unit ids. No entry is
     * configured; 0 reads none, so rewarded loads end in loadFromConfig's failure.
     */
    public static final int[] UNIT_ID_KEYS = {0, 0};

    public final int set;

    public DefaultRewardedAd(int set) {
        this.set = set;
    }

    @Override
    public String getAdUnitIdOne(Context context) {
        Context app = context.getApplicationContext();
        if (app instanceof AbstractApplication) {
            return ((AbstractApplication) app).getConfigString(4628, UNIT_ID_KEYS[set]);
        }
        return "";
    }

    /** A rewarded placement has one id only. */
    @Override
    public String getAdUnitIdTwo(Context context) {
        return "";
    }

    @Override
    public String getAdUnitIdThree(Context context) {
        return "";
    }
}
