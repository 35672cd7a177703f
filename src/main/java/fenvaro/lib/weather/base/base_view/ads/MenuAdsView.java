/*
 * A menu slot that inflates a hidden play-icon layout once. On each attach it may fill that layout
 * with the next gift item from a shared list and pulse its icon. The list, the refresh counter and
 * the rotation index are static fields on NetworkUtils, so every MenuAdsView advances the same
 * rotation. Nothing happens in the layout editor, when the context is not an Activity, or when
 * shouldShowAds is false.
 */
package fenvaro.lib.weather.base.base_view.ads;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.layoutids.ViewIds;
import app.task.LayoutIds;

import app.earthquake.NetworkUtils;

import app.startup.AdsPurchaseManager;

import app.gift.AdItem;
import app.gift.AnimationEndListener;

import java.util.ArrayList;

public class MenuAdsView extends FrameLayout {
    private View play_icon_layout;
    private View play_icon_root;
    private ImageView play_icon_iv_icon;
    private TextView play_icon_tv_title;

    public MenuAdsView(@NonNull Context context) {
        super(context);
        init();
    }

    public MenuAdsView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MenuAdsView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public MenuAdsView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        // The layout is inflated with attachToRoot false and added explicitly below, so the params
        // passed to addView apply. It starts GONE, and nothing in this class makes it visible.
        play_icon_layout = LayoutInflater.from(getContext()).inflate(LayoutIds._base_view_play_icon, this, false);
        play_icon_layout.setVisibility(GONE);
        play_icon_root = play_icon_layout.findViewById(ViewIds.base_play_icon_root);
        play_icon_iv_icon = play_icon_layout.findViewById(ViewIds.base_play_icon_iv_icon);
        play_icon_tv_title = play_icon_layout.findViewById(ViewIds.base_play_icon_tv_title);
        addView(play_icon_layout, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Each attach counts as one refresh, so the shared counter advances once per attach of any
        // MenuAdsView.
        refreshPlayIcon();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    public void refreshPlayIcon() {
        if (isInEditMode())
            return;

        // The bind call casts the context to Activity, so any other context skips the whole
        // refresh.
        if (getContext() instanceof Activity && AdsPurchaseManager.shouldShowAds()) {
            // Only every second refresh switches to the next gift item
            if (NetworkUtils.refreshCount++ % 2 == 0) {
                ArrayList giftItems = NetworkUtils.giftItems;
                if (giftItems != null && !giftItems.isEmpty()) {
                    // The index wraps by the list size. With 3 items, successive binding refreshes
                    // pick 0, 1, 2, 0.
                    NetworkUtils.bindGiftItem(
                            ((Activity) getContext()),
                            (AdItem) giftItems.get(NetworkUtils.playIconIndex++ % giftItems.size()),
                            play_icon_root,
                            play_icon_iv_icon,
                            play_icon_tv_title);

                    // Pulse the icon: scale up, then back down when the first animation ends
                    Animation zoomIn = new ScaleAnimation(1.0F, 1.8F, 1.0F, 1.8F,
                            Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
                    zoomIn.setDuration(200L);
                    // Fill-after keeps the icon at 1.8x once zoomIn ends, which matches the 1.8
                    // scale that zoomOut starts from.
                    zoomIn.setFillAfter(true);
                    ScaleAnimation zoomOut = new ScaleAnimation(1.8F, 1.0F, 1.8F, 1.0F,
                            Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
                    zoomOut.setDuration(200L);
                    zoomOut.setFillAfter(true);
                    zoomIn.setAnimationListener(new AnimationEndListener(play_icon_iv_icon, zoomOut));
                    play_icon_iv_icon.startAnimation(zoomIn);
                    // Returning here skips the hide below. The root is hidden only when a binding
                    // refresh finds the list null or empty.
                    return;
                }
                play_icon_root.setVisibility(GONE);
            }
        }
    }
}
