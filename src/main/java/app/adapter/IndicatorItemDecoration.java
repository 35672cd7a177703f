/*
 * Draws the tab indicator under a TabRecyclerView's items. It locates the tab at the pager
 * position and shifts its bounds by the pager's scroll offset. It then hands the result and the
 * app bar offset to each registered IndicatorHelper.
 */
package app.adapter;

import android.graphics.Canvas;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import fenvaro.lib.weather.ui_component.cos_view.tab_view.TabRecyclerView;

/**
 * 绘制Indicator
 */
public final class IndicatorItemDecoration extends RecyclerView.ItemDecoration {

    public final TabRecyclerView tabView;

    public IndicatorItemDecoration(TabRecyclerView tabView) {
        this.tabView = tabView;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        LinearLayoutManager layoutManager = (LinearLayoutManager) parent.getLayoutManager();
        if (layoutManager == null) return;
        View currentView = layoutManager.findViewByPosition(tabView.mViewPagerPosition);
        // When the selected tab is off-screen or not yet measured, helpers are still called, but
        // with a null rectangle, so each must handle that case.
        if (currentView == null || currentView.getWidth() == 0) {
            for (IndicatorHelper mIndicatorHelper : tabView.mIndicatorHelperList) {
                mIndicatorHelper.draw(c, null, tabView.mAppBarLayoutOffset);
            }
            return;
        }
        // Shifts by the fraction of a page scrolled: width 200 and offset 0.25 move the rectangle
        // 50 px right, or 50 px left in right-to-left layout.
        float v = tabView.mViewPagerPositionOffset * currentView.getWidth();
        if (tabView.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
            v = -v;
        }

        tabView.tempRectF.set(
                currentView.getLeft() + v,
                currentView.getTop(),
                currentView.getRight() + v,
                currentView.getBottom()
        );
        for (IndicatorHelper mIndicatorHelper : tabView.mIndicatorHelperList) {
            mIndicatorHelper.draw(c, tabView.tempRectF, tabView.mAppBarLayoutOffset);
        }
    }
}
