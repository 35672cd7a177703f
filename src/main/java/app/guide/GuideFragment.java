/*
 * Runs a full-screen guide pager screen. createContentView inflates the layout and binds the
 * title, subtitle, next button, ad layout and pager. It then wires the pager to its adapter, its
 * page indicator and a page-change handler, and gives the button a click dispatcher. onShow makes
 * the window full screen and stores in preferences that the guide was shown. onHide undoes those
 * window changes, and onVisible ties the ad layout to the fragment lifecycle. The view fields are
 * assigned only in createContentView, so onVisible depends on that method having run first.
 */
package app.guide;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import app.adapter.MultiTypeAdapter;
import app.adapter.PageChangeHandler;
import app.layoutids.LayoutIds;
import app.layoutids.ViewIds;
import app.promo.ClickDispatcher;
import app.storage.PreferenceStore;
import app.ui.BaseFrameLayout;
import app.ui.BaseLoadingFragment;

import fenvaro.app.weather.weather_01.cos_view.NativeAdsLayoutWelcomePage;
import fenvaro.lib.weather.base.base_activity.WeatherActivityBase;
import fenvaro.lib.weather.ui_component.cos_view.navigator.ViewPagerNavigatorView;

public class GuideFragment extends BaseLoadingFragment<WeatherActivityBase> {

    public static final int INITIAL_PAGE = 0;

    public TextView titleView;
    public TextView subtitleView;
    public TextView nextButton;
    public NativeAdsLayoutWelcomePage adsLayout;
    public ViewPager2 viewPager;
    public final MultiTypeAdapter pagerAdapter = new MultiTypeAdapter(this, 2);

    @Override
    public final void onShow() {
        activity.getWindow().addFlags(1024);
        View decorView = activity.getWindow().getDecorView();
        int uiFlags = decorView.getSystemUiVisibility();
        // Writes the visibility only when at least one of the 4102 bits is not yet set, so a
        // repeat show makes no redundant call.
        if ((uiFlags | 4102) != uiFlags) {
            decorView.setSystemUiVisibility(uiFlags | 4102);
        }
        // Set to true on every show, not only the first one.
        PreferenceStore.getInstance().edit().putBoolean("showGuide", true).apply();
    }

    @Override
    public final View createContentView(LayoutInflater inflater, BaseFrameLayout container) {
        View contentView = inflater.inflate(LayoutIds.fragment_guiding, container, false);
        titleView = contentView.findViewById(ViewIds.fg_guiding_tv_Title);
        subtitleView = contentView.findViewById(ViewIds.fg_guiding_tv_SubTitle);
        nextButton = contentView.findViewById(ViewIds.fg_guiding_btn_Next);
        adsLayout = contentView.findViewById(ViewIds.NativeAdsLayoutW4);
        adsLayout.setShowVipBtn(false);
        viewPager = contentView.findViewById(ViewIds.fg_guiding_ViewPager2);
        viewPager.setAdapter(pagerAdapter);
        ((ViewPagerNavigatorView) contentView.findViewById(ViewIds.fg_guiding_NavigatorView)).setupWithViewPager(viewPager);
        viewPager.registerOnPageChangeCallback(new PageChangeHandler(this, 3));
        nextButton.setOnClickListener(new ClickDispatcher(this, 5));
        return contentView;
    }

    @Override
    public final void onHide() {
        activity.getWindow().clearFlags(1024);
        View decorView = activity.getWindow().getDecorView();
        int uiFlags = decorView.getSystemUiVisibility();
        // -4103 is the bitwise complement of 4102, so this clears exactly the bits onShow sets and
        // writes only if one of them was still set.
        if ((-4103 & uiFlags) != uiFlags) {
            decorView.setSystemUiVisibility(-4103 & uiFlags);
        }
    }

    @Override
    public final void onVisible() {
        adsLayout.bindLifecycle(getLifecycle());
    }
}
