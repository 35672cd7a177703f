package com.google.android.material.snackbar;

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
 * toolbar's gift button (TaskRunner kind 4; b the GiftSwitchView, c its Activity): it opens the
 * store page of the gift app in turn (NetworkUtils.giftItems at playIconIndex); with no gift
 * apps the tap does nothing.
 */
public final class a_2 implements View.OnClickListener {
    public final int kind;
    public final Object b;
    public final Object c;

    public a_2(int kind, Object b, Object c) {
        this.kind = kind;
        this.b = b;
        this.c = c;
    }

    @Override
    public void onClick(View view) {
        ArrayList<AdItem> gifts = NetworkUtils.giftItems;
        if (gifts == null || gifts.isEmpty()) {
            return;
        }
        AdItem item = gifts.get(NetworkUtils.playIconIndex % gifts.size());
        try {
            ((Activity) c).startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + item.packageName)));
        } catch (ActivityNotFoundException e) {
            // No store app on the device: the tap does nothing.
        }
    }
}
