package management;

/**
 * Listener of a city's popup menu (PopupHelper.listener). CallbackDispatcher kind 4 closes the
 * popup only while one is set; it calls no method of it.
 */
public interface CityMenuListener {
}
