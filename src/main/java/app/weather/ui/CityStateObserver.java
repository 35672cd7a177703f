/*
 * Maps a city's update state, received as an Integer, onto a ForecastListController. Type 0
 * records the state in the main screen's pendingFlags, keyed by city id. Any other type drives the
 * refresh spinner and the status text, and shows the status bar for finished states. A null value
 * counts as state 0 in both paths.
 */
package app.weather.ui;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;

import fenvaro.lib.weather.ui_component.cos_view.text_view.FontScaleTextView;

import app.binding.ScreenBinding;
import app.city.StringIds;
import app.weather.holder.ForecastListController;
import app.weather.holder.WeatherIconAnimator;

/**
 * Observer of a city's update state for a [ForecastListController].
 *
 * <p>Type 0 stores the state on the main screen; otherwise the status text and the
 * update animation follow the state.
 */
public final class CityStateObserver implements Observer<Object> {
    
    public final int type;
    public final ForecastListController owner;

    public CityStateObserver(ForecastListController owner, int type) {
        this.type=type;
        this.owner = owner;
    }

    @Override
    public void onChanged(Object o) {
        switch (type) {
            case 0:
                onCityStateInternal((Integer) o);break;
            default:
                ForecastListController owner = this.owner;
                // The cast to int unboxes an Integer; a value of any other type throws a
                // ClassCastException.
                int state = o == null ? 0 : (int) o;
                WeatherIconAnimator animator = owner.animator;

                // The spinner starts only for state 1 and only while the animator is also active;
                // other states just clear running, and nothing in this method stops spinAnimator.
                animator.running=state ==1;
                if (animator.active && animator.running) {
                    animator.spinAnimator.start();
                }

                ScreenBinding binding = owner.binding;
                // States 0, 1, 3, 4 and 5 each pick a message; state 2 or any other value leaves
                // the current text unchanged.
                switch (state ) {
                    case 0:
                        ((FontScaleTextView) binding.textView).setText(StringIds.w_common_swipe_update);break;
                    case 1:
                        ((FontScaleTextView) binding.textView).setText(StringIds.w_common_updating_weather);break;
                    case 3:
                        ((FontScaleTextView) binding.textView).setText(StringIds.w_common_update_data_successful);break;
                    case 4:
                        ((FontScaleTextView) binding.textView).setText(StringIds.w_common_update_data_failed);break;
                    case 5:
                        ((FontScaleTextView) binding.textView).setText(StringIds.w_common_update_data_up_to_date);break;
                }

                // Only states 3, 4 and 5 show the status bar; HeaderScrollListener hides it again
                // once the first item is no longer the first visible position.
                if (state == 3 ||
                        state == 4 ||
                        state == 5) {
                    ((ConstraintLayout) binding.statusBar).setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    private void onCityStateInternal(Integer state) {
        // Without a location there is no city id to key the state by, so the state is dropped.
        if (owner.location != null) {
            if (state == null) {
                state = 0;
            }

            int cityId = owner.location.request.cityId;
            final WeatherMainFragment screen = owner.screen;
            screen.pendingFlags.put(cityId, state);
            int position = screen.viewPager.getCurrentItem();
            if (position >= 0 && position < screen.adapter.items.size()) {
                int currentItemCityId = screen.adapter.getItem(position).request.cityId;
            }
        }

    }
}
