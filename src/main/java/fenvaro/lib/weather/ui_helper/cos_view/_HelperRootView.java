package fenvaro.lib.weather.ui_helper.cos_view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Root view of the card and page layouts (air quality, alerts, life index, JMA, radar). Holders
 * hand it to BaseCardHolder.setRootView, and the page kinds find a holder's text styling target
 * through its parent. The layouts place their children with constraints, so it is a
 * ConstraintLayout.
 */
public class _HelperRootView extends ConstraintLayout {
    public _HelperRootView(Context context) {
        super(context);
    }

    public _HelperRootView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public _HelperRootView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public _HelperRootView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
}
