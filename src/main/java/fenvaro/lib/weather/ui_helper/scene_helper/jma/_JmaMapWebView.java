/*
 * Shows the JMA bosai map page in a web view, with overlay controls for picking one of six layers:
 * typhoon, warnings, Himawari, tide, volcano and earthquake. The chosen layer lives in shared
 * preferences under one static key, so every instance reads and writes the same value.
 * setWeatherData and setType call notifyParamChange only when their value actually changes.
 * notifyParamChange then marks the chosen entry, swaps the ivRain icon and loads a URL built from
 * the city's coordinates. It does nothing until weather data has been set.
 */
package fenvaro.lib.weather.ui_helper.scene_helper.jma;

import androidx.viewbinding.ViewBindings;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.ads.AdPaidEventListener;

import fenvaro.lib.weather.ui_helper.cos_view._MarqueeTextView;
import fenvaro.lib.weather.ui_helper.cos_view.web_view._BaseWebView;
import fenvaro.lib.weather.ui_helper.scene_helper.radar_map.FullscreenClickListener;

import app.city.CityDataManager;

import app.weather.binding.WidgetLayoutBinding;

import app.weather.scene2.MapControlClickListener;
import app.weather.scene2.MapWebViewClient;

import model.UpdateTarget;

import app.layoutids.DrawableIds;
import fenvaro.weather.ui.LayoutIds;
import fenvaro.weather.ui.AppState;
import app.layoutids.ViewIds;

import java.util.Locale;
import java.util.Objects;

public class _JmaMapWebView extends _BaseWebView {

    public static final String TAG = _JmaMapWebView.class.getSimpleName();
    public final static String loadWarningData = "loadWarningData";
    public final static String loadHimawariData = "loadHimawariData";
    public final static String loadTideLevelData = "loadTideLevelData";
    public final static String loadVolcanoData = "loadVolcanoData";
    public final static String loadEarthquakeData = "loadEarthquakeData";
    public final static String loadTyphoonData = "loadTyphoonData";
    /**
     * Falls back to loadTyphoonData when no layer has been saved yet.
     */
    private static String getSaveType() {
        return AppState.preferences.getString(_JmaMapWebView.class.getSimpleName() + "_layer", loadTyphoonData);
    }
    /**
     * apply() updates the in-memory preferences at once and writes to disk later. That is why
     * setType can call getSaveType right after this and see the new value.
     */
    private static void setSaveType(String type) {
        AppState.preferences.edit().putString(_JmaMapWebView.class.getSimpleName() + "_layer", type).apply();
    }
    /**
     * Stays null until setWeatherData receives a non-null value. While it is null, layer changes
     * are saved but nothing is loaded.
     */
    private UpdateTarget weatherData;
    private final String mBaseUrl = "https://www.jma.go.jp/bosai/map.html";
    public WidgetLayoutBinding mViewBinding;

    public _JmaMapWebView(Context context) {
        super(context);
        init();
    }

    public _JmaMapWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public _JmaMapWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public _JmaMapWebView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        LayoutInflater from = LayoutInflater.from(getContext());
        View rootView = from.inflate(LayoutIds._base_view_jma_map_web_widgets, this, false);
        addView(rootView);
        // Bind the widget views; the first missing one aborts with its resource name.
        int id = ViewIds.base_jma_web_btn_close_settings;
        AppCompatImageView btnCloseSettings = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
        if (btnCloseSettings != null) {
            id = ViewIds.base_jma_web_btn_fullscreen;
            AppCompatImageView btnFullscreen = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (btnFullscreen != null) {
                id = ViewIds.base_jma_web_btn_loading;
                ConstraintLayout btnLoading = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                if (btnLoading != null) {
                    id = ViewIds.base_jma_web_btn_refresh;
                    AppCompatImageView btnRefresh = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                    if (btnRefresh != null) {
                        id = ViewIds.base_jma_web_btn_type;
                        AppCompatImageView btnType = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                        if (btnType != null) {
                            id = ViewIds.base_jma_web_btn_type_earthquake;
                            View earthquakeView = ViewBindings.findChildViewById(rootView, id);
                            if (earthquakeView != null) {
                                AdPaidEventListener typeEarthquake = AdPaidEventListener.bind(earthquakeView);
                                id = ViewIds.base_jma_web_btn_type_himawari;
                                View himawariView = ViewBindings.findChildViewById(rootView, id);
                                if (himawariView != null) {
                                    AdPaidEventListener typeHimawari = AdPaidEventListener.bind(himawariView);
                                    id = ViewIds.base_jma_web_btn_type_tide;
                                    View tideView = ViewBindings.findChildViewById(rootView, id);
                                    if (tideView != null) {
                                        AdPaidEventListener typeTide = AdPaidEventListener.bind(tideView);
                                        id = ViewIds.base_jma_web_btn_type_typhoon;
                                        View typhoonView = ViewBindings.findChildViewById(rootView, id);
                                        if (typhoonView != null) {
                                            AdPaidEventListener typeTyphoon = AdPaidEventListener.bind(typhoonView);
                                            id = ViewIds.base_jma_web_btn_type_volcano;
                                            View volcanoView = ViewBindings.findChildViewById(rootView, id);
                                            if (volcanoView != null) {
                                                AdPaidEventListener typeVolcano = AdPaidEventListener.bind(volcanoView);
                                                id = ViewIds.base_jma_web_btn_type_warning;
                                                View warningView = ViewBindings.findChildViewById(rootView, id);
                                                if (warningView != null) {
                                                    AdPaidEventListener typeWarning = AdPaidEventListener.bind(warningView);
                                                    id = ViewIds.base_jma_web_div_btn;
                                                    ConstraintLayout divBtn = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                                    if (divBtn != null) {
                                                        id = ViewIds.base_jma_web_div_settings;
                                                        ConstraintLayout divSettings = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                                        if (divSettings != null) {
                                                            mViewBinding = new WidgetLayoutBinding(btnCloseSettings, btnFullscreen,
                                                                    btnLoading, btnRefresh, btnType, typeEarthquake, typeHimawari,
                                                                    typeTide, typeTyphoon, typeVolcano, typeWarning, divBtn, divSettings);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The exception leaves every constructor, so the view cannot be built from a layout that
        // lacks any of these IDs.
        if (mViewBinding == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        // This is the initial state; closeSettings returns to it whenever layoutExtra is showing.
        mViewBinding.layoutBottom.setVisibility(VISIBLE);
        mViewBinding.layoutExtra.setVisibility(GONE);

        // Each control gets its own integer code. ivMoon's code is later switched between 3, 5 and
        // 6 to follow fullscreen state.
        mViewBinding.ivRain.setOnClickListener(new MapControlClickListener(this, 0));
        ((_MarqueeTextView) mViewBinding.labelD.title).setText("台風情報");
        ((_MarqueeTextView) mViewBinding.labelF.title).setText("気象警報・注意報");
        ((_MarqueeTextView) mViewBinding.labelB.title).setText("気象衛星ひまわり");
        ((_MarqueeTextView) mViewBinding.labelC.title).setText("潮位観測情報");
        ((_MarqueeTextView) mViewBinding.labelE.title).setText("噴火警報・噴火速報");
        ((_MarqueeTextView) mViewBinding.labelA.title).setText("地震情報");
        ((AppCompatImageView) mViewBinding.labelD.icon).setImageResource(DrawableIds._base_jma_map_typhoon);
        ((AppCompatImageView) mViewBinding.labelF.icon).setImageResource(DrawableIds._base_jma_map_warning);
        ((AppCompatImageView) mViewBinding.labelB.icon).setImageResource(DrawableIds._base_jma_map_himawari);
        ((AppCompatImageView) mViewBinding.labelC.icon).setImageResource(DrawableIds._base_jma_map_tide_height);
        ((AppCompatImageView) mViewBinding.labelE.icon).setImageResource(DrawableIds._base_jma_map_volcano);
        ((AppCompatImageView) mViewBinding.labelA.icon).setImageResource(DrawableIds._base_jma_map_earthquake);

        // One listener instance with code 1 is shared by all six layer entries. Matching by icon:
        // labelA earthquake, labelB Himawari, labelC tide, labelD typhoon, labelE volcano, labelF
        // warning.
        MapControlClickListener listener = new MapControlClickListener(this, 1);
        ((ConstraintLayout) mViewBinding.labelD.root).setOnClickListener(listener);
        ((ConstraintLayout) mViewBinding.labelF.root).setOnClickListener(listener);
        ((ConstraintLayout) mViewBinding.labelB.root).setOnClickListener(listener);
        ((ConstraintLayout) mViewBinding.labelC.root).setOnClickListener(listener);
        ((ConstraintLayout) mViewBinding.labelE.root).setOnClickListener(listener);
        ((ConstraintLayout) mViewBinding.labelA.root).setOnClickListener(listener);

        // The typhoon icon matches the default saved layer; notifyParamChange replaces it once
        // weather data arrives.
        mViewBinding.ivRain.setImageResource(DrawableIds._base_jma_map_typhoon);
        mViewBinding.layoutExtra.setOnClickListener(new FullscreenClickListener(2));
        mViewBinding.ivCloud.setOnClickListener(new MapControlClickListener(this, 2));
        mViewBinding.ivCloud.setVisibility(VISIBLE);
        mViewBinding.layoutTop.setVisibility(GONE);
        mViewBinding.ivMoon.setOnClickListener(new MapControlClickListener(this, 3));
        mViewBinding.ivMoon.setImageResource(DrawableIds._base_radar_function_fullscreen);
        // isFullscreenBtnVisible is declared further down, but its initializer runs before init(),
        // so it reads true here.
        mViewBinding.ivMoon.setVisibility(isFullscreenBtnVisible ? VISIBLE : GONE);
        mViewBinding.ivSun.setOnClickListener(new MapControlClickListener(this, 4));
    }

    private void notifyParamChange() {
        if (weatherData != null) {
            // Locale.US forces a dot as the decimal separator whatever the device locale is. For
            // example, 35.68123 becomes "35.6812". weatherData must be a CityDataManager or this
            // cast throws.
            String lat = String.format(Locale.US, "%.4f", ((CityDataManager) weatherData).request.lat);
            String lon = String.format(Locale.US, "%.4f", ((CityDataManager) weatherData).request.lon);
            ((View) mViewBinding.labelD.indicator).setVisibility(View.GONE);
            ((View) mViewBinding.labelF.indicator).setVisibility(View.GONE);
            ((View) mViewBinding.labelB.indicator).setVisibility(View.GONE);
            ((View) mViewBinding.labelC.indicator).setVisibility(View.GONE);
            ((View) mViewBinding.labelE.indicator).setVisibility(View.GONE);
            ((View) mViewBinding.labelA.indicator).setVisibility(View.GONE);
            // All six indicators were just hidden, so only the entry matched here ends up visible.
            switch (getSaveType()) {
                case loadWarningData:
                    mViewBinding.ivRain.setImageResource(DrawableIds._base_jma_map_warning);
                    ((View) mViewBinding.labelF.indicator).setVisibility(View.VISIBLE);
                    loadWarningData(lat, lon);
                    break;
                case loadHimawariData:
                    mViewBinding.ivRain.setImageResource(DrawableIds._base_jma_map_himawari);
                    ((View) mViewBinding.labelB.indicator).setVisibility(View.VISIBLE);
                    loadHimawariData(lat, lon);
                    break;
                case loadTideLevelData:
                    mViewBinding.ivRain.setImageResource(DrawableIds._base_jma_map_tide_height);
                    ((View) mViewBinding.labelC.indicator).setVisibility(View.VISIBLE);
                    loadTideLevelData(lat, lon);
                    break;
                case loadVolcanoData:
                    mViewBinding.ivRain.setImageResource(DrawableIds._base_jma_map_volcano);
                    ((View) mViewBinding.labelE.indicator).setVisibility(View.VISIBLE);
                    loadVolcanoData(lat, lon);
                    break;
                case loadEarthquakeData:
                    mViewBinding.ivRain.setImageResource(DrawableIds._base_jma_map_earthquake);
                    ((View) mViewBinding.labelA.indicator).setVisibility(View.VISIBLE);
                    loadEarthquakeData(lat, lon);
                    break;
                // Any saved value that matches no case falls through to the typhoon layer.
                default:
                case loadTyphoonData:
                    mViewBinding.ivRain.setImageResource(DrawableIds._base_jma_map_typhoon);
                    ((View) mViewBinding.labelD.indicator).setVisibility(View.VISIBLE);
                    loadTyphoonData(lat, lon);
                    break;
            }
        }
    }

    private void resetElementsSize() {
        // Caps the contents panel at 80% height and pins the map and info elements near the top.
        // Each lookup is null-checked, so an element the page lacks is simply skipped.
        loadJavaScript("javascript:(function(){ console.log('resetElementsSize:');var e;e = document.getElementById('unitmap-contentsinfo');if(e){e.style.maxHeight='80%';}e = document.getElementById('unitmap-infotime');if(e){e.style.top='5px';}e = document.getElementById('unitmap');if(e){e.style.top='0px';}e = document.getElementById('unitmap-background-color');if(e){e.style.top='0px';}var ele = document.getElementsByClassName('unitmap-information-space');for (i = 0; i < ele.length; i++) {ele[i].style.top='35px';}})();");
    }

    @Override
    public boolean closeSettings() {
        // Returns true only when it had a layoutExtra to hide; otherwise it leaves the views
        // untouched and reports false.
        if (mViewBinding.layoutExtra.getVisibility() == VISIBLE) {
            mViewBinding.layoutBottom.setVisibility(VISIBLE);
            mViewBinding.layoutExtra.setVisibility(GONE);
            return true;
        }
        return false;
    }

    @Override
    public void onFullscreenOpened() {
        // In fullscreen the button is shown with the exit icon even when
        // setFullscreenBtnVisible(false) was called.
        mViewBinding.ivMoon.setOnClickListener(new MapControlClickListener(this, 5));
        mViewBinding.ivMoon.setImageResource(DrawableIds._base_radar_function_fullscreen_exit);
        mViewBinding.ivMoon.setVisibility(VISIBLE);
    }

    @Override
    public void onFullscreenClosed() {
        // Restores the enter icon and the visibility the caller last chose through
        // setFullscreenBtnVisible.
        mViewBinding.ivMoon.setOnClickListener(new MapControlClickListener(this, 6));
        mViewBinding.ivMoon.setImageResource(DrawableIds._base_radar_function_fullscreen);
        mViewBinding.ivMoon.setVisibility(isFullscreenBtnVisible ? VISIBLE : GONE);
    }

    private boolean isFullscreenBtnVisible = true;
    public void setFullscreenBtnVisible(boolean visible) {
        isFullscreenBtnVisible = visible;
        // While fullscreen, only the flag is stored; onFullscreenClosed applies it on exit.
        if (!isFullscreen()) {
            mViewBinding.ivMoon.setVisibility(isFullscreenBtnVisible ? VISIBLE : GONE);
        }
    }

    public void loadWarningData(String lat, String lon) {
        this.loadUrl(mBaseUrl + "#6/" + lat + "/" + lon + "/&elem=root&contents=warning");
    }

    public void loadHimawariData(String lat, String lon) {
        this.loadUrl(mBaseUrl + "#4/" + lat + "/" + lon + "/&elem=ir&contents=himawari");
    }

    public void loadTideLevelData(String lat, String lon) {
        this.loadUrl(mBaseUrl + "#6/" + lat + "/" + lon + "/&contents=tidelevel");
    }

    public void loadVolcanoData(String lat, String lon) {
        this.loadUrl(mBaseUrl + "#4/" + lat + "/" + lon + "/&contents=volcano");
    }

    public void loadEarthquakeData(String lat, String lon) {
        this.loadUrl(mBaseUrl + "#4/" + lat + "/" + lon + "/&elem=int&contents=earthquake_map");
    }

    public void loadTyphoonData(String lat, String lon) {
        this.loadUrl(mBaseUrl + "#4/" + lat + "/" + lon + "/&elem=root&typhoon=all&contents=typhoon");
    }

    // Hide the page's ads area and header, then resize the map elements.
    @Override
    public void onWebViewHeartbeat() {
        showHideElementById("unitmap-adsarea", false);
        showHideElementById("unitmap-header", false);
        resetElementsSize();
    }

    public void setWeatherData(UpdateTarget weatherData) {
        // Objects.equals treats two nulls as equal, and an equal object causes no reload. Passing
        // null clears the data, but notifyParamChange then skips loading, so the last page stays
        // on screen.
        if (!Objects.equals(weatherData, this.weatherData)) {
            this.weatherData = weatherData;
            notifyParamChange();
        }
    }

    public void setType(String type) {
        // Choosing the current layer again does nothing. A new layer is saved even before weather
        // data exists and is applied on the first non-null setWeatherData.
        if (!Objects.equals(type, getSaveType())) {
            setSaveType(type);
            notifyParamChange();
        }
    }

    @Override
    public void onCreated(WebView webView) {
        // A fresh MapWebViewClient is bound to this view each time. onDestroyed clears both
        // clients set here.
        webView.setWebViewClient(new MapWebViewClient(this));
        webView.setWebChromeClient(new WebChromeClient());
    }

    @Override
    public void onDestroyed(WebView webView) {
        webView.setWebViewClient(null);
        webView.setWebChromeClient(null);
    }

}
