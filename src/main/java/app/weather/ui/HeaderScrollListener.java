package app.weather.ui;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ScreenBinding;
import app.weather.holder.ForecastListController;

/**
 * Scroll listener for the forecast list.
 *
 * <p>Type 0 updates the scroll progress while the first item is attached; otherwise the
 * header follows the scroll offset and the status bar is hidden once the first item
 * is no longer the first visible one.
 */
public final class HeaderScrollListener extends RecyclerView.OnScrollListener {
    public final int type;
    public final ForecastListController owner;

    public HeaderScrollListener(ForecastListController owner, int type) {
        this.type = type;
        this.owner = owner;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        switch (type) {
            case 0:
                ForecastListController owner = this.owner;
                // dirty is true only while adapter position 0 is attached (set in
                // ChildAttachListener), so progress is recomputed only while the first item can
                // still be on screen.
                if (owner.dirty) {
                    ForecastListController.updateScrollProgress(owner);
                    break;
                }
                break;
            default:

                ForecastListController owner1 = this.owner;
                final ScreenBinding b = owner1.binding;

                // The offset is negated so the header moves up as the list scrolls down; scrolling
                // 100 px gives -100, passed on with the range -header height to 0.
                final int scrollY = -((RecyclerView) b.recyclerView).computeVerticalScrollOffset();
                View header = (ConstraintLayout) b.statusBar;
                header.setTranslationY(androidx.core.math.MathUtils.clamp(scrollY, -header.getHeight(), 0));

                // This listener only hides the status bar; CityStateObserver makes it visible
                // again for states 3, 4 and 5.
                if (((ConstraintLayout) b.statusBar).getVisibility() == View.VISIBLE) {
                    LinearLayoutManager lm = (LinearLayoutManager) ((RecyclerView) b.recyclerView).getLayoutManager();
                    // lm is null until a layout manager is set, and the bar is then left as it is.
                    if (lm != null && lm.findFirstVisibleItemPosition() != 0)
                        ((ConstraintLayout) owner1.binding.statusBar).setVisibility(View.GONE);
                }
        }
    }
}
