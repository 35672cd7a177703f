/*
 * Keeps one indicator driver per tracked RecyclerView in a map keyed by the view. The driver is
 * created the first time the view is tracked, and every driver is detached when the tracker is
 * finalized.
 */
package app.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;
import java.util.HashSet;

/**
 * 视图挂载跟踪器
 * <p>
 * 负责跟踪和管理 RecyclerView，
 * 为每个 RecyclerView 创建对应的指示器驱动。
 */
public final class ViewAttachTracker {

    // 存储所有需要监听的 RecyclerView
    public final HashMap<View, IndicatorDriver> trackedViews = new HashMap<>();

    // 当前的指示器驱动实例
    public IndicatorDriver currentHelper = null;

    /**
     * 跟踪指定的 RecyclerView
     * <p>
     * 为该 RecyclerView 创建指示器驱动。
     *
     * @param recyclerView 需要跟踪的 RecyclerView
     */
    public final void track(RecyclerView recyclerView) {
        // Tracking the same view again does nothing, so each view has at most one driver.
        if (!trackedViews.containsKey(recyclerView)) {
            trackedViews.put(recyclerView, new RecyclerViewIndicatorDriver(this, recyclerView));
        }
    }

    /**
     * Every driver is removed from the map and detached; the loop walks a copy of the key set, so
     * removing entries inside it cannot throw ConcurrentModificationException.
     */
    @Override
    public final void finalize() throws Throwable {
        // 分离所有跟踪的视图，清理资源
        for (View view : new HashSet<>(trackedViews.keySet())) {
            if (view == null) {
                continue;
            }
            IndicatorDriver helper = trackedViews.remove(view);
            if (helper != null) {
                helper.detach();
            }
        }
        super.finalize();
    }
}
