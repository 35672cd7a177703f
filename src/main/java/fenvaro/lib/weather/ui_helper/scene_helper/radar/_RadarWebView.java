package fenvaro.lib.weather.ui_helper.scene_helper.radar;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.FrameLayout;

import app.city.CityDataManager;
import app.dispatch.DispatchHolder;
import app.layoutids.DrawableIds;
import app.radar.LayerHelper;
import app.radar.RadarChromeClient;
import app.radar.RadarClickListener;
import app.radar.RadarLayerItem;
import app.radar.RadarRunnable;
import app.radar.RadarWebViewClient;
import app.radar.WebLayerHelper;
import fenvaro.lib.weather.ui_helper.cos_view.web_view._BaseWebView;
import fenvaro.weather.ui.AppState;
import fenvaro.weather.ui.LayoutIds;
import radar.RadarSettingsListener;
import weatherui.app.base.common.view.WindyMapController;

import java.util.Locale;

/**
 * The radar of the radar card and page: a weather map page centred on the city, from the radar
 * source the user picked (1 MSN, 2 Windy, 3 GoWeatherRadar), showing the saved layer. Over the
 * page sit the loading mark, the failure button, and the buttons for fullscreen, refresh, source,
 * layer list and the temperature, precipitation and wind layers. The page reports its layer
 * buttons through the "android" script bridge (submitLayers).
 */
public class _RadarWebView extends _BaseWebView {
    public static final String TAG = _RadarWebView.class.getSimpleName();

    /**
     * Key only the Windy page takes; the same placeholder the wind map screen passes.
     */
    private static final String WINDY_KEY = "YOUR_WINDY_API_KEY";

    public RadarViewBinding mViewBinding;
    /**
     * Controls the page's layers; rebuilt when the radar source changes.
     */
    public LayerHelper currentHelper;
    /**
     * Last progress the page reported, 0 to 100.
     */
    public int currentProgress;
    /**
     * Reloads the page when loading has stalled for 10 s; re-armed by every progress step.
     */
    public final Runnable interruptLoadingRunnable = new RadarRunnable(this, 0);
    /**
     * Runs the page scripts every 200 ms while the page loads.
     */
    public final Runnable onProgressRunnable = new RadarRunnable(this, 1);
    /**
     * Layer button (its index on the page) to click when updateLayerRunnable runs.
     */
    public int updateLayerIndex;
    private final Runnable updateLayerRunnable = new RadarRunnable(this, 2);
    /**
     * The callback RadarDialog gets: the picked source is applied to this view.
     */
    public final RadarSettingsListener radarDialogCallback = new DispatchHolder(this, 17);

    private boolean isFullscreenBtnVisible = true;
    private CityDataManager weatherData;
    private String locBase64;

    public _RadarWebView(Context context) {
        super(context);
        init();
    }

    public _RadarWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public _RadarWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public _RadarWebView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        // The page's container sits under the overlay; onCreated moves the WebView into it.
        FrameLayout webContainer = new FrameLayout(getContext());
        addView(webContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        View root = LayoutInflater.from(getContext()).inflate(LayoutIds._base_view_radar_widget, this, false);
        addView(root);
        mViewBinding = RadarViewBinding.bind(root, webContainer);
        mViewBinding.errorView.setVisibility(GONE);
        mViewBinding.errorHint.setVisibility(GONE);
        mViewBinding.urlText.setVisibility(GONE);
        mViewBinding.btnFullscreen.setOnClickListener(new RadarClickListener(this, 1));
        mViewBinding.btnFullscreen.setImageResource(DrawableIds._base_radar_function_fullscreen);
        mViewBinding.btnRadar.setOnClickListener(new RadarClickListener(this, 3));
        mViewBinding.btnLayer.setOnClickListener(new RadarClickListener(this, 4));
        mViewBinding.btnRefresh.setOnClickListener(new RadarClickListener(this, 5));
        mViewBinding.errorView.setOnClickListener(new RadarClickListener(this, 5));
        mViewBinding.urlText.setOnClickListener(new RadarClickListener(this, 6));
        mViewBinding.btnTemp.setOnClickListener(new RadarClickListener(this, 7));
        mViewBinding.btnRain.setOnClickListener(new RadarClickListener(this, 8));
        mViewBinding.btnWind.setOnClickListener(new RadarClickListener(this, 9));
        currentHelper = createRadarWebViewHelper();
    }

    /**
     * The radar source last picked in RadarDialog; MSN (1) until one is picked.
     */
    public int getSaveRadar() {
        return AppState.preferences.getInt(TAG + "_radar", 1);
    }

    public void setSaveRadar(int saveRadar) {
        AppState.preferences.edit().putInt(TAG + "_radar", saveRadar).apply();
    }

    /**
     * A fresh layer helper for the current page; the layers it knows come from the next load.
     */
    public LayerHelper createRadarWebViewHelper() {
        return new WebLayerHelper(this);
    }

    /**
     * Shows the radar around this city. A null city leaves the page as it is.
     */
    public void setWeatherData(CityDataManager city) {
        if (city == null) {
            return;
        }
        weatherData = city;
        // {"x":"<lon>","y":"<lat>"} with five decimals, Base64-encoded into the MSN page's loc
        // parameter.
        String loc = String.format(Locale.US, "{\"x\":\"%.5f\",\"y\":\"%.5f\"}", city.request.lon, city.request.lat);
        locBase64 = Base64.encodeToString(loc.getBytes(), Base64.NO_WRAP);
        updateUrl();
    }

    /**
     * Loads the page of the saved source and layer for the current city, or reloads it when that
     * page is already shown. Does nothing until a city is set.
     */
    public void updateUrl() {
        removeCallbacks(interruptLoadingRunnable);
        if (weatherData == null) {
            return;
        }
        double lat = weatherData.request.lat;
        double lon = weatherData.request.lon;
        String url;
        switch (getSaveRadar()) {
            case 2:
                url = String.format(Locale.US, WindyMapController.MAP_URL, lat, lon, WINDY_KEY);
                break;
            case 3:
                // The overlay takes the short stored name: rain, temp or wind.
                url = String.format(Locale.US, "https://goweatherradar.com/radar-map?lat=%s&lng=%s&zoom=11&overlay=%s",
                        lat, lon, AppState.preferences.getString("_RadarWebView_layer", "wind"));
                break;
            default:
                url = "https://www.msn.com/en-us/weather/maps/" + WebLayerHelper.getSavedLayer() + "/in-undefined?loc=" + locBase64;
                break;
        }
        if (url.equals(getCurrentUrl())) {
            reload();
        } else {
            loadUrl(url);
        }
    }

    /**
     * Selects the layer whose button has this index on the page, if the page reported it.
     */
    public void updateLayer(int index) {
        WebLayerHelper helper = (WebLayerHelper) currentHelper;
        RadarLayerItem layer = null;
        synchronized (helper.layers) {
            for (RadarLayerItem item : helper.layers) {
                if (item.index == index) {
                    layer = item;
                    break;
                }
            }
        }
        if (layer != null) {
            helper.selectionListener.onLayerSelected(layer);
        }
    }

    /**
     * Called by the page's script (on the bridge thread) for each layer button. A layer reported
     * again replaces the earlier entry. When the saved layer is not the one the page shows, it is
     * selected on the UI thread.
     */
    @JavascriptInterface
    public void submitLayers(int index, String name, String key, String thumb, boolean selected) {
        key = key.toLowerCase(Locale.US);
        // url("a.png") becomes a.png.
        thumb = thumb.replace("url(\"", "").replace("\")", "");
        WebLayerHelper helper = (WebLayerHelper) currentHelper;
        synchronized (helper.layers) {
            for (int i = 0; i < helper.layers.size(); i++) {
                if (helper.layers.get(i).key.equals(key)) {
                    helper.layers.remove(i);
                    break;
                }
            }
            helper.layers.add(new RadarLayerItem(index, name, key, thumb));
        }
        if (!selected && key.equals(WebLayerHelper.getSavedLayer())) {
            updateLayerIndex = index;
            removeCallbacks(updateLayerRunnable);
            post(updateLayerRunnable);
        }
    }

    public void setFullscreenBtnVisible(boolean visible) {
        isFullscreenBtnVisible = visible;
        // While fullscreen the flag is only stored; onFullscreenClosed applies it.
        if (!isFullscreen()) {
            mViewBinding.btnFullscreen.setVisibility(visible ? VISIBLE : GONE);
        }
    }

    @Override
    public void onCreated(WebView webView) {
        removeView(webView);
        mViewBinding.webContainer.addView(webView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        webView.setWebViewClient(new RadarWebViewClient(this));
        webView.setWebChromeClient(new RadarChromeClient(this));
        // window.android.submitLayers in the page scripts; removed in onDestroyed.
        webView.addJavascriptInterface(this, "android");
    }

    @Override
    public void onDestroyed(WebView webView) {
        removeCallbacks(interruptLoadingRunnable);
        removeCallbacks(onProgressRunnable);
        removeCallbacks(updateLayerRunnable);
        webView.removeJavascriptInterface("android");
        mViewBinding.webContainer.removeView(webView);
    }

    /**
     * Keeps hiding the parts of the page that it draws again.
     */
    @Override
    public void onWebViewHeartbeat() {
        ((WebLayerHelper) currentHelper).injectPageScripts();
    }

    @Override
    public boolean closeSettings() {
        // This view has no settings panel to close.
        return false;
    }

    @Override
    public void onFullscreenOpened() {
        // In fullscreen the button always shows, as the way back.
        mViewBinding.btnFullscreen.setOnClickListener(new RadarClickListener(this, 0));
        mViewBinding.btnFullscreen.setImageResource(DrawableIds._base_radar_function_fullscreen_exit);
        mViewBinding.btnFullscreen.setVisibility(VISIBLE);
    }

    @Override
    public void onFullscreenClosed() {
        mViewBinding.btnFullscreen.setOnClickListener(new RadarClickListener(this, 2));
        mViewBinding.btnFullscreen.setImageResource(DrawableIds._base_radar_function_fullscreen);
        mViewBinding.btnFullscreen.setVisibility(isFullscreenBtnVisible ? VISIBLE : GONE);
    }
}
