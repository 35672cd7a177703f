/*
 * A single Observer class serves many LiveData streams. The kind given to the constructor picks a
 * branch in onChanged, and that branch casts both the emitted value and the stored target to the
 * types it expects. Kind 0 drives the locating screen, 1 the splash progress, 2 the main pager's
 * city list, 3 and 4 sale countdowns on two ad layouts, 5 ad creation by purchase state, 7 the
 * city-management locate icon, 8 feedback results, and 9 to 11 earthquake cards and pages. Any
 * other kind falls to the default branch, a volcano-earthquake page. Pairing a kind with a target
 * or value of another type fails with ClassCastException.
 */
package app.weather.ui;

import android.app.Dialog;
import android.text.TextUtils;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.q4;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.lifecycle.Observer;

import app.daily.FourViewBinding;
import app.task.DispatchTask;
import app.city.StringIds;
import app.city.CityChangeEvent;
import app.city.CityListManager;
import app.city.SharedStateHolder;
import app.dispatch.CityManagementViewHolder;
import fenvaro.app.weather.weather_01.cos_view.NativeAdsLayoutW1;
import fenvaro.app.weather.weather_01.cos_view.NativeAdsLayoutWelcomePage;
import fenvaro.lib.weather.base.WeatherAppBase;
import fenvaro.lib.weather.base.base_activity.WeatherActivityBase;
import fenvaro.lib.weather.base.base_view.ads._LifecycleAdsView;
import fenvaro.lib.weather.ui_component.cos_view.image_view.CachedImageView;

import app.layoutids.DrawableIds;
import info.AppInfo;
import app.weather.preview.ActivityDelegate;
import app.storage.PreferenceStore;
import app.weather.scene2.EarthquakeReportCardHolder;
import app.weather.scene2.JmaReportPageHolder;
import maps.VolcanoEarthquakePageHolder;
import app.weather.binding.JmaDetailBinding;
import dialogs.DialogViewHolder;
import salestore.CountdownSaleStore;
import salestore.SaleStore;
import app.prefs.NotifySettings;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Objects;

import net.fenvaro.android.xmlparser.feedback.FeedbackActivity;

public final class LiveDataDispatcher implements Observer {
    // Selects which observer role this instance plays for its target.
    public final int kind;

    /**
     * The object the chosen branch updates; its runtime type must match the kind, for example a
     * LocationStatusBase for kind 0 or a SplashFragment for kind 1.
     */
    public final Object target;

    public LiveDataDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onChanged(Object object) {
        switch (this.kind) {
            case 0: {
                Integer num = (Integer) object;
                // The state is read from the shared locating LiveData rather than from the emitted
                // value, with null treated as 0.
                Integer dVar = (Integer) SharedStateHolder.liveDataHolder.getValue();
                if (dVar == null) {
                    dVar = 0;
                }
                int state = dVar.intValue();
                LocationStatusBase obj = (LocationStatusBase) this.target;

                // States 0 to 4 stand for idle, locating, updating, success and failure, and any
                // other value changes nothing. The status view is optional, hence each null check,
                // while the message view is set in every state except idle after a finished
                // attempt.
                switch (state) {
                    case 0:
                        TextView statusTextView2 = obj.statusTextView;
                        if (statusTextView2 != null) {
                            statusTextView2.setText("LOCATING_STATE_IDLE");
                        }

                        // locateDone is set only by the success and failure states. So idle after
                        // a finished attempt goes to city search, while idle with no attempt shows
                        // the permission hint, and the flag is cleared either way so the next idle
                        // starts fresh.
                        if (obj.locateDone) {
                            obj.showCitySearch();
                        } else {
                            String allowLocationHint = obj.getResources().getString(StringIds.app_base_permission_msg_allow_location_explain);
                            String appName = obj.getResources().getString(StringIds.app_name);
                            // Swaps a fixed brand word in the permission explanation for this
                            // app's own name.
                            obj.messageTextView.setText(allowLocationHint.replace("AccuWeather", appName));

                            obj.showPermissionHint();
                        }
                        obj.locateDone = false;

                        return;
                    case 1:
                        TextView statusTextView = obj.statusTextView;
                        if (statusTextView != null) {
                            statusTextView.setText("LOCATING_STATE_LOCATING");
                        }

                        // Each state sets its message and then calls the matching show method that
                        // the subclass implements.
                        obj.messageTextView.setText(StringIds.w_Manager_locating);

                        obj.showLocating();

                        return;
                    case 2:
                        TextView statusTextView1 = obj.statusTextView;
                        if (statusTextView1 != null) {
                            statusTextView1.setText("LOCATING_STATE_UPDATING");
                        }

                        obj.messageTextView.setText(StringIds.w_common_updating_weather);

                        obj.showUpdating();

                        return;

                    case 3:
                        TextView statusTextView4 = obj.statusTextView;
                        if (statusTextView4 != null) {
                            statusTextView4.setText("LOCATING_STATE_CURRENTLY_SUCCEED");
                        }

                        obj.locateDone = true;

                        obj.messageTextView.setText(StringIds.w_Manager_locate_successful);

                        obj.showLocateSuccess();

                        return;

                    case 4:
                        TextView statusTextView3 = obj.statusTextView;
                        if (statusTextView3 != null) {
                            statusTextView3.setText("LOCATING_STATE_CURRENTLY_FAILED");
                        }

                        obj.locateDone = true;

                        obj.messageTextView.setText(StringIds.w_Manager_locate_failed);

                        obj.showLocateFailed();

                        return;
                }

                return;
            }
            case 1: {
                AppInfo pair = (AppInfo) object;
                SplashFragment obj = (SplashFragment) this.target;

                // Once the splash has finished, later progress updates are dropped.
                if (!obj.finished) {
                    // A null pair counts as 0% with empty text.
                    int progress = pair != null ? ((Integer) pair.first).intValue() : 0;
                    String path = pair != null ? (String) pair.second : "";
                    // Progress never goes back: a stored 60 and an incoming 40 keep 60.
                    int older = Math.max(obj.progress, progress);

                    // At 100 or more, the text becomes the cached loading string and the value is
                    // clamped, so an incoming 120 shows as 100% with that string.
                    if (older >= 100) {
                        if (obj.loadingText == null) {
                            obj.loadingText = obj.getString(StringIds.w_common_loading);
                        }
                        path = obj.loadingText;
                        older = 100;
                    }

                    // Views are touched only when the clamped value or the text differs from what
                    // is already shown.
                    if (older != obj.progress || !(Objects.equals(path, obj.progressText))) {
                        obj.progress = older;
                        obj.progressText = path;
                        if (older >= 100) {
                            // At 100 the bar turns indeterminate instead of showing a full bar.
                            obj.progressBar.setIndeterminate(true);
                        } else {
                            obj.progressBar.setProgress(older);
                        }

                        // The label is the text plus a space and then the percentage, for example
                        // "Downloading 45%", or just "45%" when the text is empty.
                        String prefix = !TextUtils.isEmpty(path) ? (path + " ") : "";

                        prefix = prefix + older + "%";
                        obj.progressLabel.setText(prefix);
                    }
                }

                return;
            }
            case 2: {
                CityChangeEvent city = (CityChangeEvent) object;
                // Type -1 shows an updating tip, created on first use and hidden after 5000 ms.
                // Any other type removes a showing tip and refreshes the pager.
                if (city.type == -1) {
                    WeatherMainFragment obj = (WeatherMainFragment) this.target;
                    if (obj.tipPopup == null) {
                        obj.tipPopup = new ActivityDelegate(obj.activity);
                    }

                    obj = (WeatherMainFragment) this.target;
                    ((AppCompatTextView) obj.tipPopup.messageView).setText(StringIds.w_common_updating_weather);

                    WeatherMainFragment obj2 = (WeatherMainFragment) this.target;
                    obj2.tipPopup.show();

                    (((WeatherMainFragment) this.target).tipPopup).hideDelayed(5000L);

                } else {
                    if (((WeatherMainFragment) this.target).tipPopup != null) {

                        ((WeatherMainFragment) this.target).tipPopup.hide();

                        WeatherMainFragment obj2 = (WeatherMainFragment) this.target;
                        obj2.tipPopup = null;
                    }

                    // An identity check: delivering the same event object again skips the list
                    // rebuild and the navigator update.
                    if (((WeatherMainFragment) this.target).lastCityEvent != city) {

                        WeatherMainFragment obj = (WeatherMainFragment) this.target;
                        obj.lastCityEvent = city;

                        ArrayList list = CityListManager.getCities();
                        // Layout direction 1 is right-to-left, so the city order is reversed to
                        // show the pages mirrored.
                        if (((WeatherMainFragment) this.target).getResources().getConfiguration().getLayoutDirection() == 1) {

                            Collections.reverse(list);
                        }

                        CityPagerAdapter pageAdapter = ((WeatherMainFragment) this.target).adapter;
                        boolean equal;
                        // The adapter is repopulated only when the list differs in size or in the
                        // identity of any element. The same three city objects in the same order
                        // leave it untouched.
                        if (list.size() == pageAdapter.items.size()) {
                            equal = true;
                        } else {
                            equal = false;
                        }

                        if (equal) {
                            for (int index = 0; index < list.size(); index++) {

                                if (pageAdapter.items.get(index) != list.get(index)) {

                                    equal = false;
                                    break;
                                }
                            }
                        }
                        if (!equal) {

                            pageAdapter.items.clear();
                            pageAdapter.items.addAll(list);
                            // The pager's observer is called under the adapter lock first, then
                            // the registered observers.
                            pageAdapter.notifyDataSetChanged();
                            int noState = WeatherMainFragment.NO_STATE;

                        }

                        ((WeatherMainFragment) this.target).updateNavigator(list);
                    }

                    // The first event that finds at least one city clears firstLoad and hands a
                    // DispatchTask of kind 2 to WeatherAppBase.logger, so this runs at most once
                    // per fragment.
                    if (((WeatherMainFragment) this.target).firstLoad) {

                        if (CityListManager.getCityCount() > 0) {
                            ((WeatherMainFragment) this.target).firstLoad = false;
                            WeatherAppBase.logger.execute(new DispatchTask(2));
                        }
                    }

                    HashSet registeredKeys = NotifySettings.listeners;

                    // The wizard flag defaults to true. The first time cities exist, it is written
                    // as false with apply, which saves in the background, and the activity's
                    // wizard is finished, so later events skip this branch.
                    if (PreferenceStore.getInstance().getBoolean("s.wizard2?", true) && CityListManager.getCityCount() > 0) {
                        PreferenceStore.getInstance().edit().putBoolean("s.wizard2?", false).apply();
                        WeatherActivityBase activity = (WeatherActivityBase) ((WeatherMainFragment) this.target).activity;
                        activity.finishWizard();
                    } else {
                        String str = WeatherAppBase.playStoreUrl;
                    }

                }

                return;
            }
            case 3: {
                SaleStore saleStore = (SaleStore) object;
                // Only countdown sales update the layout; any other SaleStore value leaves it as
                // it is.
                if (saleStore instanceof CountdownSaleStore) {
                    CountdownSaleStore countdownSaleStore = (CountdownSaleStore) saleStore;
                    Long timer = countdownSaleStore.endTime;
                    NativeAdsLayoutW1 obj = (NativeAdsLayoutW1) this.target;
                    // A running countdown with an end time starts the timer. Otherwise any
                    // existing timer is cancelled and the countdown text hidden, 8 being
                    // View.GONE.
                    if (timer != null && countdownSaleStore.isCountingDown()) {

                        obj.setTimer(timer);
                    } else if (obj.timer != null) {

                        (obj.timer).cancel();
                        (obj.countdownTextView).setVisibility(8);
                    }
                    String str = countdownSaleStore.discountText();
                    // The discount text is shown whenever the layout has that view, whether or not
                    // a countdown is running.
                    if (obj.discountTextView != null) {
                        (obj.discountTextView).setText(str);
                        (obj.discountTextView).setVisibility(0);
                    }
                }

                return;
            }
            case 4: {
                // The same handling as kind 3, applied to the welcome-page ad layout.
                SaleStore saleStore = (SaleStore) object;
                if (saleStore instanceof CountdownSaleStore) {
                    CountdownSaleStore countdownSaleStore = (CountdownSaleStore) saleStore;
                    Long timer = countdownSaleStore.endTime;
                    NativeAdsLayoutWelcomePage obj = (NativeAdsLayoutWelcomePage) this.target;
                    if (timer != null && countdownSaleStore.isCountingDown()) {

                        obj.setTimer(timer);
                    } else if (obj.timer != null) {

                        (obj.timer).cancel();
                        (obj.countdownTextView).setVisibility(8);
                    }
                    String str = countdownSaleStore.discountText();
                    if (obj.discountTextView != null) {
                        (obj.discountTextView).setText(str);
                        (obj.discountTextView).setVisibility(0);
                    }
                }

                return;
            }
            case 5: {
                Boolean isPurchased = (Boolean) object;
                String str = _LifecycleAdsView.TAG;
                boolean purchased = isPurchased.booleanValue();
                _LifecycleAdsView obj = (_LifecycleAdsView) this.target;

                // Ads are created while not purchased and torn down once purchased.
                if (!purchased) {

                    obj.createAdsInternal();
                } else {

                    obj.destroyAdsInternal();
                }

                return;
            }


            case 7: {
                Integer state = (Integer) object;
                // A null state is treated as 0.
                if (state == null) state = 0;

                int stateValue = state.intValue();

                CityManagementViewHolder obj = (CityManagementViewHolder) this.target;

                // States 1 and 2 hide the state icon view and show the other view. Every other
                // state shows the icon view instead.
                if (stateValue != 2 && state.intValue() != 1) {

                    ((CachedImageView) obj.binding.d_3).setVisibility(0);
                    q4 binding = obj.binding;
                    ((CachedImageView) binding.e).setVisibility(8);

                    // The locating animation is refreshed in both branches, after the visibility
                    // switch.
                    CityManagementViewHolder.updateLocatingAnimation(obj);

                    // Only 0, 3 and 4 set an icon; other values keep the image the view last had.
                    switch (state) {

                        case 0:
                            ((CachedImageView) binding.d_3).setImageResource(DrawableIds.ic_ac_management_locate_idle);
                            return;

                        case 3:
                            ((CachedImageView) binding.d_3).setImageResource(DrawableIds.ic_ac_management_locate_succeed);
                            return;

                        case 4:
                            ((CachedImageView) binding.d_3).setImageResource(DrawableIds.ic_ac_management_locate_failed);
                            return;
                    }

                } else {

                    ((CachedImageView) obj.binding.d_3).setVisibility(8);
                    ((CachedImageView) obj.binding.e).setVisibility(0);

                    CityManagementViewHolder.updateLocatingAnimation(obj);
                }
                return;
            }
            case 8: {
                Integer state = (Integer) object;
                FeedbackActivity obj = (FeedbackActivity) this.target;
                // Any loading dialog is dismissed before the result is reported.
                Dialog view = obj.loadingDialog;
                if (view != null) {

                    view.dismiss();
                }

                // 0 means success, shown as a toast before the activity finishes. A value of -1 or
                // null shows a failure toast, and any other code only dismisses the dialog.
                if (state != null) {
                    if (state.intValue() == 0) {
                        Toast.makeText(obj, StringIds.fenvaro_your_feedback_useful, Toast.LENGTH_SHORT).show();
                        obj.finish();
                    } else if (state.intValue() == -1) {
                        Toast.makeText(obj, StringIds.feedback_failed, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(obj, StringIds.feedback_failed, Toast.LENGTH_SHORT).show();
                }
                return;
            }
            case 9: {
                ArrayList earthquakeItems = (ArrayList) object;
                EarthquakeReportCardHolder obj = (EarthquakeReportCardHolder) this.target;

                ((ContentLoadingProgressBar) ((DialogViewHolder) obj.binding).progressBar).setVisibility((earthquakeItems.isEmpty() ? 0 : 8));

                DialogViewHolder binding = (DialogViewHolder) obj.binding;

                // Four fixed slots are bound from the same list by index, 0 to 3, through
                // bindFullItem.
                EarthquakeReportCardHolder.bindFullItem(obj, earthquakeItems, 0, (JmaDetailBinding) binding.firstItem);

                EarthquakeReportCardHolder.bindFullItem(obj, earthquakeItems, 1, (JmaDetailBinding) binding.secondItem);

                EarthquakeReportCardHolder.bindFullItem(obj, earthquakeItems, 2, (JmaDetailBinding) binding.thirdItem);

                EarthquakeReportCardHolder.bindFullItem(obj, earthquakeItems, 3, (JmaDetailBinding) binding.fourthItem);

                return;
            }
            case 10: {
                ArrayList earthquakeReports = (ArrayList) object;
                // The same empty-list-shows-progress rule, after which the whole list goes to the
                // page adapter.
                JmaReportPageHolder obj = (JmaReportPageHolder) this.target;

                ((ContentLoadingProgressBar) obj.viewBinding.progressBar).setVisibility((earthquakeReports.isEmpty() ? 0 : 8));

                (obj.adapter).setItems(earthquakeReports, false);

                return;
            }

            case 11: {
                ArrayList earthquakeItems = (ArrayList) object;
                // A compact variant: the first view of the binding acts as the progress bar, and
                // only two slots, indices 0 and 1, are bound through bindShortItem.
                EarthquakeReportCardHolder obj = (EarthquakeReportCardHolder) this.target;

                ((ContentLoadingProgressBar) ((FourViewBinding) obj.binding).firstView).setVisibility((earthquakeItems.isEmpty() ? 0 : 8));

                FourViewBinding binding = (FourViewBinding) obj.binding;

                EarthquakeReportCardHolder.bindShortItem(obj, earthquakeItems, 0, (JmaDetailBinding) binding.secondView);

                EarthquakeReportCardHolder.bindShortItem(obj, earthquakeItems, 1, (JmaDetailBinding) binding.thirdView);

                return;
            }

            // Covers kind 6, kinds above 11 and negative kinds, casting the target to a
            // volcano-earthquake page holder.
            default: {
                ArrayList earthquakeReports = (ArrayList) object;
                VolcanoEarthquakePageHolder obj = (VolcanoEarthquakePageHolder) this.target;

                obj.progressBar.setVisibility((earthquakeReports.isEmpty() ? 0 : 8));

                (obj.adapter).setItems(earthquakeReports, false);

                return;
            }
        }

    }
}
