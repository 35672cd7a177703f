package androidx.work;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.StrictMode;
import android.view.SurfaceHolder;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;


import fenvaro.app.weather.weather_01.cos_view.NativeAdsLayoutW1;
import fenvaro.lib.weather.base.base_activity.CitySearchActivityBase;
import fenvaro.lib.weather.base.base_activity.MapSearchActivity;
import fenvaro.lib.weather.ui_helper.activity.AirQualityMapActivity;

import java.lang.ref.SoftReference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.UUID;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

import kotlin.coroutines.EmptyCoroutineContext;


/** Runnable whose work is selected by the kind code passed at construction. */
public final class f0_2 implements Runnable {
    /**
     * Kind code fixed at construction; it picks the branch in run() and decides what types c and b
     * must hold.
     */
    public final int a;
    public final Object c;
    /**
     * Not final because kind 25 replaces it with each next task it runs.
     */
    public Object b;

    /**
     * target is stored in c and payload in b.
     */
    public f0_2(int kind, Object target, Object payload) {
        this.a = kind;
        this.c = target;
        this.b = payload;
    }

    /**
     * Kind 17. Looks up the spec whose id is in b and does nothing if none is found or c() is
     * false.
     */

    /**
     * Kind 20. Runs the runnable in c, then always calls c() on b under b.d, even when run throws.
     */

    @Override
    public final void run() {
        int i = 0;
        // Each kind casts c and b to its own types; a mismatch throws ClassCastException here.
        switch (this.a) {
            case 8: {
                app.weather.ui.PlaceLookupTask task = (app.weather.ui.PlaceLookupTask) this.c;
                // The callback is held weakly; a collected callback or a cancelled task drops the
                // result.
                app.weather.ui.MapSearchHolder holder = (app.weather.ui.MapSearchHolder) task.listenerRef.get();
                if (holder != null && !task.cancelled) {
                    app.city.CityDataManager result = (app.city.CityDataManager) this.b;
                    MapSearchActivity activity = holder.activity;
                    // A null result means failure: dismiss and show a toast. Otherwise dismiss and
                    // close the activity.
                    if (result == null) {
                        activity.weatherLoader.dismiss();
                        Toast.makeText(activity, app.city.StringIds.w_common_update_data_failed, 0).show();
                    } else {
                        activity.weatherLoader.dismiss();
                        activity.finish();
                    }
                }
                return;
            }
            case 14: {
                // Kind 14. The callback is held weakly; once it is collected, nothing runs.
                callbacks.PressListCallback callback = (callbacks.PressListCallback) ((WeakReference) ((app.tasks.DispatchRunnable) this.c).getClient()).get();
                if (callback != null) {
                    String s;
                    // Removing under the map's lock claims the registration. A later result for
                    // the same callback gets null from remove and is ignored.
                    synchronized ((WeakHashMap) ((androidx.work.impl.model.e) ((app.tasks.DispatchRunnable) this.c).getCallback()).a) {
                        s = (String) ((WeakHashMap) ((androidx.work.impl.model.e) ((app.tasks.DispatchRunnable) this.c).getCallback()).a).remove(callback);
                    }

                    // Delivered only when the id registered for the callback equals this request's
                    // id. A reply to a superseded request is dropped.
                    if (((String) ((app.tasks.DispatchRunnable) this.c).getData()).equals(s)) {
                        Object result = this.b;
                        // A null result is a failure for every callback kind.
                        if (result == null) {
                            callback.onFailure();
                        } else {
                            // kind decides the result type and the owner type. 0 and 1 take
                            // StationReading lists for a map, 2 and 3 take lists for a card, and
                            // any other kind takes a String.
                            switch (callback.kind) {
                                case 2: {
                                    ArrayList list = (ArrayList) result;
                                    app.weather.scene2.PressListRefresher unused = app.weather.scene2.PressListRefresher.instance;
                                    // A null or empty list counts as failure. A non-empty list
                                    // stamps lastUpdated with the current time, submits the list
                                    // and clears loading.
                                    if (list != null && !list.isEmpty()) {
                                        long currentTimeMillis = System.currentTimeMillis();
                                        app.weather.scene2.PressListRefresher refresher = (app.weather.scene2.PressListRefresher) callback.owner;
                                        refresher.lastFetchTime = currentTimeMillis;
                                        refresher.pressListData.k(list);
                                        refresher.fetching = false;
                                    } else {
                                        callback.onFailure();
                                    }
                                    break;
                                }
                                case 3: {
                                    ArrayList list = (ArrayList) result;
                                    app.weather.scene2.EarthquakeListRefresher unused = app.weather.scene2.EarthquakeListRefresher.instance;
                                    if (list != null && !list.isEmpty()) {
                                        long currentTimeMillis = System.currentTimeMillis();
                                        app.weather.scene2.EarthquakeListRefresher refresher = (app.weather.scene2.EarthquakeListRefresher) callback.owner;
                                        refresher.lastFetchTime = currentTimeMillis;
                                        refresher.listData.k(list);
                                        refresher.fetching = false;
                                    } else {
                                        callback.onFailure();
                                    }
                                    break;
                                }
                            }
                        }
                    }
                }
                return;
            }
            case 16:
                ((androidx.core.util.Consumer) this.b).accept(this.c);
                return;
            case 23:
                ((NativeAdsLayoutW1) ((androidx.work.impl.model.c_2) this.b).c)
                        .bindLifecycle(((app.weather.holder.CardViewHolder) this.c).host.getLifecycle());
                return;
            case 26: {
                // Kind 26 always reports its list under the key "TopCityList".
                app.weather.ui.CitySearchResultHandler listener = (app.weather.ui.CitySearchResultHandler) ((app.city.CityTreeLoadTask) this.c).targetRef.get();
                if (listener != null) {
                    listener.deliverResults("TopCityList", (ArrayList) this.b);
                }
                return;
            }
            case 27: {
                app.weather.ui.CitySearchActivityHolder locateCallback = (app.weather.ui.CitySearchActivityHolder) ((app.city.CityTreeLoadTask) this.c).targetRef.get();
                if (locateCallback != null) {
                    CitySearchActivityBase activity = locateCallback.activity;
                    // Kind 27 ignores finishing activities and null results.
                    if (!activity.isFinishing()) {
                        app.city.CityNode citySearch = (app.city.CityNode) this.b;
                        // selectedCity is static and set only while null, so only the first
                        // resolved city is kept.
                        if (citySearch != null && CitySearchActivityBase.selectedCity == null) {
                            CitySearchActivityBase.selectedCity = citySearch;
                            activity.updateSelectedCityView();
                        }
                    }
                }
                return;
            }
        }
    }

    /**
     * Same fields as the first constructor, with payload first; the boolean is ignored.
     */
    public f0_2(Object payload, int kind, Object target, boolean unused) {
        this.a = kind;
        this.b = payload;
        this.c = target;
    }

    /**
     * Builds kind 19: b is the runtime and c is a new l_2(2) that receives the outcome.
     */


}
