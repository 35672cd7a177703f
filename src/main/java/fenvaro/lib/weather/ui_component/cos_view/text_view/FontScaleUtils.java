/*
 * Holds shared state for font scaling: the set of attached FontScaleTextViews, a main-thread
 * Handler and a DispatchTask. It also maps the font-size setting to a fixed scale factor.
 */
package fenvaro.lib.weather.ui_component.cos_view.text_view;

import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;

import app.prefs.DisplaySettings;
import app.task.DispatchTask;

import java.util.HashSet;

public abstract class FontScaleUtils {
    /**
     * Filled and emptied by the attach and detach callbacks of FontScaleTextView.
     */
    public static final HashSet<FontScaleTextView> scaledViews = new HashSet<>();
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    public static final DispatchTask scaleDispatcher = new DispatchTask(1);

    /**
     * Setting 0 follows the system scale, capped at 1.30. Settings 1 to 4 give 1.0, 1.1, 1.2 and
     * 1.3, and unknown values give 1.0.
     */
    public static float getFontScale() {
        switch (DisplaySettings.getFontScale()) {
            case 0://跟随系统
                return Math.min(Resources.getSystem().getConfiguration().fontScale, 1.30f);
            default:
            case 1://标准
                return 1.0f;
            case 2://大
                return 1.1f;
            case 3://超大
                return 1.2f;
            case 4://最大
                return 1.3f;
        }
    }
}
