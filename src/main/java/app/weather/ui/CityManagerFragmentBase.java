/*
 * Drives a city-management screen. onShow sets up a looping shimmer animator, subscribes two
 * observers and registers an "addCity" fragment-result listener tied to the view lifecycle, and
 * onHide dismisses any pending dialog and undoes those steps. onVisible adds drag-to-reorder to
 * the list, so listAdapter and recyclerView must be set first. onCreate submits a city tree load
 * to a shared executor, and onDestroy empties the shared CityRepository.cache. updateCityCounts
 * splits a city list into current-location and other entries and writes the total and the limit
 * into the title.
 */
package app.weather.ui;

import android.animation.ValueAnimator;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;
import android.view.animation.LinearInterpolator;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import animation.ViewAnimatorUpdateListener;
import app.city.CityChangeEvent;
import app.city.CityDataManager;
import app.city.CityListManager;
import app.city.CityRepository;
import app.city.CityTreeLoadTask;
import app.city.SharedStateHolder;
import app.city.WeatherContext;
import app.dispatch.CityManagementAdapter;
import app.city.StringIds;
import app.ui.BaseLoadingFragment;
import app.ui.dialog.WindForceDialog;
import app.ui.handler.DelayedAction;

import fenvaro.lib.weather.base.base_activity.WeatherActivityBase;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;

public abstract class CityManagerFragmentBase extends BaseLoadingFragment<WeatherActivityBase> {
    public CityManagementAdapter listAdapter;
    public RecyclerView recyclerView;

    /**
     * Animates from 0 to 1. onShow adds one update listener and onHide removes them all, so
     * listeners don't pile up across show and hide cycles.
     */
    public final ValueAnimator shimmerAnimator = ValueAnimator.ofFloat(0, 1);
    public boolean isAnimating = false;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());


    public CityManagerFragmentBase() {
        new Handler(Looper.getMainLooper());
    }


    @Override
    public final void onShow() {
        shimmerAnimator.setDuration(2000);
        // A repeat count of -1 is ValueAnimator.INFINITE, so the two-second sweep loops until
        // onHide cancels it, and the linear interpolator keeps it at an even speed.
        shimmerAnimator.setRepeatCount(-1);
        shimmerAnimator.setInterpolator(new LinearInterpolator());
        shimmerAnimator.addUpdateListener(new ViewAnimatorUpdateListener(this, 5));
        SharedStateHolder.liveDataHolder.observeAlways(this.locationListener);
        CityListManager.cityListLiveData.observeAlways(settingsListener);

        // 以视图生命周期注册 "addCity" 结果监听，并移除旧的监听
        FragmentManager parentFragmentManager = getParentFragmentManager();
        // getViewLifecycleOwner throws if the fragment has no view, so onShow must run only while
        // the view exists.
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        Lifecycle lifecycle = viewLifecycleOwner.getLifecycle();
        // Registration is skipped once the view lifecycle is destroyed. Otherwise the listener
        // stays bound until the view is destroyed or onHide clears it.
        if (lifecycle.getCurrentState() != Lifecycle.State.DESTROYED) {
            parentFragmentManager.setFragmentResultListener("addCity", viewLifecycleOwner, addCityAction);
        }
    }

    @Override
    public final void onHide() {
        final WindForceDialog task = this.pendingTask;
        if (task != null) {
            task.dismiss();
        }

        // [清理1] 停止并清理动画
        shimmerAnimator.cancel();
        shimmerAnimator.removeAllUpdateListeners();
        shimmerAnimator.removeAllListeners();

        // [清理2] 移除监听及 "addCity" 结果监听
        SharedStateHolder.liveDataHolder.stopObserving(this.locationListener);
        CityListManager.cityListLiveData.stopObserving(settingsListener);
        // Clears by key, so it removes the "addCity" listener that onShow registered even while
        // its view lifecycle is still active.
        getParentFragmentManager().clearFragmentResultListener("addCity");
    }

    @Override
    public final void onVisible() {
        // 将拖拽排序的 ItemTouchHelper 绑定到列表
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(listAdapter.dragCallback);
        RecyclerView view = recyclerView;
        itemTouchHelper.attachToRecyclerView(view);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        HashMap cache = CityRepository.cache;
        WeakReference reference = new WeakReference<>(null);
        // Submits the load as a task to WeatherContext.executor rather than calling it here.
        WeatherContext.executor.execute(new CityTreeLoadTask(1, reference));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        HashMap cache = CityRepository.cache;
        // Clears under the map's own monitor, so code that synchronizes on the same map never sees
        // it half cleared.
        synchronized (cache) {
            cache.clear();
        }
    }

    public WindForceDialog pendingTask;
    public CityDataManager selectedCity;
    public final FragmentObserver locationListener = new FragmentObserver(this, NO_FLAGS);
    public CityChangeEvent lastChange = null;

    public final FragmentObserver settingsListener = new FragmentObserver(this, 1);


    public final MainThreadTask refreshRunnable = new MainThreadTask(this, 15);
    public final DelayedAction addCityAction = new DelayedAction(this, 20);
    public static final int NO_FLAGS;

    static {
        NO_FLAGS = 0;
    }

    public int favoriteCount, normalCount;
    public Toast toast;


    public AppCompatTextView titleView;
    public AppCompatTextView subtitleView;
    public AppCompatImageView firstIcon;
    public AppCompatImageView secondIcon;
    /**
     * Both counts are reset first, so an empty manager leaves them at zero. Entries whose
     * request.currentLocation is true go to favoriteCount and the rest go to normalCount, and the
     * counts update even when titleView is null. Example: one current-location entry and three
     * others give a title suffix of (4/11), because the limit is favoriteCount plus 10. With no
     * entries, only the plain string is shown.
     */
    public void updateCityCounts(ArrayList<CityDataManager> normalCities) {
        favoriteCount = 0;
        normalCount = 0;
        if (CityListManager.getCityCount() > 0) {
            for (int i = 0; i < normalCities.size(); i++) {
                if (normalCities.get(i).request.currentLocation) {
                    favoriteCount++;
                } else {
                    normalCount++;
                }
            }
        }
        if (titleView != null) {
            if (favoriteCount + normalCount == 0) {
                titleView.setText(StringIds.w_Manager_Locations);
            } else {
                titleView.setText(getString(StringIds.w_Manager_Locations) + "(" + (favoriteCount + normalCount) + "/" + (favoriteCount + 10) + ")");
            }
        }
    }

    public int scrollOffset;
    public int dragState;
    public int lastWidth;
    /**
     * Locate icon shown after a failed locate; scrollOffset holds the idle icon and lastWidth the
     * succeeded one.
     */
    public int failedIconRes;
    /**
     * Set when the user asks to locate; the located city is then shown once when locating succeeds.
     */
    public boolean locationRequested;
}
