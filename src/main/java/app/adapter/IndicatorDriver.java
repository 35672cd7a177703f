/*
 * Base for indicators that share one scroll progress between 0 and 1 through a common
 * ViewAttachTracker. Subclasses report their own movement through dispatchProgress and receive
 * peers' values through onProgressChanged. The tracker's currentHelper field decides which driver
 * leads, and setActive claims or releases that lead. dispatchProgress broadcasts to all peers only
 * while its driver leads; when no driver leads, it pushes a nonzero value only to peers still at
 * 0.
 */
package app.adapter;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * 通用的指示器控制器
 * 该类用于管理多个指示器的状态和行为，确保它们能够同步显示相同的值
 * 当一个指示器的值发生变化时，其他指示器会同步更新其值
 * 每个指示器都可以被标记为活动状态(active)或锁定状态(locked)
 */
public abstract class IndicatorDriver {

    public final ViewAttachTracker group;

    public boolean active = false; // 活动状态标识
    public boolean locked = false; // 锁定状态标识
    public float progress; // 当前进度值

    public IndicatorDriver(ViewAttachTracker group) {
        this.group = group;
    }


    public abstract void onProgressChanged(float value);

    public abstract void detach();


    /**
     * 设置当前值，并同步其他用户的值
     * @param progress 要设置的值
     */
    public final void dispatchProgress(float progress) {
        this.progress = progress;
        // A locked driver still records its value but never pushes it to peers.
        if (!locked) {
            IndicatorDriver currentHelper = group.currentHelper;
            HashMap<?, IndicatorDriver> trackedViews = group.trackedViews;
            // 若无活跃的指示器，当前值不为0，则对其他值为0的指示器进行同步
            if (currentHelper == null && progress != 0) {
                // Iterating a copy keeps callbacks that change trackedViews from disturbing this
                // loop; e.g. with no leader and progress 0.4, a peer at 0 moves to 0.4 while one
                // at 0.7 is left alone.
                Set<IndicatorDriver> listenerListCopy1 = new HashSet<>(trackedViews.values());
                for (IndicatorDriver listener : listenerListCopy1) {
                    if (listener != IndicatorDriver.this && listener.progress == 0) {
                        listener.onProgressChanged(progress);
                    }
                }
            }
            // 若当前是活跃的指示器，同步其他指示器
            if (IndicatorDriver.this == group.currentHelper) {
                Set<IndicatorDriver> listenerListCopy = new HashSet<>(trackedViews.values());
                for (IndicatorDriver listener : listenerListCopy) {
                    if (listener != IndicatorDriver.this) {
                        listener.onProgressChanged(progress);
                    }
                }
            }
        }
    }

    /**
     * 设置活动状态，如果状态改变则更新当前活动的指示器
     * @param active 要设置的活动状态
     */
    public final void setActive(boolean active) {
        // The first driver to become active keeps the lead until it deactivates; a second active
        // driver does not take over, and deactivating a non-leader leaves currentHelper untouched.
        if (!locked && active != this.active) {
            this.active = active;
            if (active) {
                // 如果当前没有活动的指示器，则将自己设为活动指示器
                if (group.currentHelper == null) {
                    group.currentHelper = IndicatorDriver.this;
                }
            } else if (group.currentHelper == this) {
                // 如果取消了活动状态，则清除当前活动的指示器
                group.currentHelper = null;
            }
        }
    }
}
