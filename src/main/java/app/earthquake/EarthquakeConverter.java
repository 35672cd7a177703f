/*
 * Turns a parsed USGS earthquake feature list into EarthquakeInfo items for one location. Each
 * feature's id, title, coordinates, time and magnitude are copied across. Two values are derived
 * from the magnitude: an intensity string id and an int chosen from three magnitude bands. A null
 * list, or one with null features, yields null rather than an empty list.
 */
package app.earthquake;

import fenvaro.lib.weather.weather_data_api.bean.usgs._JsonEarthquakeList;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.city.StringIds;

import model.EarthquakeInfo;

public abstract class EarthquakeConverter {
    public static ArrayList toEarthquakeItems(_JsonEarthquakeList earthquakeList, long locationId) {
        if (!(earthquakeList == null || earthquakeList.features == null)) {
            List<_JsonEarthquakeList._features> list = earthquakeList.features;
            ArrayList arrayList = new ArrayList();
            int i = 0;
            while (i < list.size()) {
                _JsonEarthquakeList._features feature = list.get(i);
                String id = feature.id;
                String title = feature.properties.title;
                // The array is read as indices 1, 0, 2, which in GeoJSON order is latitude,
                // longitude, then depth.
                double[] coordinates = feature.geometry.coordinates;
                // Locale.US keeps a dot as the decimal separator; for example, mag 4.567 with
                // magType "mb" gives "4.57mb".
                String format = String.format(Locale.US, "%1.2f%s", new Object[]{Double.valueOf(feature.properties.mag), feature.properties.magType});
                double mag = feature.properties.mag;
                // Example: mag 5.7 fails "< 5.5" and passes "< 6.0", so it gets
                // co_seismic_intensity_5plus. For the last argument, 5.7 is above
                // 5.699999809265137, so it gets -52429 rather than -31695.
                arrayList.add(new EarthquakeInfo(id, locationId, title, coordinates[1], coordinates[0], coordinates[2], feature.properties.time, feature.properties.mag, format, mag < 1.0d ? StringIds.co_seismic_intensity_0 : mag < 2.0d ? StringIds.co_seismic_intensity_1 : mag < 3.0d ? StringIds.co_seismic_intensity_2 : mag < 4.0d ? StringIds.co_seismic_intensity_3 : mag < 5.0d ? StringIds.co_seismic_intensity_4 : mag < 5.5d ? StringIds.co_seismic_intensity_5 : mag < 6.0d ? StringIds.co_seismic_intensity_5plus : mag < 6.5d ? StringIds.co_seismic_intensity_6 : mag < 7.0d ? StringIds.co_seismic_intensity_6plus : StringIds.co_seismic_intensity_7, mag < 4.5d ? -256 : mag < 5.699999809265137d ? -31695 : -52429));
                i++;
            }
            return arrayList;
        }
        return null;
    }
}
