/*
 * Routes a view's layout-change callback, by kind, to _ScrollFixView.onParentLayoutChanged or
 * CarouselLayoutManager.e, passing on the view and its new and old bounds unchanged.
 */
package countdown;

import android.view.View;

import com.google.android.material.carousel.CarouselLayoutManager;

import fenvaro.iab.lib.vip.utils.widget._ScrollFixView;

public final class LayoutChangeListener implements View.OnLayoutChangeListener {

    public final int kind;
    public final Object target;

    public LayoutChangeListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        switch (kind) {
            case 0:
                _ScrollFixView.onParentLayoutChanged((_ScrollFixView) target, v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom);
                break;
            // Any kind other than 0 needs a CarouselLayoutManager target; any other target fails
            // with ClassCastException on the first layout change.
            default:
                CarouselLayoutManager.e((CarouselLayoutManager) target, v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom);
                break;
        }
    }
}
