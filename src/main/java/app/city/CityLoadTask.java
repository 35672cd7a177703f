package app.city;

import java.util.concurrent.Callable;

/**
 * Builds the CityDataManager of a saved city for CityListManager.reloadCities when it loads the
 * cities in parallel (kind 2).
 */
public final class CityLoadTask implements Callable {
    public final model.CityUpdateRequest request;
    public final int kind;

    public CityLoadTask(model.CityUpdateRequest request, int kind) {
        this.request = request;
        this.kind = kind;
    }

    @Override
    public Object call() {
        return new CityDataManager(request, CityListManager.dataSource, CityListManager.weatherSource, false);
    }
}
