/*
 * Forwards the tab strip's scroll offset changes to one listener, with the change since the
 * previous offset already worked out. TabLayout scrolls as a HorizontalScrollView and gets each
 * new offset through onScrollChanged, which this class overrides.
 */
package fenvaro.app.weather.app_base.cos_view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.tabs.TabLayout;

/**
 * A TabLayout that reports the horizontal scrolling of its tab strip.
 */
public class TabLayoutListeningScroll extends TabLayout {

    /**
     * Told the new scroll position and the change since the last call.
     */
    public interface OnScrollChangedListener {
        void onScrollChanged(int scrollX, int scrollY, int deltaX, int deltaY);
    }

    /**
     * There is at most one listener. Setting another replaces it, and setting null stops the
     * reports.
     */
    public OnScrollChangedListener onScrollChangedListener;

    public TabLayoutListeningScroll(@NonNull Context context) {
        super(context);
    }

    public TabLayoutListeningScroll(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public TabLayoutListeningScroll(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnScrollChangedListener(OnScrollChangedListener listener) {
        this.onScrollChangedListener = listener;
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        // super runs first, so the view's own scroll handling is finished before the listener
        // hears of the change.
        super.onScrollChanged(l, t, oldl, oldt);
        if (onScrollChangedListener != null) {
            // Each delta is the new offset minus the old one. Scrolling from 100 to 140 reports
            // deltaX 40, and scrolling back to 100 reports -40.
            onScrollChangedListener.onScrollChanged(l, t, l - oldl, t - oldt);
        }
    }
}
