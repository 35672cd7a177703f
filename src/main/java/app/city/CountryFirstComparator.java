/*
 * Orders cities whose country code matches the device locale's country before all others. Cities
 * on the same side of that split compare equal, so a stable sort keeps their relative order.
 */
package app.city;

import java.util.Comparator;
import java.util.Locale;

public final class CountryFirstComparator implements Comparator {
    public final String countryCode = Locale.getDefault().getCountry();

    @Override
    public int compare(Object first, Object second) {
        model.CityInfo firstCity = (model.CityInfo) first;
        model.CityInfo secondCity = (model.CityInfo) second;
        int firstRank = 0 + (this.countryCode.equals(firstCity.countryCode) ? 0 : 1);
        return firstRank - (this.countryCode.equals(secondCity.countryCode) ? 0 : 1);
    }
}
