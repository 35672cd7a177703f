package app.runner;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import java.util.ArrayList;

import app.earthquake.NetworkUtils;
import app.gift.AdItem;

/**
 * Click listener of the app, by kind. Kind 2 is the
 * toolbar's gift button (TaskRunner kind 4; giftView the GiftSwitchView, activity its Activity): it opens the
 * store page of the gift app in turn (NetworkUtils.giftItems at playIconIndex); with no gift
 * apps the tap does nothing.
 */
public final class GiftButtonClickListener implements View.OnClickListener {
    public final int kind;
    public final Object giftView;
    public final Object activity;

    public GiftButtonClickListener(int kind, Object giftView, Object activity) {
        this.kind = kind;
        this.giftView = giftView;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        ArrayList<AdItem> gifts = NetworkUtils.giftItems;
        if (gifts == null || gifts.isEmpty()) {
            return;
        }
        AdItem item = gifts.get(NetworkUtils.playIconIndex % gifts.size());
        try {
            ((Activity) activity).startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + item.packageName)));
        } catch (ActivityNotFoundException e) {
            // No store app on the device: the tap does nothing.
        }
    }
}
