/*
 * Runs one of several deferred steps, each given by the kind code in a. c holds the target the
 * step acts on and b holds the payload, usually a result made elsewhere. Most kinds read a weak
 * reference and drop the result when its receiver is gone. The default kind blocks on two
 * CitySearchTask futures and merges their lists. It then posts a new kind-28 runner to the main
 * looper with itself as target, and kind 28 passes the list to the listener the default runner
 * refers to.
 */
package androidx.work;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;

import fenvaro.app.weather.weather_01.cos_view.NativeAdsLayoutW1;
import fenvaro.lib.weather.base.base_activity.CitySearchActivityBase;
import fenvaro.lib.weather.base.base_activity.MapSearchActivity;
import fenvaro.lib.weather.ui_helper.activity.AirQualityMapActivity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

/** Runnable whose work is selected by the kind code passed at construction. */
public final class f0_2 implements Runnable {
    /**
     * Kind code tested by run's switch; any value not matched there runs the default
     * search-and-merge branch.
     */
    public final int a;
    /**
     * Target object; its expected type depends on the kind, for example a task holding a weak
     * reference or a view holder.
     */
    public final Object c;
    /**
     * Payload; for the default kind this is the query string, and kind 28 later reads it back from
     * the runner in c.
     */
    public Object b;

    /**
     * Arguments go in the order kind, target, payload; the other constructor takes the payload
     * first.
     */
    public f0_2(int kind, Object target, Object payload) {
        this.a = kind;
        this.c = target;
        this.b = payload;
    }

    /**
     * Every branch casts c and b to the types its kind expects, so a runner built with a
     * mismatched kind and objects fails with ClassCastException when run.
     */
    @Override
    public final void run() {
        // Loop index used only by the default kind's merge; the other kinds never touch it.
        int i = 0;
        switch (this.a) {
            // Completes a place lookup started from the map search screen, using the
            // CityDataManager result in b.
            case 8: {
                app.weather.ui.PlaceLookupTask task = (app.weather.ui.PlaceLookupTask) this.c;
                app.weather.ui.MapSearchHolder holder = (app.weather.ui.MapSearchHolder) task.listenerRef.get();
                // When the holder has been collected or the task was cancelled, nothing happens,
                // so a closed screen is not touched.
                if (holder != null && !task.cancelled) {
                    app.city.CityDataManager result = (app.city.CityDataManager) this.b;
                    MapSearchActivity activity = holder.activity;
                    // A null result means the update failed: the loader is dismissed and a short
                    // toast is shown (duration 0 is Toast.LENGTH_SHORT), and the activity stays
                    // open. Otherwise the loader is dismissed and the activity finished.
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
            // Delivers a fetched result to a PressListCallback. The callback is held weakly by the
            // DispatchRunnable in c, and its pending request string is held in the WeakHashMap of
            // the runnable's callback object.
            case 14: {
                callbacks.PressListCallback callback = (callbacks.PressListCallback) ((WeakReference) ((app.tasks.DispatchRunnable) this.c).getClient()).get();
                if (callback != null) {
                    String s;
                    // The map is used as its own lock while this callback's pending string is
                    // removed, so other code locking the same map cannot interleave.
                    synchronized ((WeakHashMap) ((androidx.work.impl.model.e) ((app.tasks.DispatchRunnable) this.c).getCallback()).a) {
                        s = (String) ((WeakHashMap) ((androidx.work.impl.model.e) ((app.tasks.DispatchRunnable) this.c).getCallback()).a).remove(callback);
                    }

                    // Delivery goes ahead only when the removed string equals the runnable's data.
                    // A callback with no entry gives null, which never matches, and the entry is
                    // consumed either way.
                    if (((String) ((app.tasks.DispatchRunnable) this.c).getData()).equals(s)) {
                        Object result = this.b;
                        // A null payload fails the callback whatever its kind.
                        if (result == null) {
                            callback.onFailure();
                        } else {
                            // callback.kind selects the receiver: 0 and 1 add map markers, 2 and 3
                            // update list refreshers, and any other value updates a text card with
                            // a String payload.
                            switch (callback.kind) {
                                case 0: {
                                    ArrayList list = (ArrayList) result;

                                    // Readings with a negative value get no marker. Example:
                                    // values 42.0 and -1.0 produce one marker.
                                    for (int index = 0; index < list.size(); ++index) {
                                        aqidata.StationReading item = (aqidata.StationReading) list.get(index);
                                        double value = item.value;
                                        if (value >= 0.0) {
                                            AirQualityMapActivity activity = (AirQualityMapActivity) callback.owner;
                                            mapcontrol.MapController mapController = activity.mapController;
                                            int color = weatherutil.AqiLevels.colorOf(value);
                                            double levelValue = item.value;
                                            String label = weatherutil.AqiLevels.labelOf(levelValue);
                                            int levelRes;
                                            // Maps the color returned by levelColor to a level
                                            // string resource. Any color not listed falls back to
                                            // levelNoData, the same as the explicit -4408132 case.
                                            switch (weatherutil.AqiLevels.levelColor(0, levelValue)) {
                                                case -14953316:
                                                    levelRes = weatherutil.AqiLevels.levelGood;
                                                    break;
                                                case -6608567:
                                                    levelRes = weatherutil.AqiLevels.levelHazardous;
                                                    break;
                                                case -4408132:
                                                    levelRes = weatherutil.AqiLevels.levelNoData;
                                                    break;
                                                case -2476930:
                                                    levelRes = weatherutil.AqiLevels.levelVeryUnhealthy;
                                                    break;
                                                case -1424059:
                                                    levelRes = weatherutil.AqiLevels.levelUnhealthy;
                                                    break;
                                                case -537270:
                                                    levelRes = weatherutil.AqiLevels.levelModerate;
                                                    break;
                                                case -485326:
                                                    levelRes = weatherutil.AqiLevels.levelSensitive;
                                                    break;
                                                default:
                                                    levelRes = weatherutil.AqiLevels.levelNoData;
                                            }

                                            String levelName = activity.getString(levelRes);
                                            // An empty argument array is passed with every marker.
                                            Object[] args = new Object[0];
                                            double longitude = item.longitude;
                                            String name = item.name;
                                            mapController.addMarker(item.latitude, longitude, color, label, levelName, name, args);
                                        }
                                    }
                                    break;
                                }
                                // Same marker logic as kind 0, but the owner is an
                                // AirQualityMapCard and the level name comes from the card's
                                // context.
                                case 1: {
                                    ArrayList list = (ArrayList) result;
                                    list.size();

                                    for (int index = 0; index < list.size(); ++index) {
                                        aqidata.StationReading item = (aqidata.StationReading) list.get(index);
                                        double value = item.value;
                                        if (value >= 0.0) {
                                            airquality.AirQualityMapCard panel = (airquality.AirQualityMapCard) callback.owner;
                                            mapcontrol.MapController mapController = panel.mapController;
                                            int color = weatherutil.AqiLevels.colorOf(value);
                                            double levelValue = item.value;
                                            String label = weatherutil.AqiLevels.labelOf(levelValue);
                                            int levelRes;
                                            switch (weatherutil.AqiLevels.levelColor(0, levelValue)) {
                                                case -14953316:
                                                    levelRes = weatherutil.AqiLevels.levelGood;
                                                    break;
                                                case -6608567:
                                                    levelRes = weatherutil.AqiLevels.levelHazardous;
                                                    break;
                                                case -4408132:
                                                    levelRes = weatherutil.AqiLevels.levelNoData;
                                                    break;
                                                case -2476930:
                                                    levelRes = weatherutil.AqiLevels.levelVeryUnhealthy;
                                                    break;
                                                case -1424059:
                                                    levelRes = weatherutil.AqiLevels.levelUnhealthy;
                                                    break;
                                                case -537270:
                                                    levelRes = weatherutil.AqiLevels.levelModerate;
                                                    break;
                                                case -485326:
                                                    levelRes = weatherutil.AqiLevels.levelSensitive;
                                                    break;
                                                default:
                                                    levelRes = weatherutil.AqiLevels.levelNoData;
                                            }

                                            String levelName = panel.context.getString(levelRes);
                                            Object[] args = new Object[0];
                                            double longitude = item.longitude;
                                            String name = item.name;
                                            mapController.addMarker(item.latitude, longitude, color, label, levelName, name, args);
                                        }
                                    }
                                    break;
                                }
                                case 2: {
                                    ArrayList list = (ArrayList) result;
                                    app.weather.scene2.PressListRefresher unused = app.weather.scene2.PressListRefresher.instance;
                                    // Only a non-null, non-empty list updates the refresher: it
                                    // records the fetch time, posts the list to pressListData and
                                    // clears fetching.
                                    if (list != null && !list.isEmpty()) {
                                        long currentTimeMillis = System.currentTimeMillis();
                                        app.weather.scene2.PressListRefresher refresher = (app.weather.scene2.PressListRefresher) callback.owner;
                                        refresher.lastFetchTime = currentTimeMillis;
                                        refresher.pressListData.post(list);
                                        refresher.fetching = false;
                                    } else {
                                        // For a null or empty list, lastFetchTime and fetching are
                                        // left as they were; only onFailure runs.
                                        callback.onFailure();
                                    }
                                    break;
                                }
                                // Same flow as kind 2, applied to the earthquake list refresher
                                // and its listData.
                                case 3: {
                                    ArrayList list = (ArrayList) result;
                                    app.weather.scene2.EarthquakeListRefresher unused = app.weather.scene2.EarthquakeListRefresher.instance;
                                    if (list != null && !list.isEmpty()) {
                                        long currentTimeMillis = System.currentTimeMillis();
                                        app.weather.scene2.EarthquakeListRefresher refresher = (app.weather.scene2.EarthquakeListRefresher) callback.owner;
                                        refresher.lastFetchTime = currentTimeMillis;
                                        refresher.listData.post(list);
                                        refresher.fetching = false;
                                    } else {
                                        callback.onFailure();
                                    }
                                    break;
                                }
                                // Text kind: b must be a String and the owner a TextCard.
                                default: {
                                    String text = (String) result;
                                    cards.TextCard refresher = (cards.TextCard) callback.owner;
                                    // Text is replaced only when the new text is strictly longer.
                                    // Example: current length 10 with new length 8 leaves the view
                                    // unchanged, while new length 12 replaces it.
                                    if (((AppCompatTextView) refresher.binding.textView).length() < text.length()) {
                                        ((AppCompatTextView) refresher.binding.textView).setText(text);
                                    }
                                }
                            }
                        }
                    }
                }
                return;
            }
            // b is a Consumer and receives c.
            case 16:
                ((androidx.core.util.Consumer) this.b).accept(this.c);
                return;
            // Binds the ad layout, held in field c of the c_2 in b, to the lifecycle of the view
            // holder's host in c.
            case 23:
                ((NativeAdsLayoutW1) ((androidx.work.impl.model.c_2) this.b).c)
                        .bindLifecycle(((app.weather.holder.CardViewHolder) this.c).host.getLifecycle());
                return;
            // Passes the list in b to the CityTreeLoadTask's weakly held handler under the key
            // "TopCityList"; a collected handler gets nothing.
            case 26: {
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
                    // A finishing activity is left alone, and so is a null city in b.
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
            case 28: {
                // c is the default-kind runner that posted this one. Its c must be a WeakReference
                // to a CitySearchResultHandler and its b the query, which becomes the key for the
                // delivered results.
                f0_2 dispatched = (f0_2) this.c;
                app.weather.ui.CitySearchResultHandler listener = (app.weather.ui.CitySearchResultHandler) ((WeakReference) dispatched.c).get();
                if (listener != null) {
                    listener.deliverResults((String) dispatched.b, (ArrayList) this.b);
                }
                return;
            }
            default: {
                // Default kind. Submits CitySearchTask variants 0 and 1 for the query in b, so both
                // run at once. The merged list starts with variant 1's results, then adds variant
                // 0 entries not already present. It is posted to the main looper as kind 28,
                // carrying this runner.
                tasks.TaskExecutor executor = app.city.WeatherContext.executor;
                String query = (String) this.b;
                app.city.CitySearchTask task1 = new app.city.CitySearchTask(query, 0);
                // Both variants are submitted before either get is called, so they can run at the
                // same time on the executor's service; each get then blocks this thread until that
                // variant finishes.
                Future future = executor.service.submit(task1);
                app.city.CitySearchTask task2 = new app.city.CitySearchTask(query, 1);
                Future workFuture = executor.service.submit(task2);
                ArrayList merged = new ArrayList();

                try {
                    // Variant 1 is awaited first, and all its results go in unfiltered, so
                    // duplicates within variant 1 itself stay.
                    ArrayList results = (ArrayList) workFuture.get();
                    if (results != null) {
                        merged.addAll(results);
                    }
                } catch (InterruptedException interrupted) {
                } catch (ExecutionException error) {
                    // A failed variant throws IllegalStateException out of run, and no kind-28
                    // runner is posted. An interrupt is swallowed: that variant's results are left
                    // out and the merge carries on.
                    throw new IllegalStateException(error);
                }

                try {
                    ArrayList results = (ArrayList) future.get();
                    if (results != null) {
                        // Example: variant 1 gives (K1,A) and variant 0 gives (K1,A), (K1,B),
                        // (K1,B). The merged list is (K1,A), (K1,B), because the second (K1,B)
                        // matches the entry added just before it.
                        while (i < results.size()) {
                            model.CityInfo entry = (model.CityInfo) results.get(i);
                            Iterator existing = merged.iterator();

                            boolean duplicate;
                            while (true) {
                                if (!existing.hasNext()) {
                                    duplicate = false;
                                    break;
                                }

                                model.CityInfo other = (model.CityInfo) existing.next();
                                // A duplicate needs both an equal key and an equal adminArea.
                                // Entries added earlier from this same list count too.
                                if (entry.key.equals(other.key) && entry.adminArea.equals(other.adminArea)) {
                                    duplicate = true;
                                    break;
                                }
                            }

                            if (!duplicate) {
                                // An added entry joins the list searched for the variant 0 entries
                                // after it, which is why duplicates within variant 0 are dropped
                                // too.
                                merged.add(entry);
                            }

                            ++i;
                        }
                    }
                } catch (InterruptedException interrupted) {
                } catch (ExecutionException error) {
                    throw new IllegalStateException(error);
                }

                (new Handler(Looper.getMainLooper())).post(new f0_2(28, this, merged));
            }
        }
    }

    /**
     * Sets the same three fields as the first constructor, with the arguments in the order
     * payload, kind, target.
     */
    public f0_2(Object payload, int kind, Object target, boolean unused) {
        this.a = kind;
        this.b = payload;
        this.c = target;
    }
}
