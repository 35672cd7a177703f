package atreides.app.weather.base.entities;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import model.CityInfo;
import model.CityUpdateRequest;

import java.util.ArrayList;
import java.util.TimeZone;

/**
 * One row of the saved-cities table `_CityDataEntity`: the fields of a CityUpdateRequest, with the
 * name candidates of a located city kept as a JSON array in the candidates column.
 */
public class CityEntity {
    public int id;
    public int sortIndex;
    public String key;
    public boolean hasSelectedName;
    /**
     * The candidates as a JSON array of CityInfo; null when there are none.
     */
    public String candidates;
    public String name;
    public boolean currentLocation;
    public double lat;
    public double lon;
    public String timeZoneId;
    public String countryName;
    public String countryCode;
    public String adminArea;
    public String subAdminArea;
    public String locality;
    public String postalCode;
    public String source;
    public String sourceKey;
    public String englishName;
    public String localName;
    public String extra;
    public String language;

    /**
     * An empty row, filled column by column when the table is read.
     */
    public CityEntity() {
    }

    /**
     * The row that stores the request. The candidates are copied under their monitor.
     */
    public CityEntity(CityUpdateRequest request) {
        this.id = request.id;
        this.sortIndex = request.sortIndex;
        this.key = request.key;
        this.hasSelectedName = request.hasSelectedName;
        ArrayList<CityInfo> list = request.getCandidates();
        this.candidates = list.isEmpty() ? null : new Gson().toJson(list);
        this.name = request.name;
        this.currentLocation = request.currentLocation;
        this.lat = request.lat;
        this.lon = request.lon;
        this.timeZoneId = request.timeZoneId;
        this.countryName = request.countryName;
        this.countryCode = request.countryCode;
        this.adminArea = request.adminArea;
        this.subAdminArea = request.subAdminArea;
        this.locality = request.locality;
        this.postalCode = request.postalCode;
        this.source = request.source;
        this.sourceKey = request.sourceKey;
        this.englishName = request.englishName;
        this.localName = request.localName;
        this.extra = request.extra;
        this.language = request.language;
    }

    /**
     * The stored city as an update request, with its candidates read back from JSON.
     */
    public CityUpdateRequest toRequest() {
        ArrayList<CityInfo> list = null;
        if (candidates != null) {
            list = new Gson().fromJson(candidates, new TypeToken<ArrayList<CityInfo>>() { }.getType());
        }
        return new CityUpdateRequest(id, sortIndex, key, hasSelectedName, list, name, currentLocation,
                lat, lon, timeZoneId, countryName, countryCode, adminArea, subAdminArea, locality,
                postalCode, source, sourceKey, englishName, localName, extra, language);
    }

    public int getCityId() {
        return id;
    }

    public String getCityKey() {
        return key;
    }

    public String getCityName() {
        return name;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getName() {
        return name;
    }

    public int getId() {
        return id;
    }

    /**
     * Whether this is the city found by locating the device.
     */
    public boolean isLocationCity() {
        return currentLocation;
    }

    /**
     * The same as isLocationCity.
     */
    public boolean isLocation() {
        return currentLocation;
    }

    /**
     * Zone of timeZoneId; the device zone when no id is stored.
     */
    public TimeZone getTimeZone() {
        return timeZoneId != null ? TimeZone.getTimeZone(timeZoneId) : TimeZone.getDefault();
    }
}
