/*
 * Turns app bar scroll changes into a scroll fraction stored on a details fragment, then restyles
 * each curve cell currently attached to that fragment's tab recycler. Type 0 means the fragment is
 * a DailyDetailsFragment and any other type means an HourlyDetailsFragment. The fragment is cast
 * on each callback, so the type must match the fragment passed in.
 */
package app.daily;

import android.view.View;

import app.adapter.PositionListener;
import app.ui.holder.ClickableViewHolder;
import app.layoutids.ViewIds;
import app.weather.ui.WeatherPagerFragment;

import fenvaro.lib.weather.ui_component.cos_view.tab_view.TabRecyclerView;

public final class DailyAppBarScrollHelper extends PositionListener {
    public final int type;
    public final WeatherPagerFragment fragment;

    public DailyAppBarScrollHelper(WeatherPagerFragment weatherPagerFragment, int type) {
        this.type = type;
        this.fragment = weatherPagerFragment;
    }

    @Override
    public final void onPositionChanged(int verticalOffset, int totalScrollRange) {
        switch (this.type) {
            case 0: {
                DailyDetailsFragment dailyDetailsFragment = (DailyDetailsFragment) this.fragment;
                // Negating the offset and dividing by the range gives a positive fraction, e.g.
                // offset -150 over range 300 gives 0.5. A zero range yields 0 instead of dividing
                // by zero.
                float scrollOffset = totalScrollRange == 0 ? 0.0F : verticalOffset * -1.0F / totalScrollRange;
                // The fraction is stored before the loop because applyScrollOffset reads it back
                // from the fragment.
                dailyDetailsFragment.scrollFraction = scrollOffset;
                // Only children laid out right now are visited; getChildCount is re-read on each
                // pass.
                for (int i = 0; i < dailyDetailsFragment.binding.tabRecycler.getChildCount(); i++) {
                    TabRecyclerView tabRecyclerView = dailyDetailsFragment.binding.tabRecycler;
                    ClickableViewHolder holder = (ClickableViewHolder) tabRecyclerView.findContainingViewHolder(
                            tabRecyclerView.getChildAt(i));
                    if (holder != null) {
                        DailyDetailsFragment.applyScrollOffset(dailyDetailsFragment, holder);
                    }
                }
                return;
            }
            default: {
                HourlyDetailsFragment hourlyDetailsFragment = (HourlyDetailsFragment) this.fragment;
                float scrollOffset = totalScrollRange == 0 ? 0.0F : verticalOffset * -1.0F / totalScrollRange;
                hourlyDetailsFragment.scrollFraction = scrollOffset;
                for (int i = 0; i < hourlyDetailsFragment.binding.tabRecycler.getChildCount(); i++) {
                    TabRecyclerView tabRecyclerView = hourlyDetailsFragment.binding.tabRecycler;
                    ClickableViewHolder holder = (ClickableViewHolder) tabRecyclerView.findContainingViewHolder(
                            tabRecyclerView.getChildAt(i));
                    if (holder != null) {
                        View curveView = holder.findViewCached(ViewIds.fg_hourly_tab_CurveItemView);
                        // Squaring fades the curve faster than linearly: fraction 0.5 gives alpha
                        // 0.25, and fraction 1 makes the curve fully transparent.
                        float invFraction = 1.0F - hourlyDetailsFragment.scrollFraction;
                        curveView.setAlpha(invFraction * invFraction);
                        hourlyDetailsFragment.updateCursorPosition(holder);
                    }
                }
                return;
            }
        }
    }
}
