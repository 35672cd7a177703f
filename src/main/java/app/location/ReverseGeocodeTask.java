/*
 * Turns one Location into candidate city entries and reports the outcome by posting resultTask or
 * failureTask to the main looper. run geocodes up to five addresses and keeps each new
 * sub-locality and locality name that passes LocationService.looksLikeAddress. It then finds the
 * saved city flagged currentLocation and measures its distance from the fix. Within 100 m the
 * saved candidates are merged in, and within 10 km a locality match reuses the saved city's data;
 * otherwise CityRepository supplies the metadata. The cancelled flag is checked before geocoding,
 * before the merge and after the repository lookup, and result exposes the pending UpdateRequest
 * so it can be cancelled.
 */
package app.location;

import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import app.city.CityDataManager;
import app.city.CityListManager;
import app.city.CityRepository;
import app.city.UpdateRequest;
import app.city.WeatherContext;
import model.CityInfo;
import model.CityUpdateRequest;

/**
 * Background task that reverse-geocodes a Location to a list of CityInfo objects.
 * On success merges the result with the saved current-location city and posts a
 * success callback; otherwise posts a failure callback.
 *
 * <p>Uses Android's Geocoder to convert coordinates to addresses, then compares
 * them with the saved current-location city. If that city is not nearby, the
 * location is looked up in the city repository.
 */
public final class ReverseGeocodeTask implements Runnable {

    /**
     * Posted when no usable city is produced; DelayedTask code 0 sets LocationService state 4.
     */
    public final DelayedTask failureTask;
    public final Location location;
    /**
     * Posted on success; code 1 reaches DelayedTask's default branch, which sets state 3.
     */
    public final DelayedTask resultTask;
    public final Handler handler;
    /**
     * Set by LocationService.finishTask; run checks it between stages, and DelayedTask checks it
     * again before touching service state.
     */
    public boolean cancelled;
    /**
     * Update request started by this run, kept so finishTask can cancel it; stays null when no
     * update was requested.
     */
    public UpdateRequest result;

    public ReverseGeocodeTask(Location l) {
        cancelled = false;
        location = l;
        failureTask = new DelayedTask(this, 0);
        resultTask = new DelayedTask(this, 1);
        // The handler is bound to the main looper wherever the task is constructed, so both
        // callbacks always run on the main thread.
        handler = new Handler(Looper.getMainLooper());
    }

    @Override
    public final void run() {
        // A task cancelled before it runs does nothing and posts neither callback.
        if (!cancelled) {
            CityInfo cityInfo;
            boolean matchedListEntry;
            // Candidates collected from geocoding; stays empty when the geocoder throws
            // IOException or returns no addresses.
            ArrayList list = new ArrayList();
            try {
                Geocoder geocoder = new Geocoder(WeatherContext.appContext, Locale.getDefault());
                // Asks for at most five addresses near the fix; Geocoder performs this lookup
                // synchronously.
                List<Address> result = geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 5);
                // Create candidates
                if (result != null && !result.isEmpty()) {
                    // Reads every address field; the values are not used.
                    for (Address address : result) {
                        address.getCountryCode();
                        address.getCountryName();
                        address.getAdminArea();
                        address.getSubAdminArea();
                        address.getLocality();
                        address.getSubLocality();
                        address.getThoroughfare();
                        address.getSubThoroughfare();
                        address.getFeatureName();
                    }
                    // Names already turned into candidates, so a name shared by several addresses,
                    // or by the sub-locality and locality of one address, yields only one entry.
                    HashSet seenNames = new HashSet();
                    for (Address address : result) {
                        if (address != null) {
                            LocationFinder p = LocationService.provider;
                            String subLocality = address.getSubLocality();
                            // A null or empty sub-locality fails looksLikeAddress, so it adds
                            // nothing.
                            if (!seenNames.contains(subLocality) && LocationService.looksLikeAddress(subLocality)) {
                                cityInfo = LocationService.buildLocation(address, subLocality, location);
                                list.add(cityInfo);
                                seenNames.add(subLocality);
                            }
                            // The name falls back to the sub-admin area and then to an empty
                            // string, the same order buildLocation uses for CityInfo.locality.
                            String locality = address.getLocality();
                            if (TextUtils.isEmpty(locality)) {
                                locality = address.getSubAdminArea();
                                if (TextUtils.isEmpty(locality)) {
                                    locality = "";
                                }
                            }
                            // An empty fallback fails looksLikeAddress, so an address with neither
                            // field adds no locality candidate.
                            if (!seenNames.contains(locality) && LocationService.looksLikeAddress(locality)) {
                                cityInfo = LocationService.buildLocation(address, locality, location);
                                list.add(cityInfo);
                                seenNames.add(locality);
                            }
                        }
                    }
                }
            } catch (IOException e) {
            }
            CityListManager.waitForReload();
            CityUpdateRequest geocodedCity = null;
            // Picks the first saved city whose request is flagged currentLocation; if none exists,
            // geocodedCity stays null and both distance checks are skipped.
            Iterator cityIterator = CityListManager.getCities().iterator();
            do {
                if (!cityIterator.hasNext()) {
                    break;
                }

                CityDataManager ce = (CityDataManager) cityIterator.next();
                if (ce.request.currentLocation) {
                    geocodedCity = ce.request;
                    break;
                }
            } while (true);

            boolean closeMatch = false;
            boolean geocodingSucceeded = false;
            if (geocodedCity != null) {
                double lat1 = geocodedCity.lat;
                double lon = geocodedCity.lon;
                double eLat = location.getLatitude();
                // Distance in meters on a sphere of the earth's equatorial radius
                double distMeters = Math.hypot((location.getLongitude() - lon) * 3.141592653589793 * 6378137.0 * Math.cos((lat1 + eLat) / 2.0 * 3.141592653589793 / 180.0) / 180.0, (eLat - lat1) * 3.141592653589793 * 6378137.0 / 180.0);
                // Worked example: a fix 0.01° north of the saved city gives 0.01 × π × 6378137 /
                // 180 ≈ 1113 m, inside the 10 km window but not the 100 m close match.
                if (distMeters < 10000.0) {
                    // Closer than 100 m sets closeMatch regardless of candidate names; between 100
                    // m and 10 km a match needs a candidate whose locality equals the saved one.
                    closeMatch = distMeters < 100.0;
                    Iterator candidateIterator = list.iterator();

                    do {
                        if (!candidateIterator.hasNext()) {
                            break;
                        }

                        CityInfo c = (CityInfo) candidateIterator.next();
                        // Only the locality is compared, so one matching candidate is enough; a
                        // null saved locality never matches.
                        if (c.locality.equals(geocodedCity.locality)) {
                            geocodingSucceeded = true;
                            break;
                        }
                    } while (true);
                }
            }

            // Re-checked after the geocode and list reads, so a task cancelled meanwhile skips all
            // merging and posts no callback.
            if (!cancelled) {
                // On a match, the saved city's key, region, time zone and localised names are
                // copied onto every geocoded candidate.
                if (closeMatch || geocodingSucceeded) {
                    Iterator copyIterator = list.iterator();

                    while (copyIterator.hasNext()) {
                        cityInfo = (CityInfo) copyIterator.next();
                        cityInfo.subAdminArea = geocodedCity.subAdminArea;
                        cityInfo.postalCode = geocodedCity.postalCode;
                        cityInfo.timeZoneId = geocodedCity.timeZoneId;
                        cityInfo.localName = geocodedCity.localName;
                        cityInfo.englishName = geocodedCity.englishName;
                        cityInfo.sourceKey = geocodedCity.sourceKey;
                        cityInfo.key = geocodedCity.key;
                        cityInfo.extra = geocodedCity.extra;
                        cityInfo.source = geocodedCity.source;
                    }
                }

                UpdateRequest syncWith;
                CityInfo matchedInList;
                CityDataManager existing;
                if (closeMatch) {
                    // Saved candidate list of the current-location city, used both for merging and
                    // as the size baseline below.
                    ArrayList cities = geocodedCity.getCandidates();
                    Iterator knownIterator = cities.iterator();

                    // Add the saved candidates whose names are not in the list yet
                    while (knownIterator.hasNext()) {
                        matchedInList = (CityInfo) knownIterator.next();
                        // Saved candidates without a name are never copied into list.
                        if (TextUtils.isEmpty(matchedInList.name)) {
                            continue;
                        }
                        boolean present = false;
                        Iterator listIterator = list.iterator();
                        while (listIterator.hasNext()) {
                            // Presence is decided by exact name equality, so names that differ
                            // only in case both stay.
                            if (((CityInfo) listIterator.next()).name.equals(matchedInList.name)) {
                                present = true;
                                break;
                            }
                        }
                        if (!present) {
                            list.add(matchedInList);
                        }
                    }

                    // Worked example: 2 geocoded names, 3 saved candidates, 1 shared gives list
                    // size 4 > 3, so an update follows; 1 geocoded name that is also saved gives 3
                    // = 3, and nothing changes.
                    if (list.size() > cities.size()) {
                        cityInfo = null;
                        matchedListEntry = false;
                        // When hasSelectedName is set, the merged entry whose name equals the
                        // saved name is chosen and matchedListEntry records that.
                        if (geocodedCity.hasSelectedName) {
                            Iterator selectedIterator = list.iterator();

                            while (selectedIterator.hasNext()) {
                                CityInfo c = (CityInfo) selectedIterator.next();
                                if (c.name.equals(geocodedCity.name)) {
                                    cityInfo = c;
                                    matchedListEntry = true;
                                    break;
                                }
                            }
                        }

                        if (cityInfo == null) {
                            // list.get(0) is always a geocoded candidate here, because list can
                            // only exceed cities.size() when geocoding added at least one entry.
                            cityInfo = (CityInfo) list.get(0);
                        }

                        // Same name as the saved city: its candidate list is replaced in place
                        // under its own lock, with no update request and result left null.
                        if (cityInfo.name.equals(geocodedCity.name)) {
                            ArrayList candidates = geocodedCity.candidates;
                            synchronized (candidates) {
                                geocodedCity.candidates.clear();
                                geocodedCity.candidates.addAll(list);
                            }
                        } else {
                            // A different name: an update is requested for the saved city's id,
                            // and run blocks on awaitResult before posting success.
                            int cid = geocodedCity.id;
                            CityDataManager c = CityListManager.findCityById(cid);
                            syncWith = null;
                            // If the saved city is no longer in the list, no update is made but
                            // success is still posted.
                            if (c != null) {
                                syncWith = CityListManager.requestUpdate(cityInfo, list, matchedListEntry, c.request.currentLocation, cid, null);
                            }
                            result = syncWith;
                            if (syncWith != null) {
                                syncWith.awaitResult();
                            }
                        }
                    }

                    // Posted whether or not an update ran; a close match never posts failureTask.
                    handler.post(resultTask);
                    return;
                }

                // Locality match beyond 100 m: the first geocoded candidate becomes the city and
                // matchedListEntry is passed as false.
                if (geocodingSucceeded) {
                    if (!list.isEmpty()) {
                        int cid = geocodedCity.id;
                        CityInfo front = (CityInfo) list.get(0);
                        syncWith = null;
                        existing = CityListManager.findCityById(cid);
                        if (existing != null) {
                            syncWith = CityListManager.requestUpdate(front, list, false, existing.request.currentLocation, cid, null);
                        }
                        result = syncWith;
                        if (syncWith != null) {
                            syncWith.awaitResult();
                        }
                    }
                    handler.post(resultTask);
                } else {
                    // No saved city within 10 km or no locality match: the city is looked up by
                    // coordinates, and cancelled is checked again after that lookup.
                    CityInfo worldCity = CityRepository.findCityByLocation(location.getLatitude(), location.getLongitude());
                    if (!cancelled) {
                        if (worldCity != null) {
                            Iterator worldIterator = list.iterator();

                            while (worldIterator.hasNext()) {
                                CityInfo c = (CityInfo) worldIterator.next();
                                c.subAdminArea = worldCity.subAdminArea;
                                c.postalCode = worldCity.postalCode;
                                c.timeZoneId = worldCity.timeZoneId;
                                c.localName = worldCity.localName;
                                c.englishName = worldCity.englishName;
                                c.sourceKey = worldCity.sourceKey;
                                c.key = worldCity.key;
                                c.extra = worldCity.extra;
                                c.source = worldCity.source;
                            }

                            // The repository city is appended last, renamed to its locality and
                            // moved to the fix; with no geocoded candidates it becomes list.get(0)
                            // itself.
                            list.add(worldCity);
                            worldCity.name = worldCity.locality;
                            worldCity.latitude = location.getLatitude();
                            worldCity.longitude = location.getLongitude();
                            // Requested as a current-location update with id 0, unlike the
                            // branches above, which pass the saved city's id.
                            syncWith = CityListManager.requestUpdate((CityInfo) list.get(0), list, false, true, 0, null);
                            result = syncWith;
                            // Success depends on awaitResult returning non-null; a null result
                            // posts failureTask.
                            if (syncWith.awaitResult() != null) {
                                handler.post(resultTask);
                            } else {
                                handler.post(failureTask);
                            }
                        } else {
                            // No repository match means failure even when geocoding produced
                            // candidates.
                            handler.post(failureTask);
                        }
                    }
                }
            }
        }
    }
}
