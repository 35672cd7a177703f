/*
 * Forwards ViewPager movement to the host fragment. Scrolling stores the page index and offset and
 * then recomputes progress, selecting a page updates the current page, and scroll-state changes
 * are ignored.
 */
package app.weather.ui;

import androidx.viewpager.widget.ViewPager;

import app.weather.holder.MainFragment;

public final class PageChangeListener implements ViewPager.OnPageChangeListener {
    public final MainFragment pageHost;


    public PageChangeListener(MainFragment pageHost) {
        this.pageHost = pageHost;
    }


    @Override
    public final void onPageScrollStateChanged(int state) {
    }


    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {


        WeatherMainFragment fragment = this.pageHost;
        // The offset runs from 0 up to just under 1 as the next page slides in.
        fragment.currentIndex = position;
        fragment.pageOffset = positionOffset;
        fragment.updateProgress();
    }


    @Override
    public final void onPageSelected(int position) {


        WeatherMainFragment.updateCurrentPage(pageHost);


    }
}
