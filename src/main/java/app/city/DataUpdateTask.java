/*
 * Adds one chosen city to CityListManager on a worker thread and reports the outcome through its
 * UpdateRequest. Unless the new manager's city or favorite list is empty, the request was
 * cancelled, or the weather source changed, the manager is inserted under CityListManager.lock, an
 * ADD or REPLACE event is posted, and the request is saved. Rejected requests go to
 * CityListManager.loadSavedLocation instead. complete then receives either the manager or null.
 */
package app.city;

import java.util.ArrayList;

public final class DataUpdateTask implements Runnable {
    public final model.CityInfo cityInfo;
    public final ArrayList cityList;
    public final boolean replaceExisting;
    public final boolean appendMode;
    public final int sourceType;
    public final UpdateRequest request;


    @Override
    public void run() {
        model.CityInfo info = this.cityInfo;
        // Takes a new id even if the city is later rejected; the sort index is 100, and the key,
        // list and flags come from this task.
        model.CityUpdateRequest req =
                new model.CityUpdateRequest(
                        CityListManager.nextCityId(),
                        100,
                        info.key,
                        this.replaceExisting,
                        this.cityList,
                        info.name,
                        this.appendMode,
                        info.latitude,
                        info.longitude,
                        info.timeZoneId,
                        info.countryName,
                        info.countryCode,
                        info.adminArea,
                        info.subAdminArea,
                        info.locality,
                        info.postalCode,
                        info.source,
                        info.sourceKey,
                        info.englishName,
                        info.localName,
                        info.extra,
                        null
                );

        CityListManager.waitForReload();
        CityDataManager added = null;
        if (!UpdateRequest.isFinished(this.request)) {
            CityDataManager manager = new CityDataManager(req, CityListManager.dataSource, CityListManager.weatherSource, true);
            if (manager.getCityCopy().isEmpty() || manager.getFavoriteCopy().isEmpty()) {
                CityListManager.loadSavedLocation(manager.request);
            } else if (!UpdateRequest.requestCancel(this.request)) {
                CityListManager.loadSavedLocation(manager.request);
            } else {
                synchronized (CityListManager.lock) {
                    // The manager was built with the weatherSource read earlier; if a different
                    // source was set in the meantime, the manager is rejected.
                    if (CityListManager.weatherSource != manager.sourceSet) {
                        CityListManager.loadSavedLocation(manager.request);
                    } else {
                        if (this.appendMode) {
                            // Drop the located city and any city with the same id, then put the new one first
                            boolean replaced = false;
                            synchronized (CityListManager.cities) {
                                ArrayList cities = CityListManager.cities;
                                int length = cities.size();
                                for (int i = 0; i < length; i++) {
                                    CityDataManager existing = (CityDataManager) cities.get(i);
                                    if (existing.request.currentLocation || existing.request.id == this.sourceType) {
                                        cities.remove(existing);
                                        existing.markUpdated();
                                        // Stepping i and length back keeps the element that slid
                                        // into slot i from being skipped. With [A located, B],
                                        // removing A at index 0 leaves B at index 0, which the
                                        // next pass checks.
                                        --i;
                                        --length;
                                        CityListManager.loadSavedLocation(existing.request);
                                        replaced = true;
                                    }
                                }
                                // The new city goes first; the event is REPLACE if any city was
                                // dropped and ADD otherwise.
                                cities.add(0, manager);
                            }
                            if (replaced) {
                                CityListManager.cityListLiveData.post(new CityChangeEvent(3));
                            } else {
                                CityListManager.cityListLiveData.post(new CityChangeEvent(2));
                            }
                        } else {
                            synchronized (CityListManager.cities) {
                                CityListManager.cities.add(manager);
                            }
                            CityListManager.cityListLiveData.post(new CityChangeEvent(2));
                        }

                        // Saved only after the in-memory list holds it, still under
                        // CityListManager.lock.
                        CityListManager.dataSource.save(req);
                        added = manager;
                    }
                }
            }
        }

        // added is null on every rejected path, and complete passes that on as a failure.
        if (!UpdateRequest.isFinished(this.request)) {
            UpdateRequest.complete(this.request, added);
        }
    }

    public DataUpdateTask(model.CityInfo cityInfo, ArrayList cityList, boolean replaceExisting, boolean appendMode, int sourceType, UpdateRequest request) {
        this.cityInfo = cityInfo;
        this.cityList = cityList;
        this.replaceExisting = replaceExisting;
        this.appendMode = appendMode;
        this.sourceType = sourceType;
        this.request = request;
    }
}
