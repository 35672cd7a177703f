package holder;

/**
 * Keeps the city data manager that a CitySaveTask writes to the database.
 */
public final class NetworkListener {
    /**
     * The CityDataManager this holder was made for.
     */
    public final Object value;

    public NetworkListener(Object value) {
        this.value = value;
    }
}
