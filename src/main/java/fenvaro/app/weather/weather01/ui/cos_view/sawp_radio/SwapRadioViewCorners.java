/*
 * Radio-style switcher with no track. Each draw paints a full-size background drawable picked by
 * the last requested item, then a thumb drawable in one of count equal-width slots, which slides
 * as the parent animates the thumb position. Both kinds of drawable come from resource id arrays
 * given to setTrackRes and setThumbRes and are indexed by item.
 */
package fenvaro.app.weather.weather01.ui.cos_view.sawp_radio;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

public class SwapRadioViewCorners extends SwapRadioView {

    /**
     * Indexed by item; while null, nothing of that kind is drawn.
     */
    private Drawable[] trackDrawables, thumbDrawables;
    /**
     * Target item, stored at once, unlike the parent's animated thumb position.
     */
    public int currentItem;

    public SwapRadioViewCorners(Context context) {
        super(context);
        init();
    }

    public SwapRadioViewCorners(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SwapRadioViewCorners(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public SwapRadioViewCorners(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
    }

    @Override
    public void drawTrack(Canvas canvas) {
        //实际没有轨道，因此为空
    }

    @Override
    public void drawThumb(Canvas canvas, float thumbCurrent, float count) {
        // The background follows currentItem, so it switches immediately while the thumb is still
        // sliding; an out-of-range item draws no background.
        if (trackDrawables != null && currentItem >= 0 && currentItem < trackDrawables.length) {
            Drawable drawableCurrent = trackDrawables[currentItem];
            drawableCurrent.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawableCurrent.draw(canvas);
        }
        // Round to the nearest item to pick the thumb image, e.g. 1.4 gives 1 and 1.6 gives 2.
        int thumbCurrentInt = (int) (thumbCurrent + 0.5f);
        if (thumbDrawables != null && thumbCurrentInt >= 0 && thumbCurrentInt < thumbDrawables.length) {
            // Slot width is width / count, and the left edge moves with the fractional position:
            // width 300, count 3 and position 1.5 give left 150 and right 250.
            float left = (0 + canvas.getWidth()) / count * thumbCurrent;
            float right = (0 + canvas.getWidth()) / count + left;
            Drawable drawable = thumbDrawables[thumbCurrentInt];
            drawable.setBounds((int) left, 0, (int) right, canvas.getHeight());
            drawable.draw(canvas);
        }
    }

    @Override
    public void setCurrentItem(int currentItem, int count) {
        super.setCurrentItem(currentItem, count);
        this.currentItem = currentItem;
    }

    /**
     * @param ids 滑块的Drawable，id数组
     */
    public void setThumbRes(int... ids) {
        // A new array replaces the old one, so its length sets which items have a thumb image;
        // invalidate redraws with it.
        thumbDrawables = new Drawable[ids.length];
        for (int i = 0, idsLength = ids.length; i < idsLength; i++) {
            int id = ids[i];
            thumbDrawables[i] = getResources().getDrawable(id);
        }
        invalidate();
    }

    /**
     * @param ids 整个轨道的Drawable，id数组
     */
    public void setTrackRes(int... ids) {
        trackDrawables = new Drawable[ids.length];
        for (int i = 0, idsLength = ids.length; i < idsLength; i++) {
            int id = ids[i];
            trackDrawables[i] = getResources().getDrawable(id);
        }
        invalidate();
    }

    @Override
    public boolean hasOverlappingRendering() {
        // Returning false lets the framework apply view alpha while drawing instead of through an
        // offscreen layer.
        return false;
    }
}
