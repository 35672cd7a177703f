/*
 * Inflates the air quality page into a given parent, checks that every required child view in its
 * three sections exists, and connects three cards to those views. The constructor looks up each
 * view in a fixed order and throws NullPointerException naming the first missing resource. If
 * every view is found, it sets the root view and adds a header, a daily card and a map card to the
 * listener set. Later lifecycle, data, page and scroll calls from the base holder are passed on to
 * every card in that set. The current page index is shared by setWeatherData, update and
 * reloadIfPending, which uses it to find the city and clear that city's pending-load flag (bit
 * 64).
 */
package airquality;

import androidx.viewbinding.ViewBindings;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.q4;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;
import app.weather.holder.ThreeViewBinding;

import fenvaro.lib.weather.ui_helper.cos_view._DashBridgeView;
import fenvaro.lib.weather.ui_helper.cos_view._HelperRootView;
import fenvaro.lib.weather.ui_helper.google_map._GmsMapView;

import java.util.HashSet;
import java.util.Iterator;

import bindings.AirQualityMainBinding;
import app.city.CityDataManager;
import app.city.CityListManager;
import pagehelper.BaseCard;
import cards.BaseCardHolder;
import fenvaro.weather.ui.AppState;
import fenvaro.weather.ui.LayoutIds;
import app.city.StringIds;
import app.layoutids.ViewIds;

/**
 * Holder for the whole air quality page; it owns no display logic itself and passes each callback
 * on to its cards.
 */
public final class AirQualityPageHelper extends BaseCardHolder {
    /**
     * Taken from the parent's context; used to inflate the page layout and as the context for the
     * loading toast.
     */
    public final FragmentActivity activity;
    /**
     * Cards that receive every forwarded callback. Because this is a HashSet, the order in which
     * cards are notified is unspecified and does not follow the order they were added.
     */
    public final HashSet<BaseCard> listeners;
    /**
     * Page whose city is checked for a pending load; stays 0 until setWeatherData assigns it.
     */
    public int pageIndex;

    /**
     * The parent's context must be a FragmentActivity, otherwise IllegalArgumentException is
     * thrown before anything is inflated. The lifecycle is passed only to the map card.
     */
    public AirQualityPageHelper(ViewGroup parent, Lifecycle lifecycleOwner) {
        this.listeners = new HashSet<>();

        boolean is_ContextFragment = parent.getContext() instanceof FragmentActivity;
        if (!is_ContextFragment) {
            throw new IllegalArgumentException("_AirQualityPageHelper:parent.getContext()必须是FragmentActivity，实际=" + parent.getContext());
        }
        this.activity = (FragmentActivity) parent.getContext();
        // Inflated with attachToRoot false and then added explicitly on the next line, so the root
        // is both attached to parent and available here for the child lookups.
        View root = activity.getLayoutInflater().inflate(LayoutIds._base_view_air_quality_page, parent, false);
        parent.addView(root);
        // i always holds the ID currently being looked up, so whichever throw is reached can
        // report exactly which resource was absent.
        int i = ViewIds.base_view_air_quality_page_daily;
        View dailyRoot = ViewBindings.findChildViewById(root, i);
        // Left when a whole section of the page is missing; i then holds that section's ID.
        missingView:
        {
            // Each lookup runs only if the previous one succeeded. For example, if btn_pm10 is
            // absent, i still holds the pm10 button ID, the nesting unwinds, and the throw after
            // this block names that ID through dailyRoot's resources.
            if (dailyRoot != null) {
                i = ViewIds.base_air_quality_daily_btn_o3;
                AppCompatTextView btn_o3 = (AppCompatTextView) ViewBindings.findChildViewById(dailyRoot, i);
                if (btn_o3 != null) {
                    i = ViewIds.base_air_quality_daily_btn_pm10;
                    AppCompatTextView btn_pm10 = (AppCompatTextView) ViewBindings.findChildViewById(dailyRoot, i);
                    if (btn_pm10 != null) {
                        i = ViewIds.base_air_quality_daily_btn_pm25;
                        AppCompatTextView btn_pm25 = (AppCompatTextView) ViewBindings.findChildViewById(dailyRoot, i);
                        if (btn_pm25 != null) {
                            i = ViewIds.base_air_quality_daily_RecyclerView;
                            RecyclerView rlv = (RecyclerView) ViewBindings.findChildViewById(dailyRoot, i);
                            if (rlv != null) {
                                i = ViewIds.base_air_quality_daily_tv_title;
                                AppCompatTextView tvTitle = (AppCompatTextView) ViewBindings.findChildViewById(dailyRoot, i);
                                if (tvTitle != null) {
                                    i = ViewIds.base_air_quality_ProgressBar;
                                    ContentLoadingProgressBar progress = (ContentLoadingProgressBar) ViewBindings.findChildViewById(dailyRoot, i);
                                    if (progress != null) {
                                        // All six daily-section views are present at this point;
                                        // they are bundled together with the daily section's root.
                                        q4 dailyBinding = new q4((ConstraintLayout) dailyRoot, btn_o3, btn_pm10, btn_pm25, rlv, tvTitle, progress);
                                        // The map section is searched from the page root, not from
                                        // dailyRoot, because it is a sibling section.
                                        i = ViewIds.base_view_air_quality_page_google_map;
                                        View mapRoot = ViewBindings.findChildViewById(root, i);
                                        if (mapRoot != null) {
                                            i = ViewIds.base_google_map_btn_fullscreen;
                                            AppCompatImageView btn_full = (AppCompatImageView) ViewBindings.findChildViewById(mapRoot, i);
                                            if (btn_full != null) {
                                                i = ViewIds.base_google_map_btn_reset;
                                                AppCompatImageView btn_reset = (AppCompatImageView) ViewBindings.findChildViewById(mapRoot, i);
                                                if (btn_reset != null) {
                                                    i = ViewIds.base_google_map_GmsMapView;
                                                    _GmsMapView gmsMap = (_GmsMapView) ViewBindings.findChildViewById(mapRoot, i);
                                                    if (gmsMap != null) {
                                                        // Groups the fullscreen button, the reset button and
                                                        // the map view with the map section's root, for use
                                                        // by the map card.
                                                        ThreeViewBinding mapBinding = new ThreeViewBinding((ConstraintLayout) mapRoot, btn_full, btn_reset, gmsMap);
                                                        // The main section is also searched from the page
                                                        // root; the views below are looked up inside it.
                                                        i = ViewIds.base_view_air_quality_page_main;
                                                        View mainRoot = ViewBindings.findChildViewById(root, i);
                                                        if (mainRoot != null) {
                                                            i = ViewIds.base_air_quality_DashBridgeView;
                                                            _DashBridgeView dashBridge = (_DashBridgeView) ViewBindings.findChildViewById(mainRoot, i);
                                                            if (dashBridge != null) {
                                                                i = ViewIds.base_air_quality_iv_color_co;
                                                                AppCompatImageView iv_co = (AppCompatImageView) ViewBindings.findChildViewById(mainRoot, i);
                                                                if (iv_co != null) {
                                                                    i = ViewIds.base_air_quality_iv_color_no2;
                                                                    AppCompatImageView no2 = (AppCompatImageView) ViewBindings.findChildViewById(mainRoot, i);
                                                                    if (no2 != null) {
                                                                        i = ViewIds.base_air_quality_iv_color_o3;
                                                                        AppCompatImageView ivO3 = (AppCompatImageView) ViewBindings.findChildViewById(mainRoot, i);
                                                                        if (ivO3 != null) {
                                                                            i = ViewIds.base_air_quality_iv_color_pm10;
                                                                            AppCompatImageView pm10 = (AppCompatImageView) ViewBindings.findChildViewById(mainRoot, i);
                                                                            if (pm10 != null) {
                                                                                i = ViewIds.base_air_quality_iv_color_pm25;
                                                                                AppCompatImageView pm25 = (AppCompatImageView) ViewBindings.findChildViewById(mainRoot, i);
                                                                                if (pm25 != null) {
                                                                                    i = ViewIds.base_air_quality_iv_color_so2;
                                                                                    AppCompatImageView so2 = (AppCompatImageView) ViewBindings.findChildViewById(mainRoot, i);
                                                                                    if (so2 != null) {
                                                                                        i = ViewIds.base_air_quality_tv_aqi;
                                                                                        AppCompatTextView aqi = (AppCompatTextView) ViewBindings.findChildViewById(mainRoot, i);
                                                                                        if (aqi != null) {
                                                                                            i = ViewIds.base_air_quality_tv_category;
                                                                                            AppCompatTextView category = (AppCompatTextView) ViewBindings.findChildViewById(mainRoot, i);
                                                                                            if (category != null) {
                                                                                                i = ViewIds.base_air_quality_tv_des;
                                                                                                AppCompatTextView des = (AppCompatTextView) ViewBindings.findChildViewById(mainRoot, i);
                                                                                                if (des != null) {
                                                                                                    i = ViewIds.base_air_quality_tv_key_co;
                                                                                                    AppCompatTextView keyCo = (AppCompatTextView) ViewBindings.findChildViewById(mainRoot, i);
                                                                                                    if (keyCo != null) {
                                                                                                        i = ViewIds.base_air_quality_tv_key_no2;
                                                                                                        AppCompatTextView keyNo2 = (AppCompatTextView) ViewBindings.findChildViewById(mainRoot, i);
                                                                                                        if (keyNo2 != null) {
                                                                                                            i = ViewIds.base_air_quality_tv_key_o3;
                                                                                                            AppCompatTextView keyO3 = (AppCompatTextView) ViewBindings.findChildViewById(mainRoot, i);
                                                                                                            if (keyO3 != null) {
                                                                                                                i = ViewIds.base_air_quality_tv_key_pm10;
                                                                                                                AppCompatTextView keyPm10 = (AppCompatTextView) ViewBindings.findChildViewById(mainRoot, i);
                                                                                                                if (keyPm10 != null) {
                                                                                                                    i = ViewIds.base_air_quality_tv_key_pm25;
                                                                                                                    AppCompatTextView keyPm25 = (AppCompatTextView) ViewBindings.findChildViewById(mainRoot, i);
                                                                                                                    if (keyPm25 != null) {
                                                                                                                        i = ViewIds.base_air_quality_tv_key_so2;
                                                                                                                        AppCompatTextView keySo = (AppCompatTextView) ViewBindings.findChildViewById(mainRoot, i);
                                                                                                                        if (keySo != null) {
                                                                                                                            i = ViewIds.base_air_quality_tv_value_co;
                                                                                                                            AppCompatTextView valueO3 = (AppCompatTextView) ViewBindings.findChildViewById(mainRoot, i);
                                                                                                                            if (valueO3 != null) {
                                                                                                                                i = ViewIds.base_air_quality_tv_value_no2;
                                                                                                                                AppCompatTextView valueNo2 = (AppCompatTextView) ViewBindings.findChildViewById(mainRoot, i);
                                                                                                                                if (valueNo2 != null) {
                                                                                                                                    i = ViewIds.base_air_quality_tv_value_o3;
                                                                                                                                    AppCompatTextView valueCo = (AppCompatTextView) ViewBindings.findChildViewById(mainRoot, i);
                                                                                                                                    if (valueCo != null) {
                                                                                                                                        i = ViewIds.base_air_quality_tv_value_pm10;
                                                                                                                                        AppCompatTextView valuePm10 = (AppCompatTextView) ViewBindings.findChildViewById(mainRoot, i);
                                                                                                                                        if (valuePm10 != null) {
                                                                                                                                            i = ViewIds.base_air_quality_tv_value_pm25;
                                                                                                                                            AppCompatTextView valuePm25 = (AppCompatTextView) ViewBindings.findChildViewById(mainRoot, i);
                                                                                                                                            if (valuePm25 != null) {
                                                                                                                                                i = ViewIds.base_air_quality_tv_value_so2;
                                                                                                                                                AppCompatTextView valueSo2 = (AppCompatTextView) ViewBindings.findChildViewById(mainRoot, i);
                                                                                                                                                if (valueSo2 != null) {
                                                                                                                                                    ConstraintLayout mainLayout = (ConstraintLayout) mainRoot;
                                                                                                                                                    // Every one of the 22 main-section views has been
                                                                                                                                                    // found, so the binding receives no nulls.
                                                                                                                                                    AirQualityMainBinding mainBinding = new AirQualityMainBinding(dashBridge, iv_co, no2, ivO3, pm10, pm25, so2, aqi, category, des, keyCo, keyNo2, keyO3, keyPm10, keyPm25, keySo, valueO3, valueNo2, valueCo, valuePm10, valuePm25, valueSo2);
                                                                                                                                                    // Reached only after every lookup succeeded. The
                                                                                                                                                    // inflated root is cast here, so the layout's root
                                                                                                                                                    // must be a _HelperRootView or a ClassCastException
                                                                                                                                                    // follows.
                                                                                                                                                    setRootView((_HelperRootView) root);
                                                                                                                                                    HashSet hashSet = listeners;
                                                                                                                                                    // The header card is built from the main section,
                                                                                                                                                    // the daily card from the daily section, and the map
                                                                                                                                                    // card from the map section plus the lifecycle.
                                                                                                                                                    hashSet.add(new DayHeader(mainBinding));
                                                                                                                                                    hashSet.add(new AirQualityDailyCard(dailyBinding));
                                                                                                                                                    AirQualityMapCard mapCard = new AirQualityMapCard(mapBinding, lifecycleOwner);
                                                                                                                                                    hashSet.add(mapCard);
                                                                                                                                                    // Returning here is the only successful exit. Every
                                                                                                                                                    // other path reaches one of the NullPointerException
                                                                                                                                                    // throws below.
                                                                                                                                                    return;
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                            // Reached when the main section exists but one of
                                                            // its children is missing; i holds that child's ID.
                                                            throw new NullPointerException("Missing required view with ID: ".concat(mainRoot.getResources().getResourceName(i)));
                                                        }
                                                        // Reached when the main section's own root is
                                                        // missing. It jumps past the section-specific throws
                                                        // so that the final throw names the main section ID
                                                        // held in i.
                                                        break missingView;
                                                    }
                                                }
                                            }
                                            // Reached when the map section exists but its
                                            // fullscreen button, reset button or map view is
                                            // missing.
                                            throw new NullPointerException("Missing required view with ID: ".concat(mapRoot.getResources().getResourceName(i)));
                                        }
                                        // The map section root itself is missing, so control jumps
                                        // to the final throw with the map section ID in i.
                                        break missingView;
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached when the daily section exists but one of its six children is missing.
                throw new NullPointerException("Missing required view with ID: ".concat(dailyRoot.getResources().getResourceName(i)));
            }
        }
        // Reached by either labelled break, or by falling out of the block when dailyRoot is null.
        // In that case i still holds the daily section ID set before the first lookup.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(i)));
    }

    /**
     * Checks for a pending load only when the update is for this page and bit 64 is set. For
     * example, with index equal to pageIndex and flags 65, 65 & 64 is 64, so reloadIfPending runs;
     * with flags 1 it is skipped.
     */
    @Override
    public final void update(int index, int flags, boolean updated) {
        boolean samePage = index == this.pageIndex;

        if (samePage && (flags & 64) != 0) {
            reloadIfPending();
        }
        // Every card is notified with the raw index and flags, whether or not the index matches
        // this page; each card filters for itself.
        Iterator it = listeners.iterator();
        while (it.hasNext()) {
            ((BaseCard) it.next()).onDataChanged(index, flags);
        }
    }

    /**
     * Each card's resumed field is set before onResume, so the card already sees itself as resumed
     * inside that callback.
     */
    @Override
    public final void onStart() {
        for (BaseCard next : listeners) {
            next.resumed = true;
            next.onResume();
        }
    }

    /**
     * Mirrors onStart: resumed is cleared before onPause runs, so pause handling sees the card as
     * inactive.
     */
    @Override
    public final void onStop() {
        for (BaseCard next : listeners) {
            next.resumed = false;
            next.onPause();
        }
    }

    /**
     * pageIndex is stored first because reloadIfPending reads this.pageIndex to look up the city;
     * only then is the index handed to the cards.
     */
    @Override
    public final void setWeatherData(int pageIndex) {
        this.pageIndex = pageIndex;
        reloadIfPending();

        for (BaseCard next : listeners) {
            next.setPageIndex(pageIndex);
        }
    }

    /**
     * Passes the offset and scroll positions unchanged to each card's onScrolled.
     */
    @Override
    public final void applyTextStyle(float offset, int scrollX, int scrollY) {
        for (BaseCard next : listeners) {
            next.onScrolled(offset, scrollX, scrollY);
        }
    }

    /**
     * Looks up the city for the current page and, if its pending-load bit is set, clears the bit
     * and shows a loading toast when the holder is resumed. If no city matches, nothing happens.
     */
    public final void reloadIfPending() {
        // getClass() throws NullPointerException when dataStore is null, so a missing store fails
        // here rather than inside the city lookup.
        AppState.dataStore.getClass();
        CityDataManager city = CityListManager.findCityById(this.pageIndex);
        if (city != null) {
            // Flag 64 marks a pending air quality load; it is cleared once reported.
            boolean pending = city.testFlags(64) != 0;

            // The flag is cleared even when the holder is not resumed. In that case the toast is
            // skipped, and a later call will not find the bit set again unless something sets it.
            if (pending) {
                city.clearFlags(64);
                // resumed is the holder's own state, not any card's, so the toast depends on the
                // page as a whole being active.
                if (resumed) {
                    Toast.makeText(this.activity, StringIds.Accu_Loading, Toast.LENGTH_SHORT).show();
                }
            }
        }
    }
}
