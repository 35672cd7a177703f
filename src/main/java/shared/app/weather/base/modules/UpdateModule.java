package shared.app.weather.base.modules;

import androidx.lifecycle.Observer;

import app.city.CityChangeEvent;
import app.city.CityListManager;

import fenvaro.app.weather.app_base.service.WeatherServiceBase;

/**
 * Follows the saved city list while the service lives: once the list has been loaded or changed
 * (a city added, replaced, deleted, moved or renamed), all modules restart, so the notification,
 * alerts, push and widgets show the cities as they are now.
 */
public class UpdateModule extends ServiceModule {
    /**
     * Set when the list already holds a value as observing starts; that value is delivered at
     * once and skipped, so only later changes count.
     */
    public boolean skipFirst;

    public final Observer<Object> cityListObserver = new Observer<Object>() {
        @Override
        public void onChanged(Object value) {
            if (skipFirst) {
                skipFirst = false;
                return;
            }
            // Type -1 marks a reload that has only begun.
            if (value instanceof CityChangeEvent && ((CityChangeEvent) value).type > 0) {
                service.stopModules();
                service.startModules();
            }
        }
    };

    public UpdateModule(WeatherServiceBase service) {
        super(service);
    }

    @Override
    public void onCreate() {
        skipFirst = CityListManager.cityListLiveData.getValue() != null;
        CityListManager.cityListLiveData.observeForever(cityListObserver);
    }

    @Override
    public void onDestroy() {
        CityListManager.cityListLiveData.removeObserver(cityListObserver);
        super.onDestroy();
    }
}
