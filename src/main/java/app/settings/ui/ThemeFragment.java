/*
 * Shows themes under a tab bar backed by a pager. createContentView inflates the layout, checks
 * each required child and throws for the first missing one, then stores the tab bar, pager and
 * toolbar in a ThreeViewBinding and sets the title and background. The pager adapter is attached
 * not there but in onShow, the first time the fragment is shown, so onShow needs createContentView
 * to have run first.
 */
package app.settings.ui;

import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;
import androidx.work.impl.model.c_2;
import androidx.viewbinding.ViewBindings;
import app.weather.holder.ThreeViewBinding;

import com.google.android.material.tabs.TabLayout;

import fenvaro.app.weather.weather_01.cos_view.FitsNavigationBarView;
import fenvaro.app.weather.weather_01.cos_view.FitsStatusBarView;
import fenvaro.lib.weather.base.base_activity.WeatherActivityBase;
import fenvaro.lib.weather.base.base_view.ads.ExpandBannerAdsLayout;
import fenvaro.lib.weather.ui_component.cos_view.image_view.CachedImageView;
import fenvaro.lib.weather.ui_component.cos_view.text_view.MarqueeTextView;

import app.layoutids.LayoutIds;
import app.city.StringIds;
import app.layoutids.ViewIds;
import app.ui.BaseFrameLayout;
import app.ui.BaseLoadingFragment;
import app.weather.ui.TabsPagerAdapter;

public class ThemeFragment extends BaseLoadingFragment<WeatherActivityBase> {
    /**
     * Null until createContentView succeeds; onShow dereferences it without a check.
     */
    public ThreeViewBinding binding;

    @Override
    public final void onShow() {
        // The null-adapter check makes the setup run once. Later calls find the adapter already
        // attached and do nothing.
        if (((ViewPager) this.binding.secondView).getAdapter() == null) {
            ((ViewPager) this.binding.secondView).setAdapter(new TabsPagerAdapter(this));
            ((TabLayout) this.binding.firstView).setTabMode(2);
            ((TabLayout) this.binding.firstView).setupWithViewPager((ViewPager) this.binding.secondView);
        }
    }

    /**
     * Nothing is released when the fragment is hidden; the adapter stays attached for the next
     * show.
     */
    @Override
    public final void onHide() {

    }

    @Override
    public final View createContentView(LayoutInflater inflater, BaseFrameLayout parent) {
        View root = inflater.inflate(LayoutIds.fragment_theme, parent, false);
        // id tracks the lookup in progress so the exception can name the missing view.
        int id = ViewIds.BannerAdsLayout;
        ExpandBannerAdsLayout bannerAdsLayout = (ExpandBannerAdsLayout) ViewBindings.findChildViewById(root, id);
        if (bannerAdsLayout != null) {
            id = ViewIds.FitsNavigationBarView;
            FitsNavigationBarView fitsNavigationBarView = (FitsNavigationBarView) ViewBindings.findChildViewById(root, id);
            if (fitsNavigationBarView != null) {
                id = ViewIds.FitsStatusBarView;
                FitsStatusBarView fitsStatusBarView = (FitsStatusBarView) ViewBindings.findChildViewById(root, id);
                if (fitsStatusBarView != null) {
                    id = ViewIds.fg_theme_TabLayout;
                    TabLayout fgThemeTabLayout = (TabLayout) ViewBindings.findChildViewById(root, id);
                    if (fgThemeTabLayout != null) {
                        id = ViewIds.fg_theme_ViewPager;
                        ViewPager fgThemeViewPager = (ViewPager) ViewBindings.findChildViewById(root, id);
                        if (fgThemeViewPager != null) {
                            id = ViewIds.toolbar;
                            View toolbar = ViewBindings.findChildViewById(root, id);
                            if (toolbar != null) {
                                c_2 binding = c_2.a(toolbar);
                                this.binding = new ThreeViewBinding(
                                        (ConstraintLayout) root,
                                        fgThemeTabLayout,
                                        fgThemeViewPager,
                                        binding);
                                bindBackground((CachedImageView) binding.b);
                                ((MarqueeTextView) ((c_2) this.binding.thirdView).c).setText(StringIds.w_Settings_theme_title);
                                // The tab bar is left without pages here; onShow fills it in.
                                return (ConstraintLayout) this.binding.root;
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

}
