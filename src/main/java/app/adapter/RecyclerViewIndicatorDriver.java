/*
 * Links a horizontally scrolling RecyclerView to the shared indicator progress. Adapter changes
 * end in syncFromScroll, which converts the scroll offset into a 0 to 1 fraction and dispatches
 * it. onProgressChanged does the inverse and scrolls the list to match a peer. setRecyclerView
 * swaps the attached list, moving the scroll listener and adapter observer, and detach clears it.
 */
package app.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView指示器驱动器
 * <p>
 * 该类实现了对RecyclerView的监听，并根据滚动位置计算滚动进度
 * 当RecyclerView滚动时，它会计算当前滚动的百分比，并将其传递给其他指示器进行同步
 * 同时，它也可以根据其他指示器的进度，将RecyclerView滚动到对应位置
 */
public final class RecyclerViewIndicatorDriver extends IndicatorDriver {
    /**
     * 监听整个组件滚动
     */
    public final ListScrollListener scrollListener = new ListScrollListener(this, 1);
    /**
     * 监听列表Item数据变化
     */
    public final DelegatingAdapterObserver adapterObserver = new DelegatingAdapterObserver(this, 1);

    public RecyclerView recyclerView;
    public RecyclerView.Adapter<?> adapter;

    /**
     * The RecyclerView must already have an adapter, since attaching it here throws
     * IllegalStateException otherwise.
     */
    public RecyclerViewIndicatorDriver(ViewAttachTracker group, RecyclerView recyclerView) {
        super(group);
        setRecyclerView(recyclerView);
    }

    @Override
    public void onProgressChanged(float progress) {
        // Right-to-left lists scroll from the opposite end, so the fraction is mirrored before
        // use.
        if (recyclerView.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
            progress = 1 - progress;
        }
        float rangeX = recyclerView.computeHorizontalScrollRange();
        float extentX = recyclerView.computeHorizontalScrollExtent();
        float offsetX = recyclerView.computeHorizontalScrollOffset();
        if (rangeX > extentX) {
            // Example: range 1000, extent 400, offset 100 and progress 0.5 give a target of 300,
            // so the list scrolls by 200; when content fits, with range not above extent, nothing
            // moves.
            float targetScroll = progress * (rangeX - extentX);
            int scrollBy = (int) (targetScroll - offsetX);
            recyclerView.scrollBy(scrollBy, 0);
        }
    }

    @Override
    public void detach() {
        setRecyclerView(null);
    }

    public void syncFromScroll() {
        float shouldCompute = recyclerView.computeHorizontalScrollRange();
        float visibleArea = recyclerView.computeHorizontalScrollExtent();
        float scrolledDistance = recyclerView.computeHorizontalScrollOffset();
        // Same mapping reversed: offset 300 over a scrollable 600 dispatches 0.5, mirrored in
        // right-to-left layout; lists that fit on screen dispatch nothing, which also avoids
        // dividing by zero.
        if (shouldCompute > visibleArea) {
            if (recyclerView.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
                dispatchProgress(1 - (scrolledDistance / (shouldCompute - visibleArea)));
            } else {
                dispatchProgress(scrolledDistance / (shouldCompute - visibleArea));
            }
        }
    }

    public void setRecyclerView(RecyclerView newTabView) {
        if (recyclerView == newTabView) return;
        if (recyclerView != null) {
            recyclerView.removeOnScrollListener(scrollListener);
        }
        if (adapter != null) {
            adapter.unregisterAdapterDataObserver(adapterObserver);
        }
        if (newTabView != null) {
            recyclerView = newTabView;
            recyclerView.addOnScrollListener(scrollListener);
            RecyclerView.Adapter<?> newAdapter = recyclerView.getAdapter();
            if (newAdapter == null) {
                throw new IllegalStateException("RecyclerView需要先设置Adapter");
            }
            adapter = newAdapter;
            adapter.registerAdapterDataObserver(adapterObserver);
            syncFromScroll();
        } else {
            recyclerView = null;
            adapter = null;
        }
    }
}
