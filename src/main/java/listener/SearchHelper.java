package listener;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.work.impl.model.e;

import com.google.android.gms.maps.model.LatLng;

import app.tasks.DispatchRunnable;
import fenvaro.lib.weather.ui_helper.activity.MapSearchActivityBase;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;

/**
 * Names the place at the centre of the map pick screen. Runs on a worker thread: the geocoder's
 * addresses for position become candidate cities, named after their sub-locality and their
 * locality, and the list goes to the main thread together with position (an e whose a is the
 * list of CityInfo and b the LatLng), where the watcher's activity shows the first name.
 */
public final class SearchHelper implements Runnable {
    public final Context context;
    public final LatLng position;
    public final SearchWatcher watcher;
    /**
     * Set when a newer search replaces this one; a cancelled search posts nothing.
     */
    public boolean cancelled = false;

    public SearchHelper(Context context, LatLng position, SearchWatcher watcher) {
        this.context = context;
        this.position = position;
        this.watcher = watcher;
    }

    @Override
    public final void run() {
        if (cancelled) return;
        ArrayList cities = new ArrayList();
        // A geocoder failure leaves the list empty; the screen then shows the unknown label.
        try {
            Geocoder geocoder = new Geocoder(context, Locale.getDefault());
            // At most five addresses are requested.
            List<Address> addresses = geocoder.getFromLocation(position.latitude, position.longitude, 5);
            if (addresses != null) {
                // Each name is taken once, sub-locality before locality.
                HashSet seenNames = new HashSet();
                for (Address address : addresses) {
                    if (address == null) continue;
                    String subLocality = address.getSubLocality();
                    if (!seenNames.contains(subLocality) && MapSearchActivityBase.looksLikeAddress(subLocality, false)) {
                        cities.add(MapSearchActivityBase.buildLocationInfo(address, subLocality, position));
                        seenNames.add(subLocality);
                    }
                    // Locality falls back to the sub-admin area, as in the city record.
                    String locality = address.getLocality();
                    if (TextUtils.isEmpty(locality)) {
                        locality = address.getSubAdminArea();
                    }
                    if (!seenNames.contains(locality) && MapSearchActivityBase.looksLikeAddress(locality, false)) {
                        cities.add(MapSearchActivityBase.buildLocationInfo(address, locality, position));
                        seenNames.add(locality);
                    }
                }
            }
        } catch (IOException ex) {
            // no candidates
        }
        if (cancelled) return;
        new Handler(Looper.getMainLooper()).post(new DispatchRunnable(this, 1, watcher, new e(cities, position)));
    }
}
