package fenvaro.lib.weather.ui_helper.scene_helper.radar_map;

/**
 * Steps of loading the _GoWeatherMapView page, run on the UI thread. Kind 0 runs 15 s after a
 * load started: a page still loading is checked for its map. Kind 1 (the map is there) ends
 * loading and restyles the page; kind 2 (no map) shows the failed state.
 */
public final class LoadStepRunnable implements Runnable {
    public final _GoWeatherMapView view;
    public final int kind;

    public LoadStepRunnable(_GoWeatherMapView view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                if (view.isLoading) {
                    view.checkPage();
                }
                break;
            case 1:
                view.isLoading = false;
                view.removeCallbacks(view.reTryLoadingRunnable);
                view.onHideLoading();
                view.manageMapElements();
                break;
            default:
                view.isLoading = false;
                view.removeCallbacks(view.reTryLoadingRunnable);
                view.onShowLoadingFailed();
                break;
        }
    }
}
