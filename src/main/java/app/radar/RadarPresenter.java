package app.radar;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

import app.startup.HourlyItemDecoration;

/**
 * Follows one showing of the rewarded video of the data-source row: it hears when the reward is
 * earned and, once the video is closed, tells the row's callback if it was.
 */
public final class RadarPresenter implements OnUserEarnedRewardListener {
    public final HourlyItemDecoration callback;
    /**
     * True once the video has earned its reward.
     */
    public boolean rewarded = false;

    public RadarPresenter(HourlyItemDecoration callback) {
        this.callback = callback;
    }

    @Override
    public void onUserEarnedReward(RewardItem reward) {
        rewarded = true;
    }

    /**
     * The video was closed; a reward earned is passed on once.
     */
    public void onAdDismissed() {
        if (rewarded) {
            rewarded = false;
            callback.onRewarded();
        }
    }
}
