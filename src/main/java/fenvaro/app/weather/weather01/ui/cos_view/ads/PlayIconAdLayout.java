/*
 * Promotional icon slot. Each constructor inflates a layout holding a root view, an icon image and
 * a title text, keeps references to those three, and adds the layout full width. Filling them is
 * delegated to UpdateChecker.bindPlayIcon with the hosting Activity. This runs on every attach and
 * can run again through refreshPlayIcon. Nothing is released on detach.
 */
package fenvaro.app.weather.weather01.ui.cos_view.ads;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import promotion.library.base.core.UpdateChecker;

import weather.forecast.alert.storm.radar.R;

public class PlayIconAdLayout extends FrameLayout {
    private View play_icon_layout, play_icon_root;
    private ImageView play_icon_iv_icon;
    private TextView play_icon_tv_title;

    public PlayIconAdLayout(Context context) {
        super(context);
        init();
    }

    private void init() {
        play_icon_layout = LayoutInflater.from(getContext()).inflate(R.layout.play_icon_layout2, this, false);
        play_icon_root = play_icon_layout.findViewById(R.id.play_icon_root);
        play_icon_iv_icon = play_icon_layout.findViewById(R.id.play_icon_iv_icon);
        play_icon_tv_title = play_icon_layout.findViewById(R.id.play_icon_tv_title);
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height, replacing the params generated
        // during inflation.
        addView(play_icon_layout, -1, -2);
    }

    public PlayIconAdLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PlayIconAdLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public PlayIconAdLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Runs on every attach, so reattaching the same layout binds the views again.
        refreshPlayIcon();
    }

    @Override
    public void onDetachedFromWindow() {
        // Only calls super; no binding is undone here.
        super.onDetachedFromWindow();
    }

    public void refreshPlayIcon() {
        // Can be called again after attach to rebind. With a context that is not an Activity it
        // returns without binding.
        if (getContext() instanceof Activity) {
            UpdateChecker.bindPlayIcon(((Activity) getContext()), play_icon_root, play_icon_iv_icon, play_icon_tv_title);
        }
    }
}
