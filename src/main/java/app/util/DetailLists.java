package app.util;

import app.codes.WeatherCodes;
import model.ForecastItem;

import java.util.ArrayList;

/**
 * Building the detail rows of forecast items.
 */
public abstract class DetailLists {

    /**
     * Appends a row for key holding the number as text, e.g. 65.0 gives "65.0", with the key's name
     * and unit type.
     */
    public static void addDetail(double value, int key, ArrayList<ForecastItem> details) {
        details.add(new ForecastItem(key, WeatherCodes.getNameRes(key), WeatherCodes.getUnitType(key), String.valueOf(value)));
    }
}
