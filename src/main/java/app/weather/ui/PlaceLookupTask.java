/*
 * Finds the city at a given latitude and longitude, copies its region fields onto a list of
 * cities, and starts a data update for that list. It then hands the result to the main thread. run
 * does the lookup, copies the fields, appends the found city, waits on the update and posts the
 * outcome. The listener is held only weakly.
 */
package app.weather.ui;

import android.os.Handler;
import android.os.Looper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import app.city.CityDataManager;
import app.city.CityListManager;
import app.city.CityRepository;
import app.city.UpdateRequest;
import model.CityInfo;

public final class PlaceLookupTask implements Runnable {
    public final ArrayList targets;
    public final double latitude;
    public final double longitude;
    /**
     * Held as a WeakReference, so this task does not keep the listener reachable.
     */
    public final WeakReference listenerRef;
    public UpdateRequest pending;
    public boolean cancelled = false;

    public PlaceLookupTask(ArrayList targets, double latitude, double longitude, MapSearchHolder listener) {
        this.targets = targets;
        this.latitude = latitude;
        this.longitude = longitude;
        listenerRef = new WeakReference(listener);
    }

    @Override
    public final void run() {
        double latitude = this.latitude;
        double longitude = this.longitude;
        CityInfo cityInfo;
        cityInfo = CityRepository.findCityByLocation(latitude, longitude);
        // cancelled is checked only here, right after the lookup; the later steps ignore it.
        if (cancelled) return;
        if (cityInfo == null) {
            new Handler(Looper.getMainLooper()).post(new MainThreadTask(this, 18));
            return;
        }
        // Copy the region fields of the looked-up city onto every target city.
        ArrayList targetsList = (ArrayList) targets;
        for (int i = 0; i < targetsList.size(); i++) {
            CityInfo target = (CityInfo) targetsList.get(i);
            target.countryCode = cityInfo.countryCode;
            target.countryName = cityInfo.countryName;
            target.admin1Code = cityInfo.admin1Code;
            target.admin1Name = cityInfo.admin1Name;
            target.admin2Code = cityInfo.admin2Code;
            target.admin2Name = cityInfo.admin2Name;
            target.admin3Code = cityInfo.admin3Code;
            target.admin3Name = cityInfo.admin3Name;
        }
        // The found city is appended after the copy. With an empty targets list it becomes element
        // 0, and so it is the city passed to requestUpdate.
        targetsList.add(cityInfo);
        cityInfo.latitude = latitude;
        cityInfo.longitude = longitude;
        // The request is kept in the public pending field while awaitResult waits on it.
        pending = CityListManager.requestUpdate((CityInfo) targetsList.get(0), null, false, false, 0, null);
        CityDataManager cityDataManager = pending.awaitResult();
        new Handler(Looper.getMainLooper()).post(new androidx.work.f0_2(8, this, cityDataManager));
    }
}
