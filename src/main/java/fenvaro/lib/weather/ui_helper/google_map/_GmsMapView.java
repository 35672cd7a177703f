/*
 * Wraps a Google Maps MapView in a ConstraintLayout and lays an indeterminate spinner over its
 * center until a caller hides it. Each constructor creates both child views before calling init().
 * The map is added first and the spinner second, so the spinner draws on top.
 */
package fenvaro.lib.weather.ui_helper.google_map;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.maps.MapView;

import presenters.CallbackInterface;

import scenes.MapLifecycleHelper;

public class _GmsMapView extends ConstraintLayout {

    public final MapView mapView;
    /**
     * This initializer runs after the superclass constructor but before the constructor body, so
     * mapView and progressBar are still null when this view is passed in.
     */
    public final MapLifecycleHelper lifecycleHelper = new CallbackInterface(this);
    private final ProgressBar progressBar;

    public _GmsMapView(Context context) {
        super(context);
        progressBar = new ProgressBar(getContext());
        mapView = new MapView(getContext());
        init();
    }

    private void init() {
        LayoutParams params = generateDefaultLayoutParams();
        // A size of 0 means match-constraints in ConstraintLayout. With all four edges tied to id
        // 0 (PARENT_ID), the map fills the whole layout.
        params.width = 0;
        params.height = 0;
        params.leftToLeft = 0;
        params.topToTop = 0;
        params.rightToRight = 0;
        params.bottomToBottom = 0;
        addView(mapView, params);

        progressBar.setIndeterminate(true);
        progressBar.setIndeterminateTintList(ColorStateList.valueOf(Color.WHITE));
        LayoutParams pbParams = generateDefaultLayoutParams();
        // Converts 64 dp to pixels for a square spinner, for example 128 px at density 2.0. With
        // all four edges constrained, it sits centered over the map.
        pbParams.height = pbParams.width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 64, getResources().getDisplayMetrics());
        pbParams.leftToLeft = 0;
        pbParams.topToTop = 0;
        pbParams.rightToRight = 0;
        pbParams.bottomToBottom = 0;
        addView(progressBar, pbParams);
    }

    public void hideProgressBar(){
        progressBar.setVisibility(GONE);
    }

    public void setProgressBarDark(boolean isDark) {
        // The dark variant uses opaque orange; otherwise opaque white, the same tint init() sets.
        progressBar.setIndeterminateTintList(ColorStateList.valueOf(isDark ? 0xffff8a00 : 0xffffffff));
    }

    public _GmsMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        progressBar = new ProgressBar(getContext());
        mapView = new MapView(getContext());
        init();
    }

    public _GmsMapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        progressBar = new ProgressBar(getContext());
        mapView = new MapView(getContext());
        init();
    }
}
