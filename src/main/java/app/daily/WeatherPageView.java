/*
 * Supplies pooled page views for the daily and hourly detail pages. The constructor passes
 * layoutId, the parent group and 5 to ItemViewPool, and instantiate delegates to createView.
 * createView gets a page from super.createView and adds one row per forecast item, each row taken
 * from the host fragment's own pool and given that item's icon. Variant 0 expects a
 * DailyDetailsFragment and fills a day container from dayItems and a night container from
 * detailItems. Any other variant expects a HourlyDetailsFragment and fills from details.
 */
package app.daily;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

import app.util.ItemViewPool;
import app.layoutids.ViewIds;
import app.weather.ui.WeatherPagerFragment;

import model.ForecastItem;

public final class WeatherPageView extends ItemViewPool {
    public final int variant;
    public final WeatherPagerFragment pageData;

    /**
     * variant must match the fragment's type, or the casts in createView throw ClassCastException.
     */
    public WeatherPageView(WeatherPagerFragment fragment, int layoutId, ViewGroup viewGroup, int variant) {
        this.variant = variant;
        this.pageData = fragment;
        super(layoutId, viewGroup, 5);
    }

    @Override
    public final Object instantiate() {
        switch (this.variant) {
            case 0:
                return createView();
            default:
                return createView();
        }
    }

    @Override
    public final View createView() {
        // i counts the night rows in the daily branch and the rows in the hourly branch, while the
        // day loop keeps its own index, so each loop starts at 0.
        int i = 0;
        switch (this.variant) {
            case 0:
                View view = super.createView();
                ViewGroup viewGroup = (LinearLayout) view
                        .findViewById(ViewIds.fragment_daily_details_page_day)
                        .findViewById(ViewIds.fg_daily_div_item);
                int index = 0;
                while (true) {
                    DailyDetailsFragment fragment = (DailyDetailsFragment) this.pageData;
                    // The host's list size is read on each pass, so a page reflects the lists as
                    // they are when that page is created; an empty list adds no rows.
                    if (index >= fragment.dayItems.size()) {
                        break;
                    }
                    // Only the icon of each pooled row is set here.
                    View itemView = (View) fragment.itemViewPool.obtain();
                    ((AppCompatImageView) itemView.findViewById(
                            ViewIds.fragment_daily_details_item_iv_icon))
                            .setImageResource(
                                    ((ForecastItem) fragment.dayItems.get(index)).iconRes);
                    viewGroup.addView(itemView);
                    index++;
                }
                ViewGroup viewGroup2 = (LinearLayout) view
                        .findViewById(ViewIds.fragment_daily_details_page_night)
                        .findViewById(ViewIds.fg_daily_div_item);
                while (true) {
                    DailyDetailsFragment fragment2 = (DailyDetailsFragment) this.pageData;
                    if (i >= fragment2.detailItems.size()) {
                        break;
                    }
                    View itemView2 = (View) fragment2.itemViewPool.obtain();
                    ((AppCompatImageView) itemView2.findViewById(
                            ViewIds.fragment_daily_details_item_iv_icon))
                            .setImageResource(
                                    ((ForecastItem) fragment2.detailItems.get(i)).iconRes);
                    viewGroup2.addView(itemView2);
                    i++;
                }
                return view;
            default:
                View view2 = super.createView();
                while (true) {
                    HourlyDetailsFragment fragment3 = (HourlyDetailsFragment) this.pageData;
                    if (i >= fragment3.details.size()) {
                        break;
                    }
                    View itemView3 = (View) fragment3.itemPool.obtain();
                    ((AppCompatImageView) itemView3.findViewById(ViewIds.fg_hourly_page_item_iv_icon))
                            .setImageResource(((ForecastItem) fragment3.details.get(i)).iconRes);
                    ((ViewGroup) view2.findViewById(ViewIds.fg_hourly_page_div_item)).addView(itemView3);
                    i++;
                }
                return view2;
        }
    }
}
