package jobs;

/**
 * A listener of the saved cities' data. CityListManager runs the widget and page updates of a
 * city change once per registered listener.
 */
public interface CityListener {
}
