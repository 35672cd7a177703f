/*
 * Builds a theme settings screen as a tab host. createContentView inflates the layout, looks up
 * each required child in a fixed order and throws on the first one that is absent, then wraps the
 * tab bar, pager and toolbar in a ToolbarScreenBinding. It sets the toolbar title and background
 * and reads the starting tab from the arguments. It then hands the pager to MainTabsFragment
 * through the inherited viewPager and selectedTab fields before linking the tab bar to it.
 */
package app.settings.ui;

import android.os.BaseBundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;
import androidx.work.impl.model.c_2;
import androidx.viewbinding.ViewBindings;
import app.daily.ToolbarScreenBinding;

import com.google.android.material.tabs.TabLayout;

import fenvaro.app.weather.weather_01.cos_view.FitsNavigationBarView;
import fenvaro.app.weather.weather_01.cos_view.FitsStatusBarView;
import fenvaro.lib.weather.base.base_view.ads.ExpandBannerAdsLayout;
import fenvaro.lib.weather.ui_component.cos_view.image_view.CachedImageView;
import fenvaro.lib.weather.ui_component.cos_view.text_view.MarqueeTextView;

import app.layoutids.LayoutIds;
import app.city.StringIds;
import app.layoutids.ViewIds;
import app.ui.BaseFrameLayout;
import app.weather.ui.MainTabsFragment;

public class RemoteViewThemeFragment extends MainTabsFragment {
    /**
     * Set once createContentView succeeds; it is null before that or when a required view is
     * missing.
     */
    public ToolbarScreenBinding binding;

    @Override
    public final View createContentView(LayoutInflater inflater, BaseFrameLayout parent) {
        View root = inflater.inflate(LayoutIds.fragment_remote_view_theme, parent, false);
        // id always holds the view being looked up, so the exception at the end names exactly the
        // one that was missing.
        int id = ViewIds.BannerAdsLayout;
        // The banner and the two fits views are only checked for presence; they are not kept in
        // the binding.
        ExpandBannerAdsLayout bannerAdsLayout = (ExpandBannerAdsLayout) ViewBindings.findChildViewById(root, id);
        if (bannerAdsLayout != null) {
            id = ViewIds.FitsNavigationBarView;
            FitsNavigationBarView fitsNavigationBarView = (FitsNavigationBarView) ViewBindings.findChildViewById(root, id);
            if (fitsNavigationBarView != null) {
                id = ViewIds.FitsStatusBarView;
                FitsStatusBarView fitsStatusBarView = (FitsStatusBarView) ViewBindings.findChildViewById(root, id);
                if (fitsStatusBarView != null) {
                    id = ViewIds.fg_remote_TabLayout;
                    TabLayout fgRemoteTabLayout = (TabLayout) ViewBindings.findChildViewById(root, id);
                    if (fgRemoteTabLayout != null) {
                        id = ViewIds.fg_remote_ViewPager;
                        ViewPager fgRemoteViewPager = (ViewPager) ViewBindings.findChildViewById(root, id);
                        if (fgRemoteViewPager != null) {
                            id = ViewIds.toolbar;
                            View toolbar = ViewBindings.findChildViewById(root, id);
                            if (toolbar != null) {
                                c_2 binding = c_2.a(toolbar);
                                this.binding = new ToolbarScreenBinding(
                                        (CoordinatorLayout) root,
                                        fgRemoteTabLayout,
                                        fgRemoteViewPager,
                                        binding);
                                bindBackground((CachedImageView) binding.b);
                                ((MarqueeTextView) ((c_2) this.binding.toolbar).c).setText(StringIds.w_Settings_theme_title);
                                ViewPager pager = (ViewPager) this.binding.secondView;
                                TabLayout tabLayout = (TabLayout) this.binding.firstView;
                                BaseBundle arguments = getArguments();
                                if (arguments != null) {
                                    // A missing index key yields 0. With no arguments at all,
                                    // selectedTab keeps whatever the base class set.
                                    selectedTab = arguments.getInt("index", 0);
                                }
                                viewPager = pager;
                                // Mode 1 is TabLayout.MODE_FIXED, so the tabs share the bar width
                                // instead of scrolling.
                                tabLayout.setTabMode(1);
                                // setupWithViewPager builds one tab per page of the pager's
                                // adapter and keeps tab and page selection in step.
                                tabLayout.setupWithViewPager(pager);
                                return (CoordinatorLayout) this.binding.root;
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

}
