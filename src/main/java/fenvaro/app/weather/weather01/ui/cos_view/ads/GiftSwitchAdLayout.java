/*
 * Toolbar gift slot. All four constructors inflate a fixed item layout into this FrameLayout and
 * keep its GiftSwitchView. On attach the view is handed to UpdateChecker.bindGiftSwitch with the
 * hosting Activity, and on detach it is stopped, so the binding lasts only while the layout is in
 * a window.
 */
package fenvaro.app.weather.weather01.ui.cos_view.ads;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import promotion.library.base.core.UpdateChecker;

import net.fenvaro.android.xmlparser.widget.view.GiftSwitchView;

import weather.forecast.alert.storm.radar.R;

public class GiftSwitchAdLayout extends FrameLayout {
    private GiftSwitchView iv_gift_cover;

    public GiftSwitchAdLayout(Context context) {
        super(context);
        init();
    }

    private void init() {
        // Passing this as root with attachToRoot false gives the inflated view layout params built
        // for this FrameLayout; addView then attaches it explicitly.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_toolbar_gift_item, GiftSwitchAdLayout.this, false);
        addView(view);
        iv_gift_cover = view.findViewById(R.id.iv_gift_cover);
    }

    public GiftSwitchAdLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public GiftSwitchAdLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public GiftSwitchAdLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Binding needs an Activity. With any other context, including a wrapper around an
        // Activity, nothing is bound.
        if (getContext() instanceof Activity) {
            UpdateChecker.bindGiftSwitch(((Activity) getContext()), iv_gift_cover);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Runs unconditionally, even when the context was not an Activity and nothing was bound on
        // attach.
        iv_gift_cover.stop();
    }
}
