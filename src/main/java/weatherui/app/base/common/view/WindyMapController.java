package weatherui.app.base.common.view;

import android.annotation.SuppressLint;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.constraintlayout.widget.ConstraintLayout;

import weathercore.app.base.data.city.City;

import java.util.Locale;

/**
 * The wind map of a city: a web view filling the given layout, loading the wind map page centred
 * on the city. start adds and loads it, stop removes and destroys it.
 */
public class WindyMapController {

    /**
     * Address of the embeddable wind map; latitude, longitude and API key are filled in.
     */
    public static final String MAP_URL = "https://wind.map.example/embed?lat=%.4f&lon=%.4f&zoom=5&overlay=wind&key=%s";

    public final ConstraintLayout container;
    public final City city;
    public final String apiKey;
    public WebView webView;

    public WindyMapController(ConstraintLayout container, City city, String apiKey) {
        this.container = container;
        this.city = city;
        this.apiKey = apiKey;
    }

    /**
     * The page address for the city.
     */
    public String getUrl() {
        return String.format(Locale.US, MAP_URL, city.manager.request.lat, city.manager.request.lon, apiKey);
    }

    @SuppressLint("SetJavaScriptEnabled")
    public void start() {
        if (webView != null) {
            return;
        }
        webView = new WebView(container.getContext());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        container.addView(webView, new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        webView.loadUrl(getUrl());
    }

    public void stop() {
        if (webView == null) {
            return;
        }
        container.removeView(webView);
        webView.destroy();
        webView = null;
    }
}
