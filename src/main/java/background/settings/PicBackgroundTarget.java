/*
 * Couples a PicBackgroundView, fixed at construction, with the fade-in, discard and timeout
 * settings that the constructor passes unchanged to PicBackgroundHelper.
 */
package background.settings;

import android.content.Context;

import fenvaro.lib.weather.ui_helper.base_view.background.PicBackgroundView;

public final class PicBackgroundTarget extends PicBackgroundHelper {

    public final PicBackgroundView view;

    public PicBackgroundTarget(PicBackgroundView view,
                               Context context,
                               int fadeInMillis, long discardAfter, int timeout) {
        super(context, fadeInMillis, discardAfter, timeout);
        this.view = view;
    }
}
