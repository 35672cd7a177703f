package fenvaro.lib.weather.ui_component.cos_view.navigator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import java.util.ArrayList;
import java.util.List;

/**
 * A strip of page titles above a ViewPager2: the current page's title in the middle, its
 * neighbours half a view width to each side, fading out with their distance, all sliding with
 * the pager's scroll.
 */
public class TitleNavigatorView extends View {
    public final ArrayList<String> titles = new ArrayList<>();
    public final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public int selectedColor = Color.WHITE;
    public int fadedColor = 0x00FFFFFF;
    /**
     * The page shown in the middle, with the fraction scrolled towards the next one.
     */
    public float position;
    public ViewPager2 viewPager;

    public TitleNavigatorView(Context context) {
        super(context);
        init();
    }

    public TitleNavigatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TitleNavigatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics()));
    }

    /**
     * Follows the pager's scrolling from now on.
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

    /**
     * One title per page, in page order. selected is the page to show in the middle, or -1 to
     * show the pager's current page.
     */
    public void setTitleArray(List<String> titleArray, int selected) {
        titles.clear();
        if (titleArray != null) {
            titles.addAll(titleArray);
        }
        if (selected >= 0) {
            position = selected;
        } else if (viewPager != null) {
            position = viewPager.getCurrentItem();
        }
        invalidate();
    }

    /**
     * The colour of the middle title, and the colour a title fades to one page away.
     */
    public void setColors(int selectedColor, int fadedColor) {
        this.selectedColor = selectedColor;
        this.fadedColor = fadedColor;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerX = getWidth() / 2f;
        float spacing = getWidth() / 2f;
        float baseline = getHeight() / 2f - (textPaint.ascent() + textPaint.descent()) / 2f;
        for (int i = 0; i < titles.size(); i++) {
            float distance = i - position;
            if (Math.abs(distance) > 2f) {
                continue;
            }
            textPaint.setColor(blend(selectedColor, fadedColor, Math.min(1f, Math.abs(distance))));
            canvas.drawText(titles.get(i), centerX + distance * spacing, baseline, textPaint);
        }
    }

    /**
     * Each ARGB channel from `from` (fraction 0) to `to` (fraction 1).
     */
    private static int blend(int from, int to, float fraction) {
        int a = (int) (Color.alpha(from) + (Color.alpha(to) - Color.alpha(from)) * fraction);
        int r = (int) (Color.red(from) + (Color.red(to) - Color.red(from)) * fraction);
        int g = (int) (Color.green(from) + (Color.green(to) - Color.green(from)) * fraction);
        int b = (int) (Color.blue(from) + (Color.blue(to) - Color.blue(from)) * fraction);
        return Color.argb(a, r, g, b);
    }
}
