package fenvaro.lib.weather.ui_component.cos_view.navigator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

/**
 * A row of dots under a ViewPager2, one per page, centred in the view. The dot of the page shown
 * is drawn opaque, the others faded; while the pager is dragged the highlight follows it.
 */
public class PointNavigatorView extends View {
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public ViewPager2 viewPager;
    /**
     * Page position shown, with the fraction of the drag towards the next page.
     */
    public float position;

    public PointNavigatorView(Context context) {
        super(context);
    }

    public PointNavigatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PointNavigatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Follows pager from now on; the dot count is the pager adapter's item count.
     */
    public void setupWithViewPager(ViewPager2 pager) {
        viewPager = pager;
        position = pager.getCurrentItem();
        pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int page, float offset, int offsetPixels) {
                position = page + offset;
                invalidate();
            }
        });
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        RecyclerView.Adapter adapter = viewPager == null ? null : viewPager.getAdapter();
        int count = adapter == null ? 0 : adapter.getItemCount();
        if (count == 0) {
            return;
        }
        float radius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, getResources().getDisplayMetrics());
        float gap = radius * 4;
        float start = (getWidth() - gap * (count - 1)) / 2f;
        float y = getHeight() / 2f;
        for (int i = 0; i < count; i++) {
            // 1 at the shown page, falling to 0 one page away.
            float closeness = Math.max(0f, 1f - Math.abs(position - i));
            paint.setColor(Color.argb((int) (255 * (0.4f + 0.6f * closeness)), 255, 255, 255));
            canvas.drawCircle(start + gap * i, y, radius, paint);
        }
    }
}
