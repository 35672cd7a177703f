package fenvaro.lib.weather.ui_helper.scene_helper.radar_map;

import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Page callbacks of _GoWeatherMapView: a finished page is checked for its map element, a failed
 * main page shows the failed state, and links stay inside the map view.
 */
public final class MapWebViewClient extends WebViewClient {
    public final _GoWeatherMapView view;

    public MapWebViewClient(_GoWeatherMapView view) {
        this.view = view;
    }

    @Override
    public void onPageFinished(WebView webView, String url) {
        super.onPageFinished(webView, url);
        if (view.isLoading) {
            view.checkPage();
        }
    }

    @Override
    public void onReceivedError(WebView webView, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(webView, request, error);
        if (request.isForMainFrame()) {
            view.isLoading = false;
            view.removeCallbacks(view.reTryLoadingRunnable);
            view.onShowLoadingFailed();
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest request) {
        // The map page navigates only through its own scripts.
        return true;
    }
}
