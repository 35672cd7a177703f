package app.city;

/**
 * How CityListManager.reloadCities builds the city managers.
 */
public abstract class LoadConfig {
    /**
     * When true, the managers of several cities are built at the same time on the executor;
     * otherwise one after another on the reloading thread.
     */
    public static boolean parallel = false;
}
