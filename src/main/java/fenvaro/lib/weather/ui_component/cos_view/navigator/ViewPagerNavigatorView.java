package fenvaro.lib.weather.ui_component.cos_view.navigator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.viewpager2.widget.ViewPager2;

/**
 * Page dots under a ViewPager2, one per page and centred: the dot of the page shown is drawn
 * opaque, the others faded, and the highlight follows a drag. The dot count follows the pager's
 * adapter.
 */
public class ViewPagerNavigatorView extends NavigatorView {
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public ViewPager2 viewPager;
    /**
     * Page shown, plus the fraction of a drag towards the next page.
     */
    public float position;

    public ViewPagerNavigatorView(Context context) {
        super(context);
    }

    public ViewPagerNavigatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ViewPagerNavigatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Follows pager and its adapter from now on; the pager must already have its adapter.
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
        setAdapter(pager.getAdapter());
    }

    @Override
    public void syncWithAdapter() {
        if (viewPager != null) {
            position = Math.min(position, Math.max(0, getItemCount() - 1));
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = getItemCount();
        if (count <= 1) {
            return;
        }
        float radius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, getResources().getDisplayMetrics());
        float gap = radius * 4;
        float start = (getWidth() - gap * (count - 1)) / 2f;
        float y = getHeight() / 2f;
        for (int i = 0; i < count; i++) {
            // 1 at the page shown, falling to 0 one page away.
            float closeness = Math.max(0f, 1f - Math.abs(position - i));
            paint.setColor(Color.argb((int) (255 * (0.35f + 0.65f * closeness)), 255, 255, 255));
            canvas.drawCircle(start + gap * i, y, radius, paint);
        }
    }
}
