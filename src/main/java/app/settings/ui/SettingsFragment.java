/*
 * Builds the main settings screen. createContentView inflates the layout and checks nine required
 * children in a fixed order, throwing for the first one missing, then keeps the root, both data
 * source items, the subscription entry and the toolbar in a DialogViewHolder. It titles the
 * toolbar and binds the background. It shows the standard data source item while hiding the
 * premium one, and turns the subscription entry into a visible button whose taps go to an
 * ActionClickListener built with this fragment and the value 3.
 */
package app.settings.ui;

import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.work.impl.model.c_2;
import androidx.viewbinding.ViewBindings;

import fenvaro.app.weather.weather_01.cos_view.FitsNavigationBarView;
import fenvaro.app.weather.weather_01.cos_view.FitsStatusBarView;
import fenvaro.lib.weather.base.base_settings.DatasourceSettingsItem;
import fenvaro.lib.weather.base.base_settings.DatasourceSettingsPremiumItem;
import fenvaro.lib.weather.base.base_settings.EntranceSettingsItem;
import fenvaro.lib.weather.base.base_settings.NotificationWeatherSettingsItem;
import fenvaro.lib.weather.base.base_settings.VisibilityUnitSettingsItem;
import fenvaro.lib.weather.base.base_view.ads.ExpandBannerAdsLayout;
import fenvaro.lib.weather.ui_component.cos_view.image_view.CachedImageView;
import fenvaro.lib.weather.ui_component.cos_view.text_view.MarqueeTextView;

import app.binding.DialogViewHolder;
import app.layoutids.LayoutIds;
import app.city.StringIds;
import app.layoutids.ViewIds;
import app.ui.BaseFrameLayout;
import app.weather.holder.ActionClickListener;
import app.weather.ui.PlaceholderFragment;

public class SettingsFragment extends PlaceholderFragment {
    public static final int DEFAULT_INDEX = 0;
    /**
     * Filled by createContentView; it stays null until an inflate succeeds.
     */
    public DialogViewHolder binding;

    @Override
    public final View createContentView(LayoutInflater inflater, BaseFrameLayout parent) {
        View root = inflater.inflate(LayoutIds.fragment_settings, parent, false);
        // id is updated before every lookup, so the final exception reports the resource name of
        // the view that was not found.
        int id = ViewIds.BannerAdsLayout;
        ExpandBannerAdsLayout bannerAdsLayout = (ExpandBannerAdsLayout) ViewBindings.findChildViewById(root, id);
        if (bannerAdsLayout != null) {
            id = ViewIds.DatasourceSettingsItem;
            DatasourceSettingsItem datasourceSettingsItem = (DatasourceSettingsItem) ViewBindings.findChildViewById(root, id);
            if (datasourceSettingsItem != null) {
                id = ViewIds.DatasourceSettingsPremiumItem;
                DatasourceSettingsPremiumItem datasourceSettingsPremiumItem = (DatasourceSettingsPremiumItem) ViewBindings.findChildViewById(root, id);
                if (datasourceSettingsPremiumItem != null) {
                    id = ViewIds.FitsNavigationBarView;
                    FitsNavigationBarView fitsNavigationBarView = (FitsNavigationBarView) ViewBindings.findChildViewById(root, id);
                    if (fitsNavigationBarView != null) {
                        id = ViewIds.FitsStatusBarView;
                        FitsStatusBarView fitsStatusBarView = (FitsStatusBarView) ViewBindings.findChildViewById(root, id);
                        if (fitsStatusBarView != null) {
                            // The notification and visibility items, like the banner and fits
                            // views, must exist but are not stored in the binding.
                            id = ViewIds.NotificationWeatherSettingsItem;
                            NotificationWeatherSettingsItem notificationWeatherSettingsItem = (NotificationWeatherSettingsItem) ViewBindings.findChildViewById(root, id);
                            if (notificationWeatherSettingsItem != null) {
                                id = ViewIds.settings_item_get_pro_app;
                                EntranceSettingsItem settingsItemGetProApp = (EntranceSettingsItem) ViewBindings.findChildViewById(root, id);
                                if (settingsItemGetProApp != null) {
                                    id = ViewIds.settings_item_Visibility;
                                    VisibilityUnitSettingsItem settingsItemVisibility = (VisibilityUnitSettingsItem) ViewBindings.findChildViewById(root, id);
                                    if (settingsItemVisibility != null) {
                                        id = ViewIds.toolbar;
                                        View toolbar = ViewBindings.findChildViewById(root, id);
                                        if (toolbar != null) {
                                            // The object returned here is passed into the holder,
                                            // and the background image view is read from it.
                                            c_2 binding = c_2.a(toolbar);
                                            this.binding = new DialogViewHolder(
                                                    (ConstraintLayout) root,
                                                    datasourceSettingsItem,
                                                    datasourceSettingsPremiumItem,
                                                    settingsItemGetProApp,
                                                    binding,
                                                    3);
                                            // The toolbar's image view is passed to the base
                                            // fragment's bindBackground.
                                            bindBackground((CachedImageView) binding.b);
                                            ((MarqueeTextView) ((c_2) this.binding.toolbarBinding).c).setText(StringIds.w_Settings_title);
                                            ((DatasourceSettingsItem) this.binding.datasourceItem).setVisibility(View.VISIBLE);
                                            ((DatasourceSettingsPremiumItem) this.binding.premiumItem).setVisibility(View.GONE);
                                            ((EntranceSettingsItem) this.binding.entranceItem).setVisibility(View.VISIBLE);
                                            ((EntranceSettingsItem) this.binding.entranceItem).setText(StringIds.kuxun_iab_vip_SubscribeToVip, "");
                                            ((EntranceSettingsItem) this.binding.entranceItem).setOnClickListener(new ActionClickListener(this, 3));
                                            // Returns the same view that was inflated, typed as
                                            // ConstraintLayout, which the layout's root must be.
                                            return (ConstraintLayout) this.binding.root;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returns null. getResourceName turns the id into its resource
        // name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
