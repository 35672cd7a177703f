package app.weather.animation;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;
import androidx.work.impl.model.c_2;

import com.google.android.material.appbar.AppBarLayout;

import fenvaro.lib.weather.ui_component.cos_view.tab_view.TabRecyclerView;

/**
 * Views of the daily and hourly details screens (fragment_daily_details, fragment_hourly_details):
 * the tab header with its app bar and tab strip, the page pager and the toolbar. The callers of
 * the two screens name some views differently; those names are kept as second fields on the same
 * view: tabHeader for divTab, tabRecyclerView, recyclerView and c for tabRecycler, viewPager for
 * pager.
 */
public final class DailyDetailsBinding {
    public final ConstraintLayout root;
    public final ConstraintLayout divTab;
    public final ConstraintLayout tabHeader;
    public final AppBarLayout appBarLayout;
    public final TabRecyclerView tabRecycler;
    public final TabRecyclerView tabRecyclerView;
    public final TabRecyclerView recyclerView;
    public final View c;
    public final ViewPager2 pager;
    public final ViewPager2 viewPager;
    public final c_2 toolbar;

    public DailyDetailsBinding(ConstraintLayout root, ConstraintLayout divTab, AppBarLayout appBarLayout,
                               TabRecyclerView tabRecycler, ViewPager2 pager, c_2 toolbar) {
        this.root = root;
        this.divTab = divTab;
        this.tabHeader = divTab;
        this.appBarLayout = appBarLayout;
        this.tabRecycler = tabRecycler;
        this.tabRecyclerView = tabRecycler;
        this.recyclerView = tabRecycler;
        this.c = tabRecycler;
        this.pager = pager;
        this.viewPager = pager;
        this.toolbar = toolbar;
    }
}
