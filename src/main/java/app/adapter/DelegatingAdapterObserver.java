/*
 * Forwards every RecyclerView adapter change notification to one target object, choosing the call
 * by the kind code given at construction. Kinds 0 to 4 each cast the target to a fixed view or
 * driver type and ask it to resync with its adapter. Any other kind treats the target as a
 * ForecastListController and updates its refresh layout and header from the item count. All change
 * callbacks route the same way, so inserts, removals, moves and range changes trigger a full
 * resync rather than a positional update.
 */
package app.adapter;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.weather.holder.ForecastListController;

import fenvaro.lib.weather.remote_view.ui.cos_view.RemoteAdapterView;
import fenvaro.lib.weather.ui_component.cos_view.navigator.NavigatorView;
import fenvaro.lib.weather.ui_component.cos_view.nest_scroll.SwipeRefreshConstrainLayout;
import fenvaro.lib.weather.ui_component.cos_view.tab_view.TabRecyclerView;

/**
 * RecyclerView数据观察器
 * 在数据项发生变化时，按kind通知对应的目标刷新
 */
public final class DelegatingAdapterObserver extends RecyclerView.AdapterDataObserver {

    /**
     * Selects the branch in each callback and must match the runtime type of target, or the cast
     * in the chosen branch throws ClassCastException; RecyclerViewIndicatorDriver passes 1 and
     * ViewPager2IndicatorDriver passes 2.
     */
    public final int kind;

    /**
     * Object notified on each change; its expected type depends on kind: TabRecyclerView for 0,
     * RemoteAdapterView for 3, NavigatorView for 4, ForecastListController otherwise.
     */
    public final Object target;


    public DelegatingAdapterObserver(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onChanged() {
        switch (kind) {
            case 0:
                ((TabRecyclerView) target).popupDataFromAdapter();
                return;
            case 1:
                ((RecyclerViewIndicatorDriver) target).syncFromScroll();
                return;
            case 2:
                ((ViewPager2IndicatorDriver) target).syncFromPager();
                return;
            case 3:
                ((RemoteAdapterView) target).onAdapterChanged();
                return;
            case 4:
                ((NavigatorView) target).syncWithAdapter();
                return;
            // Any kind outside 0 to 4 lands here: pull-up dragging and the header are both enabled
            // only when the list holds exactly one item.
            default:
                ForecastListController controller = (ForecastListController)target;
                // For example, an adapter with 1 item enables drag-up and shows the header, while
                // 0 or 3 items disable drag-up and hide the header with GONE so it takes no space.
                boolean isOnlyOneItem = ((RecyclerView) controller.binding.recyclerView).getAdapter().getItemCount() == 1;
                ((SwipeRefreshConstrainLayout) controller.binding.refreshLayout).setDragUpEnable(isOnlyOneItem);
                ((ConstraintLayout) controller.binding.headerLayout).setVisibility(isOnlyOneItem ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Positions are ignored: each kind resyncs its target from scratch, and the default kind
     * reuses onChanged so a partial change is handled like a full reload.
     */
    public void onItemRangeChanged(int positionStart, int itemCount) {
        switch (kind) {
            case 0:
                ((TabRecyclerView) target).popupDataFromAdapter();
                return;
            case 1:
                ((RecyclerViewIndicatorDriver) target).syncFromScroll();
                return;
            case 2:
                ((ViewPager2IndicatorDriver) target).syncFromPager();
                return;
            case 3:
                ((RemoteAdapterView) target).onAdapterChanged();
                return;
            case 4:
                ((NavigatorView) target).syncWithAdapter();
                return;
            default:
                onChanged();
        }
    }

    /**
     * Insertions route exactly like range changes, so a new item forces a full resync of the
     * target.
     */
    public void onItemRangeInserted(int positionStart, int itemCount) {
        switch (kind) {
            case 0:
                ((TabRecyclerView) target).popupDataFromAdapter();
                return;
            case 1:
                ((RecyclerViewIndicatorDriver) target).syncFromScroll();
                return;
            case 2:
                ((ViewPager2IndicatorDriver) target).syncFromPager();
                return;
            case 3:
                ((RemoteAdapterView) target).onAdapterChanged();
                return;
            case 4:
                ((NavigatorView) target).syncWithAdapter();
                return;
            default:
                onChanged();
        }
    }

    public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
        switch (kind) {
            case 0:
                ((TabRecyclerView) target).popupDataFromAdapter();
                return;
            case 1:
                ((RecyclerViewIndicatorDriver) target).syncFromScroll();
                return;
            case 2:
                ((ViewPager2IndicatorDriver) target).syncFromPager();
                return;
            case 3:
                ((RemoteAdapterView) target).onAdapterChanged();
                return;
            case 4:
                ((NavigatorView) target).syncWithAdapter();
                return;
            default:
                onChanged();
        }
    }

    /**
     * Removals route the same way; for the default kind this means dropping to one item re-shows
     * the header.
     */
    public void onItemRangeRemoved(int positionStart, int itemCount) {
        switch (kind) {
            case 0:
                ((TabRecyclerView) target).popupDataFromAdapter();
                return;
            case 1:
                ((RecyclerViewIndicatorDriver) target).syncFromScroll();
                return;
            case 2:
                ((ViewPager2IndicatorDriver) target).syncFromPager();
                return;
            case 3:
                ((RemoteAdapterView) target).onAdapterChanged();
                return;
            case 4:
                ((NavigatorView) target).syncWithAdapter();
                return;
            default:
                onChanged();
        }
    }

    @Override
    public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
        switch (kind) {
            case 0:
                ((TabRecyclerView) target).popupDataFromAdapter();
                return;
            case 1:
                ((RecyclerViewIndicatorDriver) target).syncFromScroll();
                return;
            case 2:
                ((ViewPager2IndicatorDriver) target).syncFromPager();
                return;
            case 3:
                ((RemoteAdapterView) target).onAdapterChanged();
                return;
            case 4:
                ((NavigatorView) target).syncWithAdapter();
                return;
            default:
                // The library base implementation forwards to the two-argument onItemRangeChanged
                // above, which calls onChanged, so payload updates also recheck the item count.
                super.onItemRangeChanged(positionStart, itemCount, payload);
        }
    }
}
