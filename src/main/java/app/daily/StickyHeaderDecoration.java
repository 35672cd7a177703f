/*
 * Keeps a pinned day header above an hourly list in step with scrolling. onDraw finds the nearest
 * DayHeader at or above the top visible row and copies its texts into the owner's header views. It
 * then shifts the header upward while the next day's header row pushes into it, and clips the
 * canvas so rows do not draw beneath it. onDrawOver restores the canvas to the state saved in
 * onDraw. Entries of owner.hours are cast to DayHeader, so each one must be a DayHeader or null.
 */
package app.daily;

import android.graphics.Canvas;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import fenvaro.lib.weather.ui_component.cos_view.text_view.FontScaleTextView;

public final class StickyHeaderDecoration extends RecyclerView.ItemDecoration {

    public final HourlyForecastFragment owner;

    public StickyHeaderDecoration(HourlyForecastFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Saves before the early return, so onDrawOver always has a matching save to restore even
        // when no clip was applied.
        savedClipState = c.save();
        if (parent.getChildCount() < 2) {
            return;
        }

        // Starts from the second child, falling back to the first when the second's top lies below
        // owner.leftSpace.
        View child = parent.getChildAt(1);
        float top = child.getTop();

        if (top > owner.leftSpace) {
            child = parent.getChildAt(0);
        }

        int adapterPosition = parent.getChildAdapterPosition(child);

        // Find the nearest header at or above the first visible row
        for (int i = adapterPosition; i >= 0; i--) {
            // Null entries are rows that are not headers, so the scan moves back until it reaches
            // the nearest header.
            DayHeader header = (DayHeader) owner.hours.get(i);
            if (header == null) {
                continue;
            }
            // Sets the texts only when the header changes, not on every frame.
            if (currentHeader != header) {
                currentHeader = header;
                ((FontScaleTextView) ((FourViewBinding) owner.binding.secondView).thirdView).setText(header.title);
                ((FontScaleTextView) ((FourViewBinding) owner.binding.secondView).secondView).setText(currentHeader.subtitle);
            }
            break;
        }
        int parentWidth = ((RecyclerView) owner.binding.firstView).getWidth();
        int parentHeight = ((RecyclerView) owner.binding.firstView).getHeight();
        int headerHeight = ((ConstraintLayout) ((FourViewBinding) owner.binding.secondView).firstView).getHeight();

        // The second child decides whether the next header is pushing the pinned one up.
        child = parent.getChildAt(1);
        int offsetY = child.getTop();
        adapterPosition = parent.getChildAdapterPosition(child);

        // Push the sticky header up when the next day's header reaches it
        if (owner.hours.get(adapterPosition) != null && offsetY < headerHeight) {
            ((ConstraintLayout) ((FourViewBinding) owner.binding.secondView).firstView).setTranslationY(offsetY - headerHeight);
            // Example: with a 100px header and the next header row at top 60, the header moves up
            // by 40 and drawing is clipped from y 60. Otherwise the clip starts at the header's
            // bottom edge.
            c.clipRect(0, offsetY, parentWidth, parentHeight);
        } else {
            ((ConstraintLayout) ((FourViewBinding) owner.binding.secondView).firstView).setTranslationY(0);
            c.clipRect(0, headerHeight, parentWidth, parentHeight);
        }
    }


    /**
     * The save count returned by onDraw and passed to restoreToCount in onDrawOver.
     */
    public int savedClipState;


    /**
     * The header whose texts are currently shown. It is compared by identity, so only a different
     * DayHeader object triggers new text.
     */
    public DayHeader currentHeader;

    @Override
    public final void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        c.restoreToCount(savedClipState);
    }

}
