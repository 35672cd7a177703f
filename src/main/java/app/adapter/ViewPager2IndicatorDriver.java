/*
 * Links a ViewPager2 to the shared indicator progress. Adapter changes and attaching a pager feed
 * syncFromPager, which turns the current page and in-page offset into a fraction and dispatches
 * it. onProgressChanged goes the other way: it picks a target page from a peer's progress, then
 * runs or defers smoothScrollRunnable on the main thread. setViewPager moves the page callback and
 * adapter observer to a new pager and requires its adapter to be set.
 */
package app.adapter;

import android.os.Handler;
import android.os.Looper;

import app.weather.ui.MainThreadTask;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

/**
 * ViewPager2指示器驱动器
 * 该类负责监听ViewPager2的页面切换和数据适配器变化，
 * 并与其他指示器同步进度
 */
public final class ViewPager2IndicatorDriver extends IndicatorDriver {
    public final PageChangeHandler pageChangeCallback = new PageChangeHandler(this, 1);
    public final DelegatingAdapterObserver adapterObserver = new DelegatingAdapterObserver(this, 2);

    public ViewPager2 viewPager;
    public RecyclerView.Adapter<?> adapter;
    /**
     * Refreshed only by syncFromPager, which setViewPager calls on attach, and read by
     * onProgressChanged to pick a page.
     */
    public int pageCount;
    public int lastPosition;
    public float pageOffset;
    public long lastChangeTime;

    // 100ms内的连续进度变化合并为一次处理
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final MainThreadTask smoothScrollRunnable = new MainThreadTask(ViewPager2IndicatorDriver.this, 7);

    /**
     * 构造函数
     * @param group 视图附着追踪器
     * @param viewPager ViewPager2实例
     */
    public ViewPager2IndicatorDriver(ViewAttachTracker group, ViewPager2 viewPager) {
        super(group);
        setViewPager(viewPager);
    }

    @Override
    public void onProgressChanged(float progress) {
        if (viewPager != null) {
            // Truncates progress times pageCount: with 4 pages, 0.6 becomes 2.4 and selects page
            // 2.
            lastPosition = (int) (progress / (1f / pageCount));
            long currentTime = System.currentTimeMillis();
            long delay = 100;
            // A call within 100 ms of lastChangeTime cancels any pending run and reposts it 100 ms
            // later, so a burst collapses into one run; otherwise the task runs immediately.
            if (currentTime >= lastChangeTime && currentTime <= lastChangeTime + delay) {
                handler.removeCallbacks(smoothScrollRunnable);
                handler.postDelayed(smoothScrollRunnable, delay);
            } else {
                smoothScrollRunnable.run();
            }
        }
    }

    @Override
    public void detach() {
        setViewPager(null);
    }

    /**
     * 同步ViewPager当前页面位置到滚动进度
     */
    public void syncFromPager() {
        this.pageCount = adapter == null ? 0 : adapter.getItemCount();
        int position = viewPager == null ? 0 : viewPager.getCurrentItem();
        if (pageCount > 1) {
            // Example: 5 pages, current item 2 and pageOffset 0.5 give fraction 0.25 and progress
            // 0.625; with one page or none nothing is dispatched, avoiding a zero divisor.
            float fraction = 1f / (pageCount - 1);
            float progress = position * fraction + pageOffset * fraction;
            dispatchProgress(progress);
        }
    }

    /**
     * 设置ViewPager2实例，并注册监听器
     * @param newViewPager 新的ViewPager2实例
     */
    public void setViewPager(ViewPager2 newViewPager) {
        if (newViewPager == viewPager) return;
        if (viewPager != null) {
            viewPager.unregisterOnPageChangeCallback(pageChangeCallback);
        }
        if (adapter != null) {
            adapter.unregisterAdapterDataObserver(adapterObserver);
        }
        if (newViewPager != null) {
            this.viewPager = newViewPager;
            viewPager.registerOnPageChangeCallback(pageChangeCallback);
            RecyclerView.Adapter<?> newAdapter = viewPager.getAdapter();
            if (newAdapter == null) {
                throw new IllegalStateException("ViewPager2需要先设置Adapter");
            }
            this.adapter = newAdapter;
            adapter.registerAdapterDataObserver(adapterObserver);
            syncFromPager();
        } else {
            this.viewPager = null;
            this.adapter = null;
        }
    }
}
