/*
 * Draws a row of page-indicator dots, one per page of a bound ViewPager or ViewPager2; the current
 * dot is larger and more opaque, and size and alpha blend toward the next dot as the pager
 * scrolls. One index can use a separate locate drawable instead of the plain dot. The two nested
 * helpers register listeners on the pager and its adapter, copy page count, position and scroll
 * offset into this view's fields and invalidate it, so onDraw only reads that state. Only one
 * helper is kept bound at a time.
 */
package fenvaro.app.weather.weather01.ui.cos_view;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import weather.forecast.alert.storm.radar.R;

public class CityNavigatorView extends View {

    private ViewPagerHelper viewPagerHelper;
    private ViewPager2Helper viewPager2Helper;
    private static final String TAG = CityNavigatorView.class.getSimpleName();
    public Paint mPaint;
    /**
     * These three are written by the helper classes from pager and adapter callbacks and read only
     * in onDraw.
     */
    private int mCount;
    private int mPosition;
    private float mPositionOffset;
    public Drawable ic_locate, ic_normal;

    /**
     * Slots are sized as if there were at least this many dots, so small counts keep a fixed dot
     * size and stay packed from the start rather than spreading across the width.
     */
    private static final int MAX_COUNT = 25;
    /**
     * Matches no index, so no dot gets the locate drawable.
     */
    public static final int LOCATION_POSITION_NONE = -1;
    private int locatePosition = LOCATION_POSITION_NONE;

    public CityNavigatorView(Context context) {
        super(context);
        init();
    }

    public CityNavigatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CityNavigatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public CityNavigatorView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        ic_locate = getResources().getDrawable(R.drawable.ic_btn_home01_positioning_selected);
        ic_normal = getResources().getDrawable(R.drawable.drawable_indicator_circle);
        ic_locate.setFilterBitmap(true);
        ic_normal.setFilterBitmap(true);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With no pages nothing is drawn.
        if (mCount == 0) {
            return;
        }
        if (mPaint == null) {
            mPaint = new Paint();
            mPaint.setAntiAlias(true);
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeCap(Paint.Cap.ROUND);
        }
        long startTime = System.nanoTime();
        canvas.save();
        if (getLayoutDirection() == LAYOUT_DIRECTION_RTL) {
            canvas.scale(-1f, 1f, getWidth() / 2f, 0);
        }
        // For a 500 x 16 px view with 5 pages: slot 500 / 25 = 20 px, circleHeight 16, smallest
        // dot 10.67 px; with 30 pages the slots shrink to 16.67 px.
        int divideCount = Math.max(mCount, MAX_COUNT);
        float visibleHeight = getHeight();
        float visibleWidth = getWidth() / (float) divideCount;
        float circleHeight = Math.min(visibleHeight, visibleWidth);
        float minCircleSize = circleHeight * 0.6667f;
        // The first mirror is about the view's center c and this one about the row's center r, so
        // together they shift by 2(c - r): the row, spanning 0..2r, ends at the right edge while
        // dot 0 stays on its left.
        if (getLayoutDirection() == LAYOUT_DIRECTION_RTL) {
            canvas.scale(-1f, 1f, ((mCount - 1) * visibleWidth + circleHeight) / 2f, 0);
        }
        for (int i = 0; i < mCount; i++) {
            float circleCenterX = visibleWidth * i + (circleHeight / 2f);
            float circleCenterY = (visibleHeight / 2f);
            float enlargeRatio = 0;
            // The dot at mPosition shrinks and the next one grows as the pager scrolls; position 2
            // at offset 0.25 gives dot 2 a ratio of 0.75, dot 3 0.25 and all others 0.
            if (mPosition == i) {
                enlargeRatio = 1 - mPositionOffset;
            } else if (mPosition == i - 1) {
                enlargeRatio = mPositionOffset;
            }
            // Diameter blends from the small size to circleHeight; dot 2 above gets 10.67 + 5.33 ×
            // 0.75 = 14.67 px, radius 7.33, then 5.87 after the 0.8 factor.
            float circleRadius = minCircleSize + (circleHeight - minCircleSize) * enlargeRatio;
            circleRadius = circleRadius / 2f;//两层drawable为1， 底层的小圆为0.8。
            if (locatePosition != i) {
                circleRadius = circleRadius * 0.8f;
            }
            if (getLayoutDirection() == LAYOUT_DIRECTION_RTL) {
                canvas.save();
                // Mirrors each drawable about its own center.
                canvas.scale(-1f, 1f, circleCenterX, 0);
            }
            Drawable drawable;
            if (locatePosition == i) {
                drawable = ic_locate;
            } else {
                drawable = ic_normal;
            }
            // Adding 0.5 before the int cast rounds positive coordinates to the nearest pixel.
            drawable.setBounds((int) (circleCenterX - circleRadius + 0.5f),
                    (int) (circleCenterY - circleRadius + 0.5f),
                    (int) (circleCenterX + circleRadius + 0.5f),
                    (int) (circleCenterY + circleRadius + 0.5f));
            // Alpha runs from 127 for idle dots to 255 for a settled current dot; ratio 0.75 gives
            // 223.
            drawable.setAlpha((int) ((0.5f + 0.5f * enlargeRatio) * 255));
            drawable.draw(canvas);
            if (getLayoutDirection() == LAYOUT_DIRECTION_RTL) canvas.restore();
        }
        canvas.restore();
        String useTime = "onDraw:useTime=" + (System.nanoTime() - startTime) / 1E06F;
    }

    /**
     * Stores which index gets the locate drawable and redraws; pass LOCATION_POSITION_NONE for
     * none.
     */
    public void setHasLocateCity(int position) {
        locatePosition = position;
        invalidate();
    }

    public void setupWithViewPager(ViewPager viewPager) {
        // Only one pager kind is bound at a time: binding a ViewPager first unbinds the ViewPager2
        // helper, dropping its callbacks, and the ViewPager helper is reused across calls.
        if (viewPager2Helper != null) {
            // 兼容旧版绑定的ViewPager2，释放回调
            ViewPager2Helper.setViewPager(viewPager2Helper, null);
            viewPager2Helper = null;
        }
        if (viewPagerHelper == null) {
            viewPagerHelper = new ViewPagerHelper(this);
        }
        ViewPagerHelper.setViewPager(viewPagerHelper, viewPager);
    }

    public void setupWithViewPager(ViewPager2 viewPager2) {
        // Same rule in reverse: passing null to the ViewPager helper releases its listeners and
        // adapter observer.
        if (viewPagerHelper != null) {
            // 兼容旧版绑定的ViewPager ，释放回调
            ViewPagerHelper.setViewPager(viewPagerHelper, null);
            viewPagerHelper = null;
        }
        if (viewPager2Helper == null) {
            viewPager2Helper = new ViewPager2Helper(this);
        }
        ViewPager2Helper.setViewPager(viewPager2Helper, viewPager2);
    }

    /**
     * Bridges a ViewPager to the view, following adapter swaps, adapter data changes and scroll
     * progress, copying each into the view's fields and invalidating it.
     */
    public static class ViewPagerHelper {

        public final DataSetObserver dataSetObserver = new DataSetObserver() {
            @Override
            public void onChanged() {
                notifyDataChanged(ViewPagerHelper.this);
            }

            @Override
            public void onInvalidated() {
                notifyDataChanged(ViewPagerHelper.this);
            }
        };

        /**
         * Only reacts to adapter changes on the pager this helper is bound to.
         */
        public final ViewPager.OnAdapterChangeListener adapterChangeListener = new ViewPager.OnAdapterChangeListener() {
            @Override
            public void onAdapterChanged(ViewPager viewPager, PagerAdapter oldAdapter, PagerAdapter newAdapter) {
                if (viewPager == getViewPager(ViewPagerHelper.this)) {
                    setAdapter(ViewPagerHelper.this, newAdapter);
                }
            }
        };

        public final ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Position and offset both arrive through this callback, so the other two
                // callbacks do nothing.
                getView(ViewPagerHelper.this).mPosition = position;
                getView(ViewPagerHelper.this).mPositionOffset = positionOffset;
                getView(ViewPagerHelper.this).invalidate();
            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        };

        public PagerAdapter adapter;
        public ViewPager viewPager;

        public CityNavigatorView view;

        public ViewPagerHelper(CityNavigatorView view) {
            this.view = view;
        }

        /**
         * Refreshes count and current item from the adapter and pager but leaves mPositionOffset
         * as the last scroll set it; a null adapter yields count 0, which blanks the view.
         */
        public final void syncState() {
            view.mCount = adapter == null ? 0 : adapter.getCount();
            view.mPosition = viewPager != null ? viewPager.getCurrentItem() : 0;
            view.invalidate();
        }

        public static void notifyDataChanged(ViewPagerHelper helper) {
            helper.syncState();
        }

        public static CityNavigatorView getView(ViewPagerHelper helper) {
            return helper.view;
        }

        public final void attachAdapter(PagerAdapter adapter) {
            // The same adapter is a no-op; otherwise the observer moves from the old adapter to
            // the new one before the view is synced.
            if (adapter == this.adapter) {
                return;
            }
            if (this.adapter != null) {
                this.adapter.unregisterDataSetObserver(dataSetObserver);
            }
            if (adapter != null) {
                this.adapter = adapter;
                adapter.registerDataSetObserver(dataSetObserver);
            } else {
                this.adapter = null;
            }
            syncState();
        }

        public static void setAdapter(ViewPagerHelper helper, PagerAdapter adapter) {
            helper.attachAdapter(adapter);
        }

        public final void attachViewPager(ViewPager viewPager) {
            // Swapping pagers removes both listeners from the old one; the new pager's adapter is
            // attached before its listeners are added.
            if (viewPager == this.viewPager) {
                return;
            }
            if(this.viewPager != null){
                this.viewPager.removeOnPageChangeListener(pageChangeListener);
                this.viewPager.removeOnAdapterChangeListener(adapterChangeListener);
            }
            if(viewPager != null){
                this.viewPager = viewPager;
                PagerAdapter adapter = viewPager.getAdapter();
                attachAdapter(adapter);
                this.viewPager.addOnPageChangeListener(pageChangeListener);
                this.viewPager.addOnAdapterChangeListener(adapterChangeListener);
            }else{
                // Unbinding also drops the adapter and its observer.
                this.viewPager = null;
                //* 需要置空
                attachAdapter(null);
            }

        }

        public static void setViewPager(ViewPagerHelper helper, ViewPager viewPager) {
            helper.attachViewPager(viewPager);
        }

        public static ViewPager getViewPager(ViewPagerHelper helper) {
            return helper.viewPager;
        }
    }


    /**
     * Same bridge for ViewPager2, which reports data changes through a RecyclerView adapter
     * observer; every kind of change just resyncs count and position.
     */
    public static class ViewPager2Helper {
        public final RecyclerView.AdapterDataObserver adapterDataObserver = new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                onDataChanged(ViewPager2Helper.this);
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                onDataChanged(ViewPager2Helper.this);
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
                onDataChanged(ViewPager2Helper.this);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                onDataChanged(ViewPager2Helper.this);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                onDataChanged(ViewPager2Helper.this);
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                onDataChanged(ViewPager2Helper.this);
            }
        };
        public final ViewPager2.OnPageChangeCallback pageChangeCallback = new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                getView(ViewPager2Helper.this).mPosition = position;
                getView(ViewPager2Helper.this).mPositionOffset = positionOffset;
                getView(ViewPager2Helper.this).invalidate();
            }
        };
        public RecyclerView.Adapter adapter;

        public CityNavigatorView view;
        public ViewPager2 viewPager;

        public ViewPager2Helper(CityNavigatorView view) {
            this.view = view;
        }

        public final void syncState() {
            view.mCount = adapter == null ? 0 : adapter.getItemCount();
            view.mPosition = viewPager != null ? viewPager.getCurrentItem() : 0;
            view.invalidate();
        }

        public static void onDataChanged(ViewPager2Helper helper) {
            helper.syncState();
        }

        public static CityNavigatorView getView(ViewPager2Helper helper) {
            return helper.view;
        }

        /**
         * Unregisters from the previous pager and adapter, then registers on the new pager; the
         * new pager must already have an adapter, or IllegalStateException is thrown.
         */
        public final void bindViewPager(ViewPager2 viewPager) {
            if (viewPager == this.viewPager) {
                return;
            }
            if(this.viewPager != null){
                this.viewPager.unregisterOnPageChangeCallback(pageChangeCallback);
            }
            if(this.adapter != null){
                this.adapter.unregisterAdapterDataObserver(adapterDataObserver);
            }
            if(viewPager != null){
                this.viewPager = viewPager;
                viewPager.registerOnPageChangeCallback(pageChangeCallback);
                RecyclerView.Adapter adapter = this.viewPager.getAdapter();
                if(adapter == null){
                    throw new IllegalStateException(
                            "setupWithViewPager(ViewPager2 viewPager2) "
                                    + "之前需要确保设置Adapter");
                }else{
                    this.adapter = adapter;
                    adapter.registerAdapterDataObserver(adapterDataObserver);
                }
                syncState();
            }else{
                this.viewPager = null;
                this.adapter = null;
            }
        }

        public static void setViewPager(ViewPager2Helper helper, ViewPager2 viewPager2) {
            helper.bindViewPager(viewPager2);
        }
    }

}
