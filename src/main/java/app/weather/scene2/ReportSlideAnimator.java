/*
 * Moves the report page's two panes as an animation value changes, with both offsets measured
 * against the root view's width. slideType 0 shifts the list to the left, and any other slideType
 * brings the web view in from the right.
 */
package app.weather.scene2;

import androidx.recyclerview.widget.RecyclerView;

import fenvaro.lib.weather.ui_helper.cos_view._HelperRootView;
import fenvaro.lib.weather.ui_helper.scene_helper.jma._JmaReportWebView;
import scenes.BaseSlideCallback;

final public class ReportSlideAnimator extends BaseSlideCallback {
    public final int slideType;
    public final JmaReportPageHolder owner;

    public ReportSlideAnimator(JmaReportPageHolder owner, int flags) {
        this.slideType = flags;
        this.owner = owner;
    }

    @Override
    public final void applySlideOffset(float value) {
        switch(slideType) {
            // Example with a root width of 1080 and value 0.25: the list moves to -270 and the web
            // view to (1 - 0.25) * 1080 = 810. At value 0 the list sits at 0 and the web view is a
            // full width off to the right. At value 1 the list is a full width off to the left and
            // the web view sits at 0.
            case 0:
                ((RecyclerView) owner.viewBinding.recyclerView).setTranslationX(
                        -((_HelperRootView)owner.viewBinding.rootView).getWidth() * value);
                return;
            default:
                ((_JmaReportWebView) owner.viewBinding.webView).setTranslationX(
                        (1f - value) * ((_HelperRootView)owner.viewBinding.rootView).getWidth());
                return;
        }
    }
}
