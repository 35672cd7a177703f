package listener;

import fenvaro.lib.weather.ui_helper.activity.MapSearchActivityBase;

/**
 * Receiver of the place search of the map pick screen: a SearchHelper hands its result, with this
 * watcher, to the main thread, where the place name is shown in activity.
 */
public final class SearchWatcher {
    public final MapSearchActivityBase activity;

    public SearchWatcher(MapSearchActivityBase activity) {
        this.activity = activity;
    }
}
