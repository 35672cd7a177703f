/*
 * Shows a horizontal strip of tabs whose count comes from a ViewPager2's adapter and which stays
 * linked to that pager and, optionally, to an AppBarLayout. The tab list has one fixed internal
 * adapter and layout manager, set through super in init because the public setters throw.
 * setTabAdapter and setupViewPager both end in popupDataFromAdapter, so they can be called in
 * either order, and the tabs fill only once a pager, its adapter and a tab adapter are all
 * present. Listeners hold this view and are registered on the pager, its adapter and the app bar,
 * and the helper lists collect external observers.
 */
package fenvaro.lib.weather.ui_component.cos_view.tab_view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.adapter.ViewAttachTracker;
import app.adapter.MultiTypeAdapter;
import app.adapter.TabOffsetListener;
import app.adapter.PageChangeHandler;
import app.adapter.DelegatingAdapterObserver;
import app.adapter.IndicatorItemDecoration;
import app.adapter.PositionListener;
import app.adapter.IndicatorHelper;
import app.adapter.TabAdapter;
import app.adapter.IndicatorDriver;
import app.adapter.ViewPager2IndicatorDriver;

import com.google.android.material.appbar.AppBarLayout;

import java.util.ArrayList;
import java.util.HashMap;

public class TabRecyclerView extends RecyclerView {
    public static final String TAG = TabRecyclerView.class.getSimpleName();
    public int mTabCount;
    public int mViewPagerPosition;
    public float mViewPagerPositionOffset;

    /**
     * The only adapter the list ever has; it gets this view and 0 and is refreshed through
     * notifyDataSetChanged in popupDataFromAdapter.
     */
    private final RecyclerView.Adapter mAdapter = new MultiTypeAdapter(this, 0);
    public TabAdapter mTabAdapter;
    /**
     * -1 means no pending click position; onClickRunnable puts it back to -1.
     */
    public int onclickPosition = -1;
    public final Runnable onClickRunnable = () -> onclickPosition = -1;

    // ViewPager 的 Adapter
    private RecyclerView.Adapter mViewPagerAdapter;
    public ViewPager2 mViewPager;
    /**
     * Maps each tracked view to its driver: init adds this view, and setupViewPager adds the pager
     * with a ViewPager2IndicatorDriver.
     */
    private final ViewAttachTracker mScrollLinkHelper = new ViewAttachTracker();

    private AppBarLayout mAppBarLayout;
    /**
     * The comment in setupAppBarLayout notes that the AppBarLayout offset is a negative value.
     */
    public int mAppBarLayoutOffset = 0;
    public int mAppBarLayoutRange = 0;

    public final ArrayList<IndicatorHelper> mIndicatorHelperList = new ArrayList<>();
    public final ArrayList<PositionListener> mAppBarScrollHelperList = new ArrayList<>();

    private final RecyclerView.AdapterDataObserver adapterDataObserver = new DelegatingAdapterObserver(this, 0);

    public final RectF tempRectF = new RectF();

    private final RecyclerView.ItemDecoration mIndicatorItemDecoration = new IndicatorItemDecoration(this);

    public TabRecyclerView(Context context) {
        super(context);
        init();
    }

    public TabRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TabRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        // Calls super because the overridden setLayoutManager and setAdapter throw for all
        // callers, this class included.
        super.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));

        super.setAdapter(mAdapter);

        addItemDecoration(mIndicatorItemDecoration);

        // ViewPagerIndicator驱动控制
        mScrollLinkHelper.track(this);
        // The driver stored for this view by track is read back and marked locked; the null check
        // covers a map with no entry for it.
        IndicatorDriver pagerIndicatorLink = (IndicatorDriver) mScrollLinkHelper.trackedViews.get(this);
        if (pagerIndicatorLink != null) {
            pagerIndicatorLink.locked = true;
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    public final void popupDataFromAdapter() {
        boolean doNotifyDataSetChanged = false;
        // The do-while(false) acts as a block that can be left early: each break skips the count
        // update when a needed piece is still missing.
        do {
            if (null == mViewPager) {
                break;
            }
            if (null == mViewPagerAdapter) {
                break;
            }
            if (null == mTabAdapter) {
                break;
            }
            // The tab count follows the pager's page count, and it is refreshed here each time
            // this runs.
            mTabCount = mViewPagerAdapter.getItemCount();
            doNotifyDataSetChanged = true;
        } while (false);
        if (doNotifyDataSetChanged) {
            mAdapter.notifyDataSetChanged();
        } else if (0 != mTabCount) {
            mTabCount = 0;
            mAdapter.notifyDataSetChanged();
        }
    }

    public void addAppBarScrollHelper(PositionListener appBarScrollHelper) {
        mAppBarScrollHelperList.add(appBarScrollHelper);
    }

    public void addIndicatorHelper(IndicatorHelper indicatorHelper) {
        mIndicatorHelperList.add(indicatorHelper);
    }

    public int getAppBarLayoutOffset() {
        return mAppBarLayoutOffset;
    }

    @Deprecated
    @Override
    public void setAdapter(RecyclerView.Adapter adapter) {
        throw new UnsupportedOperationException("TabRecyclerView 不可以添加外部Adapter");
    }

    @Deprecated
    @Override
    public void setLayoutManager(RecyclerView.LayoutManager layout) {
        throw new UnsupportedOperationException("TabRecyclerView 不可以添加外部LayoutManager");
    }

    public void setTabAdapter(TabAdapter tabAdapter) {
        mTabAdapter = tabAdapter;

        popupDataFromAdapter();
    }

    public void setupAppBarLayout(AppBarLayout appBarLayout) {
        if (null != mAppBarLayout) {
            // Binding is one-time: a second call throws even when it passes the same AppBarLayout.
            // A null argument returns before anything is stored, so a later real call still works.
            throw new IllegalStateException("setupAppBarLayout()方法目前是一次性的、不支持修改绑定的AppBarLayout");
        }
        if (null == appBarLayout) {
            return;
        }

        mAppBarLayout = appBarLayout;

        // 对于AppBarLayout 来说，它的偏移量是属于负值
        appBarLayout.addOnOffsetChangedListener(new TabOffsetListener(this));
    }

    public void setupViewPager(ViewPager2 viewPager2) {
        /*
        绑定ViewPager2 的时候，需要设置 这个ViewPager2 的 Adapter，才能正确绑定上
         */
        if (viewPager2.getAdapter() == null) {
            // The pager's adapter is captured and observed below, so it has to be set first. A
            // null viewPager2 fails here with a NullPointerException.
            throw new IllegalArgumentException("绑定ViewPager2 之前就要为它设置Adapter");
        }
        if (mViewPager != null) {
            // Binding the same pager again does nothing, and a different one throws.
            if (mViewPager != viewPager2) {
                throw new IllegalArgumentException("setupViewPager()方法目前是一次性的、不支持修改绑定的ViewPager2");
            }
            return;
        }
        mViewPager = viewPager2;

        mViewPagerAdapter = mViewPager.getAdapter();
        // Registering the observer here lets later changes to the pager's data reach this view.
        mViewPagerAdapter.registerAdapterDataObserver(adapterDataObserver);

        if (mViewPager != null) {
            HashMap trackedViews = mScrollLinkHelper.trackedViews;
            // The containsKey check keeps an existing driver for this pager from being replaced.
            if (!trackedViews.containsKey(mViewPager)) {
                trackedViews.put(mViewPager, new ViewPager2IndicatorDriver(mScrollLinkHelper, mViewPager));
            }
        }

        mViewPager.registerOnPageChangeCallback(new PageChangeHandler(this, 0));

        popupDataFromAdapter();
    }
}
