package fenvaro.lib.weather.ui_component.cos_view.navigator;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The theme page's row of dots under a ViewPager2: the same page dots as the guide's.
 */
public class PointNavigatorView extends ViewPagerNavigatorView {

    public PointNavigatorView(Context context) {
        super(context);
    }

    public PointNavigatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PointNavigatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
