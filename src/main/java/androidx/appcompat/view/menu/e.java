package androidx.appcompat.view.menu;

import android.view.View;

import app.dispatch.CityManagementViewHolder;
import app.weather.holder.ForecastListController;
import app.weather.holder.WeatherIconAnimator;
import fenvaro.lib.weather.ui_helper.scene_helper.radar_map._GoWeatherMapView;

/**
 * Attach listeners of the app that run a view's looping animator only while the view is in a
 * window, picked by kind: 2 the radar map's progress animator, 3 a city page's update icon spin,
 * 4 a city management row's locating animator.
 */
public final class e implements View.OnAttachStateChangeListener {
    public final Object owner;
    public final int kind;

    public e(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onViewAttachedToWindow(View view) {
        switch (kind) {
            case 2:
                ((_GoWeatherMapView) owner).progressAnim.start();
                break;
            case 3: {
                // The spin resumes only for a page that is bound and still updating.
                WeatherIconAnimator animator = ((ForecastListController) owner).animator;
                if (animator.active && animator.running) {
                    animator.spinAnimator.start();
                }
                break;
            }
            case 4:
            default:
                // Starts the animator only when the locating icon is shown.
                CityManagementViewHolder.updateLocatingAnimation((CityManagementViewHolder) owner);
                break;
        }
    }

    @Override
    public void onViewDetachedFromWindow(View view) {
        switch (kind) {
            case 2:
                ((_GoWeatherMapView) owner).progressAnim.cancel();
                break;
            case 3:
                ((ForecastListController) owner).animator.spinAnimator.cancel();
                break;
            case 4:
            default: {
                CityManagementViewHolder holder = (CityManagementViewHolder) owner;
                if (holder.locatingAnimator != null) {
                    holder.locatingAnimator.cancel();
                }
                break;
            }
        }
    }
}
