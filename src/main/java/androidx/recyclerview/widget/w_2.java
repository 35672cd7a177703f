package androidx.recyclerview.widget;

import app.adapter.RecyclerViewIndicatorDriver;

/**
 * Scroll listeners of the app that the shrinker merged into one class in this package; kind picks
 * the job and the type target must have.
 */
public final class w_2 extends RecyclerView.OnScrollListener {
    public final Object target;
    public final int kind;

    public w_2(Object target, int kind) {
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
            default:
                return;
        }
    }
}
