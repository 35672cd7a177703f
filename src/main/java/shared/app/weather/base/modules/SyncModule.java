package shared.app.weather.base.modules;

import app.city.CityDataManager;
import app.city.CityListManager;

import fenvaro.app.weather.app_base.service.WeatherServiceBase;

/**
 * Keeps the saved cities' forecasts fresh: on every start, each city whose data is out of date is
 * refreshed. The check runs on the service's executor.
 */
public class SyncModule extends ServiceModule {
    /**
     * Set while a check is queued or running; stop clears it, so a check still queued does nothing.
     */
    public volatile boolean active;

    public final Runnable syncTask = new Runnable() {
        @Override
        public void run() {
            // Waits for a city list reload that is under way, so the check sees the whole list.
            CityListManager.waitForReload();
            for (Object item : CityListManager.getCities()) {
                if (!active) {
                    return;
                }
                CityDataManager city = (CityDataManager) item;
                int stale = city.resolveFlags();
                if (stale != 0) {
                    city.dispatchUpdate(stale);
                }
            }
        }
    };

    public SyncModule(WeatherServiceBase service) {
        super(service);
    }

    @Override
    public void start() {
        active = true;
        service.executor.execute(syncTask);
    }

    @Override
    public void stop() {
        active = false;
    }
}
