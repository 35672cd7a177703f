package app.weather.holder;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.city.CityDataManager;
import app.city.FlagTask;

/**
 * The update status of the city page the main screen shows: the page's status bar
 * (fg_weather_div_loading) with its icon and text, which CityStateObserver keeps in step with the
 * city's forecast updates.
 */
public final class RefreshIndicator {
    public final MainFragment fragment;

    public RefreshIndicator(MainFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Shows the status bar of the shown city page with the current state of the city's data type
     * type (its flag bit, 8 the forecasts). Does nothing before the pager has a bound page.
     */
    public void showState(int type) {
        if (fragment.viewPager == null || fragment.adapter == null) {
            return;
        }
        int position = fragment.viewPager.getCurrentItem();
        for (ForecastListController page : fragment.adapter.attachedPages) {
            CityDataManager city = page.location;
            if (page.lastIndex != position || city == null) {
                continue;
            }
            FlagTask[] tasks = {city.cityTask, city.alarmTask, city.searchTask, city.favoriteTask,
                    city.listTask, city.detailTask, city.refreshTask};
            for (FlagTask task : tasks) {
                if (task.type == type) {
                    // The page's own observer sets the text and the icon spin for the state.
                    page.adapterListener.onChanged(task.liveData.current());
                }
            }
            ((ConstraintLayout) page.binding.statusBar).setVisibility(View.VISIBLE);
            return;
        }
    }
}
