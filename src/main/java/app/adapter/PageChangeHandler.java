/*
 * One ViewPager2 page change callback whose reaction depends on the kind code. Kind 0 mirrors the
 * pager position and offset into a TabRecyclerView, kind 1 feeds a ViewPager2IndicatorDriver, kind
 * 2 drives a WindDirectionDialog from the pair of hourly forecasts being scrolled between, and
 * kind 3 updates a GuideFragment's texts and button when a page is selected. A kind that a
 * callback has no branch for ignores that event, and a data object of the wrong type makes the
 * cast throw.
 */
package app.adapter;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import fenvaro.lib.weather.ui_component.cos_view.tab_view.TabRecyclerView;

import app.guide.GuideFragment;
import app.city.StringIds;
import model.HourlyItem;
import app.ui.dialog.WindDirectionDialog;

public final class PageChangeHandler extends ViewPager2.OnPageChangeCallback {

    /**
     * 0 tab strip, 1 indicator driver, 2 wind dialog, 3 guide; any other value makes every
     * callback a no-op.
     */
    public final int kind;
    public final Object data;

    public PageChangeHandler(Object data, int kind) {
        super();
        this.kind = kind;
        this.data = data;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        switch (kind) {
            case 1:
                IndicatorDriver indicatorDriver = (ViewPager2IndicatorDriver) data;
                // Any state other than 0, which is SCROLL_STATE_IDLE, means dragging or settling,
                // so the driver stays active until the pager comes to rest.
                indicatorDriver.setActive(state != 0);
                break;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        switch (kind) {
            case 0:
                TabRecyclerView tabRecyclerView = (TabRecyclerView) data;
                // Decorations are invalidated only when position or offset actually changed, so
                // repeated identical scroll events cause no redraw.
                if (tabRecyclerView.mViewPagerPosition != position || tabRecyclerView.mViewPagerPositionOffset != positionOffset) {
                    tabRecyclerView.mViewPagerPosition = position;
                    tabRecyclerView.mViewPagerPositionOffset = positionOffset;
                    tabRecyclerView.invalidateItemDecorations();
                }
                break;
            case 1:
                ViewPager2IndicatorDriver driver = (ViewPager2IndicatorDriver) data;
                driver.pageOffset = positionOffset;
                int count = driver.pageCount;
                // With one page or none there is no range to map, which also prevents dividing by
                // zero below.
                if (count > 1) {
                    float step = 1.0f / (float) (count - 1);
                    // Progress runs from 0 to 1 across all pages: with 5 pages the step is 0.25,
                    // so position 2 at offset 0.5 gives 0.5 + 0.125 = 0.625.
                    float value = ((float) position) * step + step * positionOffset;
                    driver.dispatchProgress(value);
                }
                break;
            case 2:
                WindDirectionDialog windDirectionDialog = (WindDirectionDialog) data;
                HourlyItem current = (HourlyItem) windDirectionDialog.forecasts.get(position);
                // On the last forecast there is no next item, so null is passed with the offset.
                HourlyItem next = (position + 1) < windDirectionDialog.forecasts.size() ? (HourlyItem) windDirectionDialog.forecasts.get(position + 1) : null;
                windDirectionDialog.bindWindData(current, next, positionOffset);
                break;
            case 3:
                break;
        }
    }

    @Override
    public void onPageSelected(int position) {
        switch (kind) {
            case 0:
            case 1:
                break;
            case 2:
                break;
            case 3:
                // GuideFragment onPageSelected
                GuideFragment guideFragment = (GuideFragment) data;
                // Pages 0 and 3 show the ads layout; pages 1 and 2 hide it and reset the pager's
                // vertical translation to 0.
                switch (position) {
                    case 0:
                        guideFragment.titleView.setText(StringIds.guide_title_1_Accurate);
                        guideFragment.subtitleView.setText(StringIds.guide_subtitle_1_AllInOne);
                        guideFragment.adsLayout.setVisibility(View.VISIBLE);
                        break;
                    case 1:
                        guideFragment.titleView.setText(StringIds.guide_title_2_Authoritative);
                        guideFragment.subtitleView.setText(StringIds.guide_subtitle_2_72H14D);
                        guideFragment.adsLayout.setVisibility(View.GONE);
                        guideFragment.viewPager.setTranslationY(0);
                        break;
                    case 2:
                        guideFragment.titleView.setText(StringIds.guide_title_3_Radar);
                        guideFragment.subtitleView.setText(StringIds.guide_subtitle_3_Radar);
                        guideFragment.adsLayout.setVisibility(View.GONE);
                        guideFragment.viewPager.setTranslationY(0);
                        break;
                    case 3:
                        guideFragment.titleView.setText(StringIds.guide_title_4_Widget);
                        guideFragment.subtitleView.setText(StringIds.guide_subtitle_4_Widgets);
                        guideFragment.adsLayout.setVisibility(View.VISIBLE);
                        break;
                }
                // The button reads start on the last page and next on every other page, and next
                // when there is no adapter; ClickDispatcher's guide branch uses the same last-page
                // test to decide between paging and leaving the guide.
                if (guideFragment.viewPager.getAdapter() != null && position == guideFragment.viewPager.getAdapter().getItemCount() - 1) {
                    guideFragment.nextButton.setText(StringIds.fenvaro_start);
                } else {
                    guideFragment.nextButton.setText(StringIds.fenvaro_action_next);
                }
                break;
        }
    }
}
