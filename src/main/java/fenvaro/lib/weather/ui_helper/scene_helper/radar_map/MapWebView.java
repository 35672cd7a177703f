package fenvaro.lib.weather.ui_helper.scene_helper.radar_map;

import android.content.Context;
import android.view.MotionEvent;
import android.webkit.WebView;

/**
 * The WebView of _GoWeatherMapView. While a finger is on the map it keeps its parents from
 * intercepting the touch, so dragging moves the map instead of scrolling the page around it.
 */
public class MapWebView extends WebView {
    public MapWebView(Context context) {
        super(context);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN && getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return super.onTouchEvent(event);
    }
}
