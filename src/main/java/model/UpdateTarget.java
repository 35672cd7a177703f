package model;

/**
 * A city whose data the map web views show. The JMA map and the radar map take one in
 * setWeatherData and read its place from it; CityDataManager is the one kind there is.
 */
public interface UpdateTarget {
}
