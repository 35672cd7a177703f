/*
 * Draws only from two numbers, count and current, which refresh reads from the ViewPager and its
 * PagerAdapter. setupWithViewPager connects three triggers to refresh: a page being selected, the
 * pager swapping adapters (adapterObserver moves from the old adapter to the new one), and
 * data-set changes of the adapter present at setup. Before setupWithViewPager is called, both
 * numbers stay 0 and nothing is drawn.
 */
package fenvaro.lib.weather.ui_component.cos_view.navigator;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * The page indicator of the main screen's city pager: one dot per city, the current one opaque,
 * the others faded. It follows the pager's pages and its adapter's changes.
 */
public class CompassNavigatorView extends View {
    public final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public float dotRadius;
    public float dotSpacing;
    public ViewPager viewPager;
    public int count;
    public int current;

    /**
     * A single observer instance is shared, so the adapter-change listener can unregister this
     * same object from the old adapter.
     */
    private final DataSetObserver adapterObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            refresh();
        }
    };

    public CompassNavigatorView(Context context) {
        super(context);
        init();
    }

    public CompassNavigatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CompassNavigatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * White dots of 3dp radius, 10dp apart.
     */
    private void init() {
        dotPaint.setColor(0xFFFFFFFF);
        dotRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, getResources().getDisplayMetrics());
        dotSpacing = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics());
    }

    public void setupWithViewPager(ViewPager pager) {
        viewPager = pager;
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                refresh();
            }
        });
        // Moving the observer along with the adapter keeps the dot count tied to whichever adapter
        // the pager holds now.
        pager.addOnAdapterChangeListener((viewPager, oldAdapter, newAdapter) -> {
            if (oldAdapter != null) {
                oldAdapter.unregisterDataSetObserver(adapterObserver);
            }
            if (newAdapter != null) {
                newAdapter.registerDataSetObserver(adapterObserver);
            }
            refresh();
        });
        // An adapter set before this call raises no adapter-change event, so it is registered here
        // directly.
        PagerAdapter adapter = pager.getAdapter();
        if (adapter != null) {
            adapter.registerDataSetObserver(adapterObserver);
        }
        refresh();
    }

    /**
     * Reads the page count and the current page again.
     */
    public void refresh() {
        // With no pager or no adapter, count falls to 0 and onDraw draws nothing.
        PagerAdapter adapter = viewPager == null ? null : viewPager.getAdapter();
        count = adapter == null ? 0 : adapter.getCount();
        current = viewPager == null ? 0 : viewPager.getCurrentItem();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A single page, or none, shows no dots at all.
        if (count <= 1) {
            return;
        }
        // Centres the row. With 4 dots and a spacing of 30 px, total is 90, so on a 300 px wide
        // view startX = 150 - 45 = 105 and the dots sit at 105, 135, 165 and 195.
        float total = (count - 1) * dotSpacing;
        float startX = getWidth() / 2f - total / 2f;
        float centerY = getHeight() / 2f;
        for (int i = 0; i < count; i++) {
            // 102 of 255 gives the other dots 40% opacity.
            dotPaint.setAlpha(i == current ? 255 : 102);
            canvas.drawCircle(startX + i * dotSpacing, centerY, dotRadius, dotPaint);
        }
    }
}
