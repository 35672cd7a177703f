package promotion.library.base.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.earthquake.NetworkUtils;
import app.gift.AdItem;

import net.fenvaro.android.xmlparser.activity.PromotionInterstitialActivity;
import net.fenvaro.android.xmlparser.update.UpdateManager;
import net.fenvaro.android.xmlparser.widget.view.GiftSwitchView;

import java.util.ArrayList;

/**
 * The older version's entry to the promotion module: the ads-removed flag, the store update check
 * and the gift views, all kept in the program's promotion state (NetworkUtils).
 */
public final class UpdateChecker {

    private UpdateChecker() {
    }

    /**
     * Whether the user has removed the ads.
     */
    public static boolean isAdsRemoved(Context context) {
        return NetworkUtils.isAdsRemoved(context);
    }

    /**
     * Asks the store whether a newer version of the app exists.
     */
    public static void checkForUpdate(Activity activity) {
        NetworkUtils.updateManager = new UpdateManager();
        NetworkUtils.updateManager.checkForUpdate(activity);
    }

    /**
     * Starts the gift button switching between the promoted apps; a tap opens the promotion. A
     * finishing activity or a button already playing is left alone.
     */
    public static void bindGiftSwitch(final Activity activity, GiftSwitchView giftSwitchView) {
        if (activity.isFinishing() || giftSwitchView == null || giftSwitchView.isPlaying()) {
            return;
        }
        giftSwitchView.setGift(NetworkUtils.giftItems);
        giftSwitchView.play();
        giftSwitchView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.startActivity(new Intent(activity, PromotionInterstitialActivity.class));
            }
        });
    }

    /**
     * Shows the next promoted app in the play icon views, taking the apps in turn; with no
     * promoted app the root is hidden.
     */
    public static void bindPlayIcon(Activity activity, View root, ImageView icon, TextView title) {
        ArrayList giftItems = NetworkUtils.giftItems;
        if (giftItems == null || giftItems.isEmpty()) {
            root.setVisibility(View.GONE);
            return;
        }
        NetworkUtils.bindGiftItem(activity,
                (AdItem) giftItems.get(NetworkUtils.playIconIndex++ % giftItems.size()),
                root, icon, title);
    }
}
