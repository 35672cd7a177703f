/*
 * Holds the state shared by two DialogDismissTask runnables for a data source change. That state
 * is the chosen style, a main-thread handler and the dialog they act on.
 */
package app.settings.click;

import android.os.Handler;
import android.os.Looper;

import app.weather.preview.ActivityDelegate;

import fenvaro.lib.weather.base.base_settings.DatasourceSettingsPremiumItem;

public final class DatasourceDialogHolder {
    public final int style;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Kind 0 applies the style and schedules dismissal. Kind 1 dismisses the dialog and is what
     * kind 0 posts.
     */
    public final DialogDismissTask refreshTask = new DialogDismissTask(this, 0);
    public final DialogDismissTask dismissTask = new DialogDismissTask(this, 1);
    /**
     * Non-final, because the dismiss task sets it to null after closing the dialog.
     */
    public ActivityDelegate dialog;

    public DatasourceDialogHolder(int style, DatasourceSettingsPremiumItem item) {
        this.style = style;
        this.dialog = new ActivityDelegate(item.mActivity);
    }
}
