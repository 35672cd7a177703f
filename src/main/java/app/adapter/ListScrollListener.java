package app.adapter;

import androidx.recyclerview.widget.RecyclerView;

import app.daily.HourlyDetailsFragment;
import app.ui.holder.ClickableViewHolder;
import fenvaro.lib.weather.base.base_activity.CitySearchActivityBase;

/**
 * Scroll listeners of the app in one class; kind picks
 * the job and the type target must have: 1 a list leading the linked indicators, 2 the city search
 * results, 3 the hourly details tab strip.
 */
public final class ListScrollListener extends RecyclerView.OnScrollListener {
    public final Object target;
    public final int kind;

    public ListScrollListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        switch (kind) {
            case 1:
                // A list that the user drags or that is settling leads the other indicators.
                ((RecyclerViewIndicatorDriver) target).setActive(newState != RecyclerView.SCROLL_STATE_IDLE);
                return;
            case 2:
                // Dragging the results closes the keyboard of the search field.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    ((CitySearchActivityBase) target).hideKeyboard();
                }
                return;
            default:
                return;
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        switch (kind) {
            case 1:
                // The new scroll position is passed on to the other indicators.
                ((RecyclerViewIndicatorDriver) target).syncFromScroll();
                return;
            case 3: {
                // Each tab on screen keeps its cursor inside its own 24 hours as the strip moves.
                HourlyDetailsFragment fragment = (HourlyDetailsFragment) target;
                for (int i = 0; i < recyclerView.getChildCount(); i++) {
                    ClickableViewHolder holder = (ClickableViewHolder) recyclerView.getChildViewHolder(recyclerView.getChildAt(i));
                    fragment.updateCursorPosition(holder);
                }
                return;
            }
            default:
                return;
        }
    }
}
