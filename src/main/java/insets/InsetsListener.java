package insets;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import fenvaro.lib.weather.ui_helper.activity.MapSearchActivityBase;

/**
 * Keeps the map pick screen clear of the system bars: the screen draws edge to edge, and the view
 * given this listener takes the bars' insets as its padding. kind is 20, the only kind created.
 */
public final class InsetsListener implements OnApplyWindowInsetsListener {
    public final MapSearchActivityBase activity;
    public final int kind;

    public InsetsListener(MapSearchActivityBase activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        view.setPadding(bars.left, bars.top, bars.right, bars.bottom);
        return insets;
    }
}
