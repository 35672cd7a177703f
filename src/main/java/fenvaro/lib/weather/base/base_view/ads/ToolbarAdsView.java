/*
 * A toolbar slot that centers an inflated gift view and schedules a delayed gift setup while it is
 * attached and ads should show. Detaching cancels that setup and stops the gift view. Attach also
 * adds a listener to the purchase manager's observer list, and detach removes it. Both steps are
 * skipped if the gift view id is not found in the inflated layout.
 */
package fenvaro.lib.weather.base.base_view.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import app.layoutids.ViewIds;
import app.task.LayoutIds;

import app.weather.ui.AdsStateListener;

import app.runner.TaskRunner;

import app.startup.PurchaseObserver;
import app.startup.AdsPurchaseManager;

import net.fenvaro.android.xmlparser.widget.view.GiftSwitchView;

public class ToolbarAdsView extends RelativeLayout {
    private final PurchaseObserver onPremiumStateChangeListener =
            new AdsStateListener(this, 1);
    private final Runnable setupToolbarGiftRunnable = new TaskRunner(this, 4);
    public GiftSwitchView iv_gift_cover;

    public ToolbarAdsView(Context context) {
        super(context);
        init();
    }

    public ToolbarAdsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ToolbarAdsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public ToolbarAdsView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    public final void createAdsInternal() {
        // Removing before posting keeps at most one pending setup. Repeated calls restart the
        // one-second delay instead of stacking posts.
        removeCallbacks(setupToolbarGiftRunnable);
        postDelayed(setupToolbarGiftRunnable, 1000L);
    }

    public final void destroyAdsInternal() {
        removeCallbacks(setupToolbarGiftRunnable);
        // This needs iv_gift_cover to be non-null, which the attach and detach paths check before
        // calling.
        iv_gift_cover.stop();
    }

    private void init() {
        View child = LayoutInflater.from(getContext()).inflate(
                LayoutIds.layout_toolbar_gift_item,
                this,
                false
        );
        // RelativeLayout's default params are RelativeLayout.LayoutParams, so the cast holds and
        // addRule can center the child.
        LayoutParams layoutParams = (LayoutParams) generateDefaultLayoutParams();
        layoutParams.addRule(CENTER_IN_PARENT);
        addView(child, layoutParams);
        iv_gift_cover = child.findViewById(ViewIds.iv_gift_cover);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        if (iv_gift_cover != null) {
            if (AdsPurchaseManager.shouldShowAds())
                createAdsInternal();

            // The listener is registered even when shouldShowAds is false. Only the delayed setup
            // depends on that check.
            AdsPurchaseManager.observers.add(onPremiumStateChangeListener);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // Cleanup mirrors attach. Both are skipped together when the gift view was not found.
        if (iv_gift_cover != null) {
            destroyAdsInternal();

            AdsPurchaseManager.observers.remove(onPremiumStateChangeListener);
        }
    }
}
