package citylib.core.data.store;

import atreides.app.weather.base.entities.CityEntity;
import model.CityInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.TimeZone;

/**
 * City lookups of the older screens, as CityEntity rows: the top-city list and conversions to and
 * from the program's CityInfo. The top-city list is cached until clear or release.
 */
public abstract class CityRepository {

    /**
     * The entity of each CityInfo handed out, to give the picked city back in full.
     */
    public static final HashMap<CityEntity, CityInfo> infos = new HashMap<>();

    /**
     * The well-known cities, or null when the list cannot be read.
     */
    public static List<CityEntity> getTopCities() {
        ArrayList<CityEntity> cities = new ArrayList<>();
        for (Object info : app.city.CityRepository.getTopCities()) {
            cities.add(toCityEntity((CityInfo) info));
        }
        return cities.isEmpty() ? null : cities;
    }

    /**
     * Empties the top-city cache and the remembered CityInfo objects.
     */
    public static void clear() {
        synchronized (app.city.CityRepository.cache) {
            app.city.CityRepository.cache.remove("TopCityList");
        }
        synchronized (infos) {
            infos.clear();
        }
    }

    /**
     * The same as clear.
     */
    public static void release() {
        clear();
    }

    /**
     * The place as an unsaved city row (id 0).
     */
    public static CityEntity toCityEntity(CityInfo info) {
        CityEntity entity = new CityEntity();
        entity.key = info.key;
        entity.name = info.displayName != null && !info.displayName.isEmpty() ? info.displayName : info.name;
        entity.lat = info.latitude;
        entity.lon = info.longitude;
        entity.timeZoneId = info.timeZoneId;
        entity.countryName = info.countryName;
        entity.countryCode = info.countryCode;
        entity.adminArea = info.adminArea;
        entity.subAdminArea = info.subAdminArea;
        entity.locality = info.locality;
        entity.postalCode = info.postalCode;
        entity.source = info.source;
        entity.sourceKey = info.sourceKey;
        entity.englishName = info.englishName;
        entity.localName = info.localName;
        entity.extra = info.extra;
        synchronized (infos) {
            infos.put(entity, info);
        }
        return entity;
    }

    /**
     * The place of the row: the CityInfo it was made from, or one built from its columns.
     */
    public static CityInfo toCityInfo(CityEntity entity) {
        synchronized (infos) {
            CityInfo known = infos.get(entity);
            if (known != null) {
                return known;
            }
        }
        CityInfo info = new CityInfo();
        info.key = entity.key;
        info.name = entity.name;
        info.latitude = entity.lat;
        info.longitude = entity.lon;
        info.timeZoneId = entity.timeZoneId != null ? entity.timeZoneId : TimeZone.getDefault().getID();
        info.countryName = entity.countryName;
        info.countryCode = entity.countryCode;
        info.adminArea = entity.adminArea;
        info.subAdminArea = entity.subAdminArea;
        info.locality = entity.locality;
        info.postalCode = entity.postalCode;
        info.source = entity.source;
        info.sourceKey = entity.sourceKey;
        info.englishName = entity.englishName;
        info.localName = entity.localName;
        info.extra = entity.extra;
        return info;
    }
}
