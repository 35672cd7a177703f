package common.weather.app.data.search;

import app.city.CityRepository;
import atreides.app.weather.base.entities.CityEntity;
import model.CityInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Searches places by name for the older add-city screen.
 */
public class CitySearcher {

    /**
     * The places matching the query in the device language; an empty list when nothing was found
     * or the search failed. Runs the request on the calling thread.
     */
    public static List<CityEntity> search(String query) {
        ArrayList<CityEntity> result = new ArrayList<>();
        ArrayList found = CityRepository.searchCities(query, Locale.getDefault().getLanguage(), false);
        if (found != null) {
            for (Object info : found) {
                result.add(citylib.core.data.store.CityRepository.toCityEntity((CityInfo) info));
            }
        }
        return result;
    }
}
