/*
 * Forwards AppBarLayout scroll offsets to a TabRecyclerView: the latest offset and total scroll
 * range are stored on the view, each registered PositionListener is told, and the item decorations
 * are redrawn. A pair equal to the stored one is dropped early, so listeners and decorations react
 * only to real movement.
 */
package app.adapter;

import com.google.android.material.appbar.AppBarLayout;

import fenvaro.lib.weather.ui_component.cos_view.tab_view.TabRecyclerView;

/**
 * 选项卡偏移监听器
 * <p>
 * 实现 AppBarLayout.OnOffsetChangedListener，负责监听 AppBarLayout 的偏移变化事件，
 * 并将偏移信息传递给关联的标签视图进行处理。
 */
public final class TabOffsetListener implements AppBarLayout.OnOffsetChangedListener {

    /**
     * 关联的标签视图
     */
    public final TabRecyclerView tabView;

    /**
     * 构造函数
     *
     * @param tabView 关联的标签视图
     */
    public TabOffsetListener(TabRecyclerView tabView) {
        this.tabView = tabView;
    }

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
        // 获取 AppBarLayout 的总滚动范围
        int totalScrollRange = appBarLayout.getTotalScrollRange();

        // 检查偏移值是否发生变化
        if (tabView.mAppBarLayoutOffset == offset && tabView.mAppBarLayoutRange == totalScrollRange) {
            // 偏移值未变化，无需处理
            return;
        }

        // 更新偏移信息
        tabView.mAppBarLayoutOffset = offset;
        tabView.mAppBarLayoutRange = totalScrollRange;

        // 通知所有监听器偏移变化
        for (Object item : tabView.mAppBarScrollHelperList) {
            // Each entry in mAppBarScrollHelperList must be a PositionListener or the cast throws;
            // listeners receive the values just stored, offset first and range second.
            PositionListener listener = (PositionListener) item;
            listener.onPositionChanged(tabView.mAppBarLayoutOffset, tabView.mAppBarLayoutRange);
        }

        // 通知视图更新装饰项
        tabView.invalidateItemDecorations();
    }
}
