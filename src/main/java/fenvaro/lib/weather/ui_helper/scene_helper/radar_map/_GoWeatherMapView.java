/*
 * A ConstraintLayout that shows a radar map web page in a WebView, with native controls layered on
 * top, and talks to the page by loading javascript: URLs. The constructors inflate the controls
 * and wire their listeners. create() adds the WebView behind them and exposes this object to page
 * script as "android". loadGoWeatherMap() stores the place and loads the page, and later script
 * calls hide the page's own chrome and apply the saved layer and the user's units. loadingState
 * and settingsState together decide through invalidateMask() which overlay parts are visible, and
 * gotoFullscreen()/returnToSmallScreen() move the whole view between two parents.
 */
package fenvaro.lib.weather.ui_helper.scene_helper.radar_map;

import androidx.viewbinding.ViewBindings;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import animation.ViewAnimatorUpdateListener;
import fenvaro.lib.weather.base.WeatherAppBase;
import fenvaro.lib.weather.ui_helper.cos_view._MarqueeTextView;
import fenvaro.weather.ui.AppState;
import app.layoutids.DrawableIds;
import fenvaro.weather.ui.LayoutIds;
import app.city.StringIds;
import app.layoutids.ViewIds;
import holder.DialogViewHolder;
import app.prefs.UnitSettings;

import java.util.Locale;

/**
 * The map itself is a page in the WebView, and the layer choice lives in shared preferences rather
 * than in this instance, so every instance starts from the same saved layer.
 */
public class _GoWeatherMapView extends ConstraintLayout {
    static final String TAG = "_GoWeatherMapView";
    /**
     * Layer names: the same strings are stored in preferences, passed to the page's changeLayer(),
     * and with "-layout" removed used as the URL's overlay value.
     */
    private static final String TYPE_TEMP = "temp-layout";
    private static final String TYPE_WIND = "wind-layout";
    private static final String TYPE_RAIN = "rain-layout";
    private static final String TYPE_SNOW = "snow-layout";
    private static final String TYPE_HUMIDITY = "humidity-layout";
    private static final String TYPE_CLOUD = "clouds-layout";
    private static final String TYPE_PRESSURE = "pressure-layout";
    /**
     * DOM ids and class names that manageMapElements() hides so that only the map and the timeline
     * remain on screen.
     */
    private static final String ID_ZOOM_BOX = "zoom_box";
    private static final String ID_EXPAND_BOX = "expand_box";
    private static final String ID_SEARCH_BOX = "search_box";
    private static final String ID_TITLE_BAR = "headRadar";
    private static final String CLASSNAME_INFO = "map_info_container";
    private static final String CLASSNAME_SETTINGS = "setting_wrapper";
    private static final String ABOUT_BLANK = "about:blank";
    /**
     * Passed to setJavaScriptEnabled in create(); injected scripts and the checkPage callbacks
     * depend on script being on.
     */
    private static final boolean JAVASCRIPT_INIT = true;

    private int oldIndex;
    /**
     * Non-null exactly while the view is in fullscreen, so it also serves as the fullscreen flag;
     * together with oldIndex and oldLayoutParams it records where to put the view back.
     */
    private ViewGroup oldParent;
    /**
     * Kept apart from the button's actual visibility because fullscreen forces the button visible;
     * returnToSmallScreen() restores it from this value.
     */
    private boolean isFullscreenVisible = true;
    private ViewGroup.LayoutParams oldLayoutParams;
    /**
     * Listener for the fullscreen button in the normal layout; while fullscreen another listener
     * is set, and this one is put back on return.
     */
    private View.OnClickListener oldOnClickListener;

    /**
     * lat and lon hold coordinates already formatted as text; cityName being empty blocks loading
     * and marker placement.
     */
    private String lat, lon, cityName;

    /**
     * Runs from every constructor, so all bindings and listeners exist before any public method is
     * called.
     */
    private void init() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Inflating with this view as root but attachToRoot false gives the inflated tree
        // ConstraintLayout layout params, which addView then uses.
        View view = inflater.inflate(LayoutIds._base_view_go_weather_map_widgets, this, false);
        addView(view);
        View btnBgRefresh = findRequiredView(view, ViewIds.base_radar_map_btn_bg_refresh);
        AppCompatImageView btnCloseSettings = (AppCompatImageView) findRequiredView(view, ViewIds.base_radar_map_btn_close_settings);
        AppCompatImageView btnFullscreen = (AppCompatImageView) findRequiredView(view, ViewIds.base_radar_map_btn_fullscreen);
        AppCompatImageView btnLocate = (AppCompatImageView) findRequiredView(view, ViewIds.base_radar_map_btn_locate);
        AppCompatImageView btnRefresh = (AppCompatImageView) findRequiredView(view, ViewIds.base_radar_map_btn_refresh);
        AppCompatImageView btnType = (AppCompatImageView) findRequiredView(view, ViewIds.base_radar_map_btn_type);
        DialogViewHolder btnTypeCloud = DialogViewHolder.bind(findRequiredView(view, ViewIds.base_radar_map_btn_type_cloud));
        DialogViewHolder btnTypeHum = DialogViewHolder.bind(findRequiredView(view, ViewIds.base_radar_map_btn_type_hum));
        DialogViewHolder btnTypePressure = DialogViewHolder.bind(findRequiredView(view, ViewIds.base_radar_map_btn_type_pressure));
        DialogViewHolder btnTypeRain = DialogViewHolder.bind(findRequiredView(view, ViewIds.base_radar_map_btn_type_rain));
        DialogViewHolder btnTypeSnow = DialogViewHolder.bind(findRequiredView(view, ViewIds.base_radar_map_btn_type_snow));
        DialogViewHolder btnTypeTemp = DialogViewHolder.bind(findRequiredView(view, ViewIds.base_radar_map_btn_type_temp));
        DialogViewHolder btnTypeWind = DialogViewHolder.bind(findRequiredView(view, ViewIds.base_radar_map_btn_type_wind));
        AppCompatImageView btnZoomIn = (AppCompatImageView) findRequiredView(view, ViewIds.base_radar_map_btn_zoom_in);
        AppCompatImageView btnZoomOut = (AppCompatImageView) findRequiredView(view, ViewIds.base_radar_map_btn_zoom_out);
        ConstraintLayout divBtn = (ConstraintLayout) findRequiredView(view, ViewIds.base_radar_map_div_btn);
        ConstraintLayout divSettings = (ConstraintLayout) findRequiredView(view, ViewIds.base_radar_map_div_settings);
        Group groupRefresh = (Group) findRequiredView(view, ViewIds.base_radar_map_group_refresh);
        AppCompatImageView ivThumb = (AppCompatImageView) findRequiredView(view, ViewIds.base_radar_map_iv_thumb);
        AppCompatImageView progressBar = (AppCompatImageView) findRequiredView(view, ViewIds.base_radar_map_ProgressBar);
        // Looked up only so a missing failure text view throws here at construction, like the
        // other required views.
        findRequiredView(view, ViewIds.base_radar_map_tv_failed);
        // All later access to the controls goes through this binding; the DialogViewHolder entries
        // expose icon, title, container, indicator and vipBadge views for each layer button.
        mViewBinding = new GoWeatherMapBinding(btnBgRefresh, btnCloseSettings, btnFullscreen, btnLocate, btnRefresh, btnType,
                btnTypeCloud, btnTypeHum, btnTypePressure, btnTypeRain, btnTypeSnow, btnTypeTemp, btnTypeWind,
                btnZoomIn, btnZoomOut, divBtn, divSettings, groupRefresh, ivThumb, progressBar);
        // loadingState is still 0 here, so every overlay part (thumbnail, buttons, settings,
        // progress, refresh) starts hidden.
        invalidateMask();
        // Each ControlClickListener gets an integer code that selects its action; the codes are
        // not decoded in this class.
        mViewBinding.baseRadarMapBtnLocate.setOnClickListener(new ControlClickListener(this, 5));
        mViewBinding.baseRadarMapBtnLocate.setOnLongClickListener(new RefreshLongClickListener(this));
        mViewBinding.baseRadarMapBtnRefresh.setOnClickListener(new ControlClickListener(this, 6));
        mViewBinding.baseRadarMapBtnZoomIn.setOnClickListener(new ControlClickListener(this, 7));
        mViewBinding.baseRadarMapBtnZoomOut.setOnClickListener(new ControlClickListener(this, 8));

        ((AppCompatImageView) mViewBinding.baseRadarMapBtnTypeTemp.icon).setImageResource(DrawableIds._base_radar_type_temp);
        ((AppCompatImageView) mViewBinding.baseRadarMapBtnTypeWind.icon).setImageResource(DrawableIds._base_radar_type_wind);
        ((AppCompatImageView) mViewBinding.baseRadarMapBtnTypeRain.icon).setImageResource(DrawableIds._base_radar_type_rain);
        ((AppCompatImageView) mViewBinding.baseRadarMapBtnTypeSnow.icon).setImageResource(DrawableIds._base_radar_type_snow);
        ((AppCompatImageView) mViewBinding.baseRadarMapBtnTypeHum.icon).setImageResource(DrawableIds._base_radar_type_hum);
        ((AppCompatImageView) mViewBinding.baseRadarMapBtnTypeCloud.icon).setImageResource(DrawableIds._base_radar_type_clouds);
        ((AppCompatImageView) mViewBinding.baseRadarMapBtnTypePressure.icon).setImageResource(DrawableIds._base_radar_type_pressure);

        ((_MarqueeTextView) mViewBinding.baseRadarMapBtnTypeTemp.title).setText(StringIds.Accu_Temperature);
        ((_MarqueeTextView) mViewBinding.baseRadarMapBtnTypeWind.title).setText(StringIds.Wech_wind);
        ((_MarqueeTextView) mViewBinding.baseRadarMapBtnTypeRain.title).setText(StringIds.Accu_Rain);
        ((_MarqueeTextView) mViewBinding.baseRadarMapBtnTypeSnow.title).setText(StringIds.Accu_Snow);
        ((_MarqueeTextView) mViewBinding.baseRadarMapBtnTypeHum.title).setText(StringIds.Accu_Bullet_RelativeHumidity);
        ((_MarqueeTextView) mViewBinding.baseRadarMapBtnTypeCloud.title).setText(StringIds.Accu_CloudCover);
        ((_MarqueeTextView) mViewBinding.baseRadarMapBtnTypePressure.title).setText(StringIds.Accu_Pressure);

        ((ConstraintLayout) mViewBinding.baseRadarMapBtnTypeTemp.container).setOnClickListener(new ControlClickListener(this, 9));
        ((ConstraintLayout) mViewBinding.baseRadarMapBtnTypeWind.container).setOnClickListener(new ControlClickListener(this, 10));
        ((ConstraintLayout) mViewBinding.baseRadarMapBtnTypeRain.container).setOnClickListener(new ControlClickListener(this, 11));
        ((ConstraintLayout) mViewBinding.baseRadarMapBtnTypeSnow.container).setOnClickListener(new ControlClickListener(this, 12));

        ((ConstraintLayout) mViewBinding.baseRadarMapBtnTypeHum.container).setOnClickListener(new ControlClickListener(this, 0));
        ((ConstraintLayout) mViewBinding.baseRadarMapBtnTypeCloud.container).setOnClickListener(new ControlClickListener(this, 1));
        ((ConstraintLayout) mViewBinding.baseRadarMapBtnTypePressure.container).setOnClickListener(new ControlClickListener(this, 2));

        mViewBinding.baseRadarMapBtnType.setOnClickListener(new ControlClickListener(this, 3));
        mViewBinding.baseRadarMapBtnCloseSettings.setOnClickListener(new ControlClickListener(this, 4));

        // A 0-to-1 linear animation repeating every 1500 ms with an update listener; nothing in
        // init() starts it.
        progressAnim = ValueAnimator.ofFloat(0, 1);
        progressAnim.setInterpolator(new LinearInterpolator());
        progressAnim.setDuration(1500);
        progressAnim.setRepeatCount(ValueAnimator.INFINITE);
        progressAnim.addUpdateListener(new ViewAnimatorUpdateListener(this, 4));
        mViewBinding.baseRadarMapProgressBar.addOnAttachStateChangeListener(new androidx.appcompat.view.menu.e(this, 2));
    }

    /**
     * Finds a child view of the inflated layout, throwing when it is missing.
     */
    private static View findRequiredView(View root, int id) {
        View child = ViewBindings.findChildViewById(root, id);
        if (child == null) {
            // getResourceName turns the numeric id into its package:type/name form, so the
            // exception names the view the layout lacks.
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return child;
    }

    /**
     * Last layer sent to the page; null until the first notifyLayerType(), which therefore always
     * applies the saved layer once.
     */
    private String currentType;

    /**
     * Posted 15000 ms after each load in loadGoWeatherMapImp(); any earlier pending copy is
     * removed first, so at most one is queued.
     */
    final Runnable reTryLoadingRunnable = new LoadStepRunnable(this, 0);

    /**
     * Posted by checkPageSucceed() once the page script has found the map element.
     */
    private final Runnable checkPageSucceedRunnable = new LoadStepRunnable(this, 1);

    /**
     * Posted with a 1000 ms delay by checkPage() as a timeout, and posted at once when the page
     * reports no map element.
     */
    private final Runnable checkPageFailedRunnable = new LoadStepRunnable(this, 2);

    /**
     *
     * Current loading state.
     * 0: Loading is not started.
     * 1: Loading...
     * 2: Loading failed.
     * 3: Loading completed.
     */
    private int loadingState = 0;

    /**
     *
     * Whether the settings panel is shown, hidden by default
     */
    private boolean settingsState = false;


    public _GoWeatherMapView(Context context) {
        super(context);
        init();
    }

    public _GoWeatherMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public _GoWeatherMapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public _GoWeatherMapView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    /**
     * Builds the WebView only once; later calls do nothing while mWebView is set, and destroy()
     * clears it so create() can build a new one.
     */
    @SuppressLint("SetJavaScriptEnabled")
    public void create() {
        if (mWebView == null) {
            WebView webView;
            try {
                // If constructing the WebView throws, the error is swallowed and mWebView stays
                // null, so every load, script and destroy path that checks mWebView does nothing.
                webView = new MapWebView(getContext());
            } catch (Throwable ignored) {
                WeatherAppBase weatherApp = AppState.weatherApp;
                webView = null;
            }
            if (null != webView) {
                mWebView = webView;
                ViewGroup.MarginLayoutParams params = generateDefaultLayoutParams();
                params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                params.height = ViewGroup.LayoutParams.MATCH_PARENT;
                // Index 0 puts the WebView first in drawing order, beneath the controls already
                // added by init(), so the native overlay draws on top of the map.
                addView(mWebView, 0, params);

                mWebView.setWebViewClient(new MapWebViewClient(this));
                mWebView.setWebChromeClient(new MapWebChromeClient());

                WebSettings webSettings = mWebView.getSettings();
                webSettings.setJavaScriptEnabled(JAVASCRIPT_INIT);
                webSettings.setBlockNetworkImage(false);
                webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);

                // Makes the @JavascriptInterface methods callable from the page as
                // window.android.checkPageSucceed() and window.android.checkPageFailed(), as
                // checkPage() does.
                mWebView.addJavascriptInterface(this, "android");
                // Loads only if loadGoWeatherMap() already set a city; otherwise the later
                // loadGoWeatherMap() call starts the load, so the two calls work in either order.
                loadGoWeatherMapImp();
            }
        }
    }

    /**
     * Called from the page script when the map element is missing
     */
    @JavascriptInterface
    public void checkPageFailed() {
        // Bridge methods run off the UI thread, so the work is posted to this view's handler;
        // removing the pending 1000 ms timeout first replaces it with an immediate run.
        removeCallbacks(checkPageFailedRunnable);
        post(checkPageFailedRunnable);
    }

    /**
     * Called from the page script when the map element is present
     */
    @JavascriptInterface
    public void checkPageSucceed() {
        // Cancels the failure timeout so only the success step runs for this check.
        removeCallbacks(checkPageFailedRunnable);
        post(checkPageSucceedRunnable);
    }

    /**
     * Releases the WebView
     */
    public void destroy() {
        if (mWebView == null) {
            return;
        }
        // Puts the view back into its original parent first, so destroying the map never leaves it
        // inside the fullscreen container.
        if (null != oldParent) {
            returnToSmallScreen();
        }
        // Bridge and clients are detached before stopLoading so no page callback reaches this view
        // during teardown.
        mWebView.removeJavascriptInterface("android");
        mWebView.setWebViewClient(null);
        mWebView.setWebChromeClient(null);
        mWebView.stopLoading();
        // All three step runnables are removed because mWebView becomes null below and a late step
        // would otherwise run against a released map.
        removeCallbacks(reTryLoadingRunnable);
        removeCallbacks(checkPageFailedRunnable);
        removeCallbacks(checkPageSucceedRunnable);

        // Removed from the hierarchy before destroy() so the view tree no longer holds the
        // released WebView.
        removeView(mWebView);
        mWebView.destroy();
        mWebView = null;
    }

    /**
     * Moves this view into fullscreenParent; the view must currently have a ViewGroup parent,
     * since its index there is saved for the way back.
     */
    public void gotoFullscreen(ViewGroup fullscreenParent, LayerItemBinding layerItemBinding) {
        // Returning first means oldParent, oldIndex and oldLayoutParams always describe the
        // original small-screen place, not an earlier fullscreen parent.
        if (null != oldParent) {
            returnToSmallScreen();
        }
        oldParent = (ViewGroup) getParent();
        oldLayoutParams = getLayoutParams();
        oldIndex = oldParent.indexOfChild(this);
        oldParent.removeView(this);
        // The button is forced visible in fullscreen whatever setFullscreenVisible() chose, so the
        // user can always leave fullscreen.
        mViewBinding.baseRadarMapBtnFullscreen.setVisibility(VISIBLE);
        fullscreenParent.addView(this, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Replaces the normal listener only while fullscreen; oldOnClickListener is left untouched
        // for returnToSmallScreen().
        mViewBinding.baseRadarMapBtnFullscreen.setOnClickListener(new FullscreenClickListener(layerItemBinding));
        mViewBinding.baseRadarMapBtnFullscreen.setImageResource(DrawableIds._base_radar_function_fullscreen_exit);
    }

    /**
     * Hides the settings panel, returns whether it was shown
     */
    public boolean hideSettings() {
        if (settingsState) {
            onSettingsVisibilityChangedImp(false);
            return true;
        } else {
            return false;
        }
    }

    /**
     * Coordinates become text once here and are reused by loadGoWeatherMapImp() and
     * resetAddress().
     */
    public void loadGoWeatherMap(String cityName, double lat, double lon) {
        this.cityName = cityName;
        Locale Us = Locale.US;
        // Locale.US keeps a dot as decimal separator in URL and script, e.g. 48.8566 becomes
        // "48.85660" and never "48,85660".
        this.lat = String.format(Us, "%.5f", lat);
        this.lon = String.format(Us, "%.5f", lon);
        loadGoWeatherMapImp();
    }

    public void performFullscreenClick() {
        mViewBinding.baseRadarMapBtnFullscreen.performClick();
    }

    public void returnToSmallScreen() {
        if (oldParent == null) {
            return;
        }
        ((ViewGroup) getParent()).removeView(this);
        // Visibility comes from isFullscreenVisible because gotoFullscreen() forced the button
        // visible.
        mViewBinding.baseRadarMapBtnFullscreen.setVisibility(isFullscreenVisible ? VISIBLE : GONE);
        // Reinserting at the saved index with the saved params restores the view's exact place and
        // size among its siblings.
        oldParent.addView(this, oldIndex, oldLayoutParams);
        mViewBinding.baseRadarMapBtnFullscreen.setOnClickListener(oldOnClickListener);
        mViewBinding.baseRadarMapBtnFullscreen.setImageResource(DrawableIds._base_radar_function_fullscreen);
        // Clearing oldParent ends fullscreen mode; later calls return early and setters act on the
        // button directly again.
        oldParent = null;
        oldIndex = -1;
        oldLayoutParams = null;
    }

    /**
     * Set Fullscreen click event
     *
     */
    public void setFullscreenFunction(View.OnClickListener listener) {
        // Always remembered so returnToSmallScreen() can restore it; applied at once only outside
        // fullscreen, where the button carries the normal listener.
        this.oldOnClickListener = listener;
        if (oldParent == null) {
            mViewBinding.baseRadarMapBtnFullscreen.setOnClickListener(listener);
        }
    }

    /**
     *  Fullscreen control Show or hide
     */
    public void setFullscreenVisible(boolean visible) {
        // Stored for later, but while fullscreen the button stays visible until
        // returnToSmallScreen() applies this value.
        isFullscreenVisible = visible;
        if (oldParent == null) {
            mViewBinding.baseRadarMapBtnFullscreen.setVisibility(visible ? VISIBLE : GONE);
        }
    }

    /**
     * Show settings
     */
    public void showSettings() {
        // The panel still appears only when loadingState is 3; before that the flag just waits in
        // invalidateMask().
        if (!settingsState) {
            onSettingsVisibilityChangedImp(true);
        }
    }

    /**
     * Stored together with onVipFeatureClickListener for the layer click handlers to read.
     */
    private boolean showVipFeature = false;

    /**
     * Badges are set on every layer button except temperature.
     */
    public void updateVipState(boolean show, View.OnClickListener onVipFeatureClickListener) {
        this.showVipFeature = show;
        this.onVipFeatureClickListener = onVipFeatureClickListener;
        ((AppCompatImageView) mViewBinding.baseRadarMapBtnTypeWind.vipBadge).setVisibility(show ? VISIBLE : GONE);
        ((AppCompatImageView) mViewBinding.baseRadarMapBtnTypeRain.vipBadge).setVisibility(show ? VISIBLE : GONE);
        ((AppCompatImageView) mViewBinding.baseRadarMapBtnTypeSnow.vipBadge).setVisibility(show ? VISIBLE : GONE);
        ((AppCompatImageView) mViewBinding.baseRadarMapBtnTypeHum.vipBadge).setVisibility(show ? VISIBLE : GONE);
        ((AppCompatImageView) mViewBinding.baseRadarMapBtnTypeCloud.vipBadge).setVisibility(show ? VISIBLE : GONE);
        ((AppCompatImageView) mViewBinding.baseRadarMapBtnTypePressure.vipBadge).setVisibility(show ? VISIBLE : GONE);
        // With a listener given, the saved layer resets to temperature; currentType is not
        // touched, so the page only switches when notifyLayerType() next runs.
        if (null != onVipFeatureClickListener)
            setSaveType(TYPE_TEMP);
    }

    /**
     * Does nothing without a WebView or a city, so both create() and loadGoWeatherMap() can call
     * it safely.
     */
    final void loadGoWeatherMapImp() {
        if (null != mWebView && !TextUtils.isEmpty(cityName)) {
            isLoading = true;
            onShowLoading();
            // The saved type loses its "-layout" suffix, e.g. "rain-layout" gives overlay=rain;
            // zoom is fixed at 11 and the two %s hold lat and lon.
            String mUrl = "https://goweatherradar.com/radar-map?lat=%s&lng=%s&zoom=11&overlay=" + getSaveType().replace("-layout", "");
            String url = String.format(Locale.US, mUrl, lat, lon);
            mWebView.loadUrl(url);
            // Rescheduling after each load keeps only one 15000 ms timer pending, counted from the
            // latest load.
            removeCallbacks(reTryLoadingRunnable);
            postDelayed(reTryLoadingRunnable, 15000);
        }
    }

    /**
     * Preference key shared by all instances, so a layer chosen in one map view is used by the
     * next.
     */
    private static final String KEY_LAYER_TYPE = "_GoWeatherMapView_layer";

    private static void setSaveType(String type) {
        AppState.preferences.edit().putString(KEY_LAYER_TYPE, type).apply();
    }

    /**
     * Defaults to the temperature layer when nothing is stored.
     */
    private static String getSaveType() {
        return AppState.preferences.getString(KEY_LAYER_TYPE, TYPE_TEMP);
    }

    /**
     * Persists first so notifyLayerType(), which reads the preference back, sees the new type.
     */
    final void changeLayerType(String type) {
        setSaveType(type);
        notifyLayerType();
    }

    /**
     * Each reset method injects a one-off script that restyles page elements found by id, class or
     * tag; if an element is absent the script fails inside the page and nothing reports back.
     */
    private void resetMap() {
        mWebView.loadUrl("javascript:(function(){ " +
                "console.log('resetMap:');" +
                "document.getElementById('map').style.height='100%';" +
                "})();");
    }

    private void resetStatusBar() {
        mWebView.loadUrl("javascript:(function(){ " +
                "document.getElementsByClassName('container')[0].style.display='none';" +
                "document.getElementById('header_home').getElementsByTagName('div')[0].style.height='0px'" +
                "})();");
    }

    private void resetTimeBar() {
        mWebView.loadUrl("javascript:(function(){ " +
                "console.log('resetTimeBar:');" +
                "document.getElementsByClassName('timeline-bar')[0].style.left='10px';" +
                "document.getElementsByClassName('timeline-bar')[0].style.right='10px';" +
                "document.getElementsByClassName('timeline-bar')[0].style.width='100%';" +
                "})();");
    }

    /**
     * Translates the app's unit settings into the page's setting_obj keys, then asks the page to
     * redraw.
     */
    private void resetUnits() {
        String hourStr = UnitSettings.is24HourFormat() ? "24h" : "12h";
        String temperatureUnitStr = UnitSettings.isCelsius() ? "c" : "f";
        // Precipitation codes: 1 gives "in", 2 gives "cm", any other value "mm"; snow reuses the
        // same string.
        int unit = UnitSettings.getPrecipitationUnit();
        String rainUnitStr;
        switch (unit){
            case 1:
                rainUnitStr = "in";
                break;
            case 2:
                rainUnitStr = "cm";
                break;
            default:
                rainUnitStr = "mm";
                break;
        }
        String windUnitStr;
        switch (UnitSettings.getSpeedUnit()) {
            case 1:
                windUnitStr = "mph";
                break;
            case 2:
                windUnitStr = "ms";
                break;
            case 3:
                windUnitStr = "kt";
                break;
            default:
                windUnitStr = "kmh";
                break;
        }
        String pressureUnitStr;
        // Only codes 2 and 3 change the pressure unit; 1 and any other value give "hpa".
        switch (UnitSettings.getPressureUnit()) {
            case 2:
                pressureUnitStr = "mmhg";
                break;
            case 3:
                pressureUnitStr = "inhg";
                break;
            default:
                pressureUnitStr = "hpa";
                break;
        }
        // Humidity, clouds and language take fixed values here, not user settings.
        String humidityUnitStr = "percent";
        String cloudsUnitStr = "mm";
        String heightUnitStr = UnitSettings.getAltitudeUnit() == 1 ? "ft" : "m";
        String distanceUnitStr;
        switch (UnitSettings.getDistanceUnit()) {
            case 1:
                distanceUnitStr = "mi";
                break;
            case 2:
                distanceUnitStr = "nl";
                break;
            default:
                distanceUnitStr = "km";
                break;
        }
        String lang = "en";
        StringBuilder builder = new StringBuilder();
        builder.append("javascript:(function(){ ");
        builder.append("setting_obj['unit-temp-layout'] = '").append(temperatureUnitStr).append("';");
        builder.append("setting_obj['unit-rain-layout'] = '").append(rainUnitStr).append("';");
        builder.append("setting_obj['unit-snow-layout'] = '").append(rainUnitStr).append("';");
        builder.append("setting_obj['unit-wind-layout'] = '").append(windUnitStr).append("';");
        builder.append("setting_obj['unit-pressure-layout'] = '").append(pressureUnitStr).append("';");
        builder.append("setting_obj['unit-humidity-layout'] = '").append(humidityUnitStr).append("';");
        builder.append("setting_obj['unit-clouds-layout'] = '").append(cloudsUnitStr).append("';");
        builder.append("setting_obj['unit-height-layout'] = '").append(heightUnitStr).append("';");
        builder.append("setting_obj['unit-distance-layout'] = '").append(distanceUnitStr).append("';");
        builder.append("setting_obj['unit-time-layout'] = '").append(hourStr).append("';");
        // The time zone is taken from the page's own get_client_timezone(), not from the app.
        builder.append("setting_obj['unit-timezone-layout'] = get_client_timezone();");
        builder.append("setting_obj['unit-language-layout'] = '").append(lang).append("';");
        builder.append("})();");
        // Values are written into setting_obj first, then redrawUnit() and changeHourSetting() run
        // as separate loads so they read the new values.
        mWebView.loadUrl(builder.toString());
        mWebView.loadUrl("javascript:redrawUnit();");
        mWebView.loadUrl("javascript:changeHourSetting();");
    }

    /**
     * Pushes the saved layer to the page and updates the native buttons, but only when it differs
     * from the last layer sent.
     */
    private void notifyLayerType() {
        String type = getSaveType();

        // Skipping an unchanged type avoids reloading the layer, e.g. two
        // changeLayerType("wind-layout") calls touch the page once.
        if (!type.equals(currentType)) {
            currentType = type;
            mWebView.loadUrl("javascript:changeLayer('" + type + "','none');");
            // jQuery script: hide all .unit elements, then under #unit-<type> show the one whose
            // data-unit equals setting_obj's unit for that layer and call change_setting_action().
            String mFunString = "javascript:(function(){ $('.unit').hide();var cur_layout_id = '"
                    + type
                    + "';console.log('cur_layout_id ' + cur_layout_id );var unit_id = \"#unit-\" + cur_layout_id + ' > .unit';console.log('unit_id ' + unit_id );$(unit_id).each(function(){var cur_unit = $(this).attr('data-unit');console.log('cur_unit ' + cur_unit );if(cur_unit == setting_obj['unit-' + cur_layout_id]){$(this)."
                    + "show();change_setting_action();}});})();";
            mWebView.loadUrl(mFunString);

            ((View) mViewBinding.baseRadarMapBtnTypeTemp.indicator).setVisibility(View.GONE);
            ((View) mViewBinding.baseRadarMapBtnTypeWind.indicator).setVisibility(View.GONE);
            ((View) mViewBinding.baseRadarMapBtnTypeRain.indicator).setVisibility(View.GONE);
            ((View) mViewBinding.baseRadarMapBtnTypeSnow.indicator).setVisibility(View.GONE);
            ((View) mViewBinding.baseRadarMapBtnTypeHum.indicator).setVisibility(View.GONE);
            ((View) mViewBinding.baseRadarMapBtnTypeCloud.indicator).setVisibility(View.GONE);
            ((View) mViewBinding.baseRadarMapBtnTypePressure.indicator).setVisibility(View.GONE);
            // Every indicator was hidden above, so exactly one ends up visible, and the type
            // button shows the same layer's icon.
            switch (type) {
                case TYPE_TEMP:
                    ((View) mViewBinding.baseRadarMapBtnTypeTemp.indicator).setVisibility(View.VISIBLE);
                    mViewBinding.baseRadarMapBtnType.setImageResource(DrawableIds._base_radar_type_temp);
                    break;
                case TYPE_WIND:
                    ((View) mViewBinding.baseRadarMapBtnTypeWind.indicator).setVisibility(View.VISIBLE);
                    mViewBinding.baseRadarMapBtnType.setImageResource(DrawableIds._base_radar_type_wind);
                    break;
                case TYPE_RAIN:
                    ((View) mViewBinding.baseRadarMapBtnTypeRain.indicator).setVisibility(View.VISIBLE);
                    mViewBinding.baseRadarMapBtnType.setImageResource(DrawableIds._base_radar_type_rain);
                    break;
                case TYPE_SNOW:
                    ((View) mViewBinding.baseRadarMapBtnTypeSnow.indicator).setVisibility(View.VISIBLE);
                    mViewBinding.baseRadarMapBtnType.setImageResource(DrawableIds._base_radar_type_snow);
                    break;
                case TYPE_HUMIDITY:
                    ((View) mViewBinding.baseRadarMapBtnTypeHum.indicator).setVisibility(View.VISIBLE);
                    mViewBinding.baseRadarMapBtnType.setImageResource(DrawableIds._base_radar_type_hum);
                    break;
                case TYPE_CLOUD:
                    ((View) mViewBinding.baseRadarMapBtnTypeCloud.indicator).setVisibility(View.VISIBLE);
                    mViewBinding.baseRadarMapBtnType.setImageResource(DrawableIds._base_radar_type_clouds);
                    break;
                case TYPE_PRESSURE:
                    ((View) mViewBinding.baseRadarMapBtnTypePressure.indicator).setVisibility(View.VISIBLE);
                    mViewBinding.baseRadarMapBtnType.setImageResource(DrawableIds._base_radar_type_pressure);
                    break;
                // An unknown stored value is shown as temperature on the native side, although
                // that string was already sent to the page.
                default:
                    ((View) mViewBinding.baseRadarMapBtnTypeTemp.indicator).setVisibility(View.VISIBLE);
                    mViewBinding.baseRadarMapBtnType.setImageResource(DrawableIds._base_radar_type_temp);
            }
        }
    }

    /**
     * Strips the page down to the map: header, search, zoom, expand, info and settings parts are
     * hidden, then layout, layer and units are applied.
     */
    final void manageMapElements() {
        if (mWebView == null) {
            return;
        }
        showHideElementById(ID_TITLE_BAR, false);
        showHideElementById(ID_SEARCH_BOX, false);
        showHideElementById(ID_ZOOM_BOX, false);
        showHideElementById(ID_EXPAND_BOX, false);
        showHideElementsByClassName(CLASSNAME_INFO, false);
        showHideElementsByClassName(CLASSNAME_SETTINGS, false);
        resetStatusBar();
        resetMap();
        resetTimeBar();
        // The layer step runs before resetUnits(), so its unit selection reads setting_obj before
        // the new unit values are written.
        notifyLayerType();
        resetUnits();
    }

    private void onShowLoading() {
        loadingState = 1;
        invalidateMask();
    }

    final void onHideLoading() {
        loadingState = 3;
        invalidateMask();
    }

    final void onShowLoadingFailed() {
        loadingState = 2;
        invalidateMask();
    }


    private void onSettingsVisibilityChangedImp(boolean visible) {
        settingsState = visible;
        invalidateMask();
    }

    /**
     * Visibility table: state 1 shows thumbnail and progress; state 2 shows thumbnail and refresh
     * group; state 3 shows the button bar or, with settings open, the settings panel; state 0
     * hides all.
     */
    private void invalidateMask() {
        if (loadingState == 1 || loadingState == 2) {
            mViewBinding.baseRadarMapIvThumb.setVisibility(View.VISIBLE);
        } else {
            mViewBinding.baseRadarMapIvThumb.setVisibility(View.GONE);
        }

        // Settings and button bar share state 3 and swap on settingsState, so exactly one of them
        // shows once loading is complete.
        if (loadingState == 3 && !settingsState) {
            mViewBinding.baseRadarMapDivBtn.setVisibility(View.VISIBLE);
        } else {
            mViewBinding.baseRadarMapDivBtn.setVisibility(View.GONE);
        }

        if (loadingState == 3 && settingsState) {
            mViewBinding.baseRadarMapDivSettings.setVisibility(View.VISIBLE);
        } else {
            mViewBinding.baseRadarMapDivSettings.setVisibility(View.GONE);
        }

        if (loadingState == 1) {
            mViewBinding.baseRadarMapProgressBar.setVisibility(View.VISIBLE);
        } else {
            mViewBinding.baseRadarMapProgressBar.setVisibility(View.GONE);
        }

        if (loadingState == 2) {
            mViewBinding.baseRadarMapGroupRefresh.setVisibility(View.VISIBLE);
        } else {
            mViewBinding.baseRadarMapGroupRefresh.setVisibility(View.GONE);
        }
    }

    /**
     * Sets display to block or none for one element id; if no element has that id the script fails
     * in the page.
     */
    private void showHideElementById(String id, boolean visible) {
        String mFunString = "javascript:(function(){ " +
                "console.log('hide:" + id + "');" +
                "document.getElementById('" + id + "').style.display='" + (visible ? "block" : "none") + "';" +
                "})();";
        mWebView.loadUrl(mFunString);
    }

    /**
     * Same as showHideElementById but loops over every element with the class, so zero matches
     * change nothing.
     */
    private void showHideElementsByClassName(String className, boolean visible) {
        String mFunString = "javascript:(function(){ " +
                "console.log('hide:" + className + "');" +
                "var ele = document.getElementsByClassName('" + className + "');" +
                "for (i = 0; i < ele.length; i++) {" +
                "ele[i].style.display='" + (visible ? "block" : "none") + "';" +
                "}" +
                "})();";
        mWebView.loadUrl(mFunString);
    }

    public ValueAnimator progressAnim;
    /**
     * Null before create(), after destroy() or when construction failed; package-private so
     * helpers such as MapWebViewClient can reach it.
     */
    WebView mWebView;
    public GoWeatherMapBinding mViewBinding;
    /**
     * Set true at each load; nothing in this class sets it false or reads it.
     */
    boolean isLoading = false;
    View.OnClickListener onVipFeatureClickListener;

    /**
     * Asks the page whether a #map element exists; the answer comes back through
     * checkPageSucceed() or checkPageFailed().
     */
    final void checkPage() {
        // The timeout is posted before the script, so if the page never answers within 1000 ms the
        // failed step still runs, even when mWebView is null.
        postDelayed(checkPageFailedRunnable, 1000);
        if (null != mWebView) {
            mWebView.loadUrl("javascript:(function(){ " +
                    "console.log('checkPage:');" +
                    "var map = document.getElementById('map');" +
                    "if(map){window.android.checkPageSucceed();}else{window.android.checkPageFailed();}" +
                    "})();");
        }
    }

    /**
     * Calls page functions directly; requires create() to have set mWebView, as there is no null
     * check here.
     */
    final void zoomIn() {
        mWebView.loadUrl("javascript:zoom_in()");
    }

    final void zoomOut() {
        mWebView.loadUrl("javascript:zoom_out()");
    }

    final void resetAddress() {
        if (null != mWebView && !TextUtils.isEmpty(cityName)) {
            // Escape the name so it stays inside the script's string literal
            String safeName = cityName.replace("\\", "\\\\").replace("'", "\\'");
            // Backslashes are doubled before quotes are escaped, so the added escapes are not
            // doubled again, e.g. O'Brien becomes O\'Brien; lat and lon go in unquoted as numbers.
            mWebView.loadUrl("javascript:showMarkerAutoSearch(" + lat + "," + lon + ",'" + safeName + "');");
        }
    }
}
