package adreward

import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardItem

import app.radar.RadarPresenter

/**
 * Reward listener of a shown rewarded video, by kind. Kind 2, the data-source row's video: the
 * earned reward goes to the row's presenter ([RadarPresenter]).
 */
class RewardListener(val target: Any?, val kind: Int) : OnUserEarnedRewardListener {

    override fun onUserEarnedReward(reward: RewardItem) {
        when (kind) {
            2 -> (target as RadarPresenter).onUserEarnedReward(reward)
        }
    }
}
