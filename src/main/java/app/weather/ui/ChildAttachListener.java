/*
 * Keeps per-list state in step with RecyclerView children entering and leaving the window. For the
 * forecast list it uses dirty to track whether the item at adapter position 0 is attached, and
 * refreshes the scroll progress on each change. For the daily and hourly detail lists it styles
 * each newly attached holder and ignores detaches. For the report page it keeps the set of
 * attached ReportHolders and styles each one on attach.
 */
package app.weather.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.daily.DailyDetailsFragment;
import app.daily.HourlyDetailsFragment;
import app.layoutids.ViewIds;
import app.list.ReportHolder;
import app.weather.binding.JmaDetailBinding;
import app.weather.scene2.JmaReportPageHolder;
import app.ui.holder.ClickableViewHolder;
import app.weather.holder.ForecastListController;

/**
 * The owner's type follows type: 0 ForecastListController, 1 DailyDetailsFragment, 2
 * HourlyDetailsFragment, anything else JmaReportPageHolder. A wrong pairing fails with a
 * ClassCastException on the first attach or detach.
 */
public final class ChildAttachListener implements RecyclerView.OnChildAttachStateChangeListener {
    
    public final int type;
    public final Object owner;

    public ChildAttachListener(Object owner, int type) {
        this.type=type;
        this.owner = owner;
    }

    @Override
    public void onChildViewDetachedFromWindow(View view) {
        switch (type) {
            case 0:
                ForecastListController owner = (ForecastListController) this.owner;
                // Only the first adapter item matters here; its detach clears dirty, which
                // HeaderScrollListener type 0 checks before updating progress on scroll.
                if (owner.recyclerView.getChildAdapterPosition(view) == 0) {
                    owner.dirty=false;
                    ForecastListController.updateScrollProgress(owner);
                    break;
                }
                break;
            case 1:
            case 2:
                break;
            default:
                onChildDetachedInternal(view);
                break;
        }

    }

    private void onChildDetachedInternal(View view) {
        JmaReportPageHolder owner = (JmaReportPageHolder) this.owner;

        // findContainingViewHolder returns null for a view that is not inside this RecyclerView,
        // and the removal is then skipped.
        ReportHolder h = (ReportHolder) ((RecyclerView) owner.viewBinding.recyclerView).findContainingViewHolder(view);
        if (h!=null)
            owner.holders.remove(h);
    }

    private void onChildAttachedInternal(View view) {

    }

    @Override
    public void onChildViewAttachedToWindow(View view) {
        switch (type) {
            case 0:
                ForecastListController owner = (ForecastListController) this.owner;
                if (owner.recyclerView.getChildAdapterPosition(view) == 0) {
                    // While dirty stays true, every scroll event also refreshes the progress
                    // through HeaderScrollListener type 0.
                    owner.dirty=true;
                    ForecastListController.updateScrollProgress(owner);
                    break;
                }
                break;
            case 1:
                DailyDetailsFragment c = (DailyDetailsFragment) this.owner;
                ClickableViewHolder viewHolder = (ClickableViewHolder) c.binding.recyclerView.findContainingViewHolder(view);
                if (viewHolder != null) {
                    DailyDetailsFragment.applyScrollOffset(c, viewHolder);
                }
                break;
            case 2:
                HourlyDetailsFragment c1 = (HourlyDetailsFragment) this.owner;
                ClickableViewHolder holder = (ClickableViewHolder) c1.binding.recyclerView.findContainingViewHolder(view);
                if (holder != null) {
                    View viewById = holder.findViewCached(ViewIds.fg_hourly_tab_CurveItemView);
                    // Alpha falls with the square of the remaining fraction: at scrollFraction 0.5
                    // expand is 0.5 and alpha 0.25, and at scrollFraction 0 the curve is fully
                    // opaque.
                    float expand = 1.f - c1.scrollFraction;
                    viewById.setAlpha(expand * expand);
                    c1.updateCursorPosition(holder);
                    c1.updateCursorPosition(holder);
                }
                break;
            default:
                addAttachedHolder(view);
                break;

        }
    }

    private void addAttachedHolder(View view) {
        JmaReportPageHolder owner = (JmaReportPageHolder) this.owner;

        ReportHolder h = (ReportHolder) ((RecyclerView) owner.viewBinding.recyclerView).findContainingViewHolder(view);
        if (h!=null) {
            // Holders are added here and removed again on detach, so holders holds only
            // attached holders.
            owner.holders.add(h);
            // A newly attached holder receives the page's current text colours and slide offset at
            // attach time.
            JmaReportPageHolder.applyItemStyle((JmaDetailBinding) h.data, owner.textColor, owner.secondaryTextColor, owner.slideOffset);

        }
    }
}
