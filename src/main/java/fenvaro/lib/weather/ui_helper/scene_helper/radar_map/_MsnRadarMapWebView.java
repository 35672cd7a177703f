/*
 * Embeds a hosted weather map page in a WebView and drives it from native controls. init inflates
 * the overlay buttons, and onCreated registers this object under the JavaScript name "android" so
 * the page can call submitLayers. setWeatherData encodes the city position and calls updateUrl,
 * which picks a locale-specific address for the layer saved in preferences. The other helpers
 * inject JavaScript to click, hide or restyle page elements. mLayers is filled from the page's
 * script calls and read by setLayer and the layer dialog, so every access to it locks on the list.
 */
package fenvaro.lib.weather.ui_helper.scene_helper.radar_map;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import app.city.ListOrderComparator;
import androidx.viewbinding.ViewBindings;

import app.bridge.TaggedDelegate;
import app.city.CityDataManager;
import app.prefs.UnitSettings;
import app.radar.LayerDialog;
import app.radar.RadarLayerItem;
import app.radar.LayerSelectionListener;
import databinding.RadarMapBinding;

import fenvaro.lib.weather.ui_helper.cos_view.web_view._BaseWebView;

import fenvaro.weather.ui.AppState;
import app.layoutids.DrawableIds;
import fenvaro.weather.ui.LayoutIds;
import app.layoutids.ViewIds;

import model.UpdateTarget;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;

public class _MsnRadarMapWebView extends _BaseWebView {
    public static final String TAG = _MsnRadarMapWebView.class.getSimpleName();

    public static final String DEFAULT_URL = "https://www.msn.com/en-us/weather/maps/wind/in-undefined?loc=";
    public static final String CN_URL = "https://www.msn.cn/zh-cn/weather/maps/wind/in-undefined?loc=";

    /**
     * Holds the eight overlay views found in init; it is assigned before any listener or
     * fullscreen callback touches it.
     */
    RadarMapBinding mViewBinding;
    /**
     * Field initializers run after the super constructor returns and before init, so init sees
     * true here unless setFullscreenBtnVisible changes it later.
     */
    private boolean isFullscreenBtnVisible = true;
    /**
     * Cached state of the page's unit switch; resetUnits clicks the switch only when the wanted
     * state differs from this value, so repeated calls do not toggle it back and forth.
     */
    private boolean isUnitC = true;

    /**
     * Set together in setWeatherData; a non-null cityName is what returnToOriginLocation relies on
     * to know that latStr and lonStr are filled.
     */
    private String latStr, lonStr, cityName;
    /**
     * Base64 of a small JSON object with "x" as longitude and "y" as latitude, appended after
     * "loc=" by updateUrl.
     */
    String locBase64;
    /**
     * Written by submitLayers and read by setLayer and showRadarLayerSettings, so every access is
     * wrapped in synchronized on the list itself.
     */
    private final ArrayList<RadarLayerItem> mLayers = new ArrayList<>();
    /**
     * Starts from the saved preference when the view is built and is then overwritten by the
     * page's report of which layer button is active.
     */
    public String currentType = getSaveType();
    public OnLayerChangedListener onLayerChangedListener;
    /**
     * Shared by setLayer and the layer dialog, so a layer chosen in code and one picked in the
     * dialog go through the same handler.
     */
    private final LayerSelectionListener callback = new TaggedDelegate(this, 19);

    public _MsnRadarMapWebView(Context context) {
        super(context);
        init();
    }

    public _MsnRadarMapWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public _MsnRadarMapWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public _MsnRadarMapWebView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    @Override
    public void onWebViewHeartbeat() {

    }

    @Override
    public boolean closeSettings() {
        return false;
    }

    private void init() {
        // Inflated without attaching and then added explicitly, so root is the inflated layout
        // itself and can be searched for children below.
        View root = LayoutInflater.from(getContext()).inflate(LayoutIds._base_view_msn_radar_map_widget, this, false);
        addView(root);
        // Each child is looked up in order; the first missing one is reported by its resource name
        ConstraintLayout btnLoading = (ConstraintLayout) ViewBindings.findChildViewById(root, ViewIds.base_jma_web_btn_loading);
        if (btnLoading == null)
            throw missingView(root, ViewIds.base_jma_web_btn_loading);
        AppCompatImageView btnRefresh = (AppCompatImageView) ViewBindings.findChildViewById(root, ViewIds.base_jma_web_btn_refresh);
        if (btnRefresh == null)
            throw missingView(root, ViewIds.base_jma_web_btn_refresh);
        AppCompatImageView btnFullscreen = (AppCompatImageView) ViewBindings.findChildViewById(root, ViewIds.base_radar_map_btn_fullscreen);
        if (btnFullscreen == null)
            throw missingView(root, ViewIds.base_radar_map_btn_fullscreen);
        AppCompatImageView btnLocate = (AppCompatImageView) ViewBindings.findChildViewById(root, ViewIds.base_radar_map_btn_locate);
        if (btnLocate == null)
            throw missingView(root, ViewIds.base_radar_map_btn_locate);
        AppCompatImageView btnType = (AppCompatImageView) ViewBindings.findChildViewById(root, ViewIds.base_radar_map_btn_type);
        if (btnType == null)
            throw missingView(root, ViewIds.base_radar_map_btn_type);
        // This container is only checked for presence; it is not passed into the binding.
        if ((ConstraintLayout) ViewBindings.findChildViewById(root, ViewIds.base_radar_map_div_btn) == null)
            throw missingView(root, ViewIds.base_radar_map_div_btn);
        AppCompatImageView ivThumb = (AppCompatImageView) ViewBindings.findChildViewById(root, ViewIds.base_radar_map_iv_thumb);
        if (ivThumb == null)
            throw missingView(root, ViewIds.base_radar_map_iv_thumb);
        AppCompatTextView tvDebugUrl = (AppCompatTextView) ViewBindings.findChildViewById(root, ViewIds.base_radar_map_tv_debug_url);
        if (tvDebugUrl == null)
            throw missingView(root, ViewIds.base_radar_map_tv_debug_url);
        AppCompatTextView tvFailed = (AppCompatTextView) ViewBindings.findChildViewById(root, ViewIds.base_radar_map_tv_failed);
        if (tvFailed == null)
            throw missingView(root, ViewIds.base_radar_map_tv_failed);
        ConstraintLayout rootLayout = (ConstraintLayout) root;
        mViewBinding = new RadarMapBinding(btnLoading, btnRefresh, btnFullscreen, btnLocate, btnType, ivThumb, tvDebugUrl, tvFailed);
        // Each button gets a RadarClickListener built with its own index; the fullscreen button's
        // listener is replaced again when fullscreen opens or closes.
        mViewBinding.baseRadarMapBtnFullscreen.setOnClickListener(new RadarClickListener(this, 0));
        mViewBinding.baseRadarMapBtnFullscreen.setImageResource(DrawableIds._base_radar_function_fullscreen);
        mViewBinding.baseRadarMapBtnFullscreen.setVisibility(isFullscreenBtnVisible ? VISIBLE : GONE);
        mViewBinding.baseRadarMapBtnType.setOnClickListener(new RadarClickListener(this, 1));
        mViewBinding.baseRadarMapBtnLocate.setOnClickListener(new RadarClickListener(this, 2));
        mViewBinding.baseJmaWebBtnRefresh.setOnClickListener(new RadarClickListener(this, 3));
        mViewBinding.baseRadarMapTvDebugUrl.setOnClickListener(new RadarClickListener(this, 4));
    }

    private static NullPointerException missingView(View root, int id) {
        // getResourceName turns the numeric id into its resource name so the exception message
        // shows which view is missing from the layout.
        return new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    @Override
    public void onCreated(WebView webView) {
        webView.setWebViewClient(new RadarWebViewClient(this));
        // Network images and mixed content are both allowed so the page can load its map tiles and
        // thumbnails.
        webView.setWebChromeClient(new RadarWebChromeClient(this, 1));
        webView.getSettings().setBlockNetworkImage(false);
        webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        // The name "android" must match the window.android object that the script in
        // readLayerSettings calls.
        webView.addJavascriptInterface(this, "android");
    }

    @Override
    public void onDestroyed(WebView webView) {
        // Removes the bridge registered in onCreated, so the page can no longer reach submitLayers
        // once the WebView is destroyed.
        webView.removeJavascriptInterface("android");
    }

    /**
     * position is the index the page reported through submitLayers, so it selects the same button
     * the layer list was read from.
     */
    public final void applyLayer(int position) {
        loadJavaScript("javascript:(function(){" +
                "var layerItems = document.getElementsByClassName('groupButton-DS-EntryPoint1-1');" +
                "layerItems[" + position + "].click();" +
                "})();");
    }

    /**
     * For each layer button, the data-t attribute is evaluated as an object literal and its n
     * property becomes the key; the following sibling's text gives the name and the inline
     * background image gives the thumbnail. Each button leads to one submitLayers call.
     */
    final void readLayerSettings() {
        loadJavaScript("javascript:(function(){" +
                " var layerItems = document.getElementsByClassName('groupButton-DS-EntryPoint1-1');" +
                "for (let index = 0; index < layerItems.length; index++) {" +
                "    var layerItem = layerItems[index];" +
                "    var dataT = layerItem.getAttribute('data-t');" +
                "    var layerType = eval('('+dataT+')').n;" +
                "    var layerName = layerItem.nextSibling.textContent;" +
                "    var bg = layerItem.style.backgroundImage;" +
                "    var selected = layerItem.classList.contains('active');" +
                "    window.android.submitLayers(index, layerName, layerType, bg, selected);" +
                "}" +
                "})();");
    }

    final void hideToolbar() {
        // Two variants of each class name are targeted. Each statement is guarded on its own, so
        // a missing element skips only that statement.
        loadJavaScript("javascript:(function(){" +
                " try{document.getElementsByClassName('content-DS-EntryPoint1-1')[0].style.marginTop ='0px';}catch(e){}" +
                "try{document.getElementsByClassName('weatherCarouselFixedContainer-DS-EntryPoint1-1')[0].style.visibility ='hidden';}catch(e){}" +
                "try{document.getElementsByClassName('content-E1_1')[0].style.marginTop ='0px';}catch(e){}" +
                "try{document.getElementsByClassName('weatherCarouselFixedContainer-E1_1')[0].style.visibility ='hidden';}catch(e){}" +
                "})();");
    }

    /**
     * Only the first matching container is hidden; if the page has none, the script throws inside
     * the page and nothing else happens.
     */
    final void hideMenu() {
        loadJavaScript("javascript:(function(){" +
                " document.getElementsByClassName('buttonsContainer-DS-EntryPoint1-1')[0].style.visibility='hidden';" +
                "})();");
    }

    /**
     * Acts only when exactly one timeline container exists, and hides every div from the third
     * onward whose class equals the marker class exactly.
     */
    final void fixSeekbarTime() {
        loadJavaScript("javascript:(function(){" +
                " var el = document.getElementsByClassName('timelineContent-DS-EntryPoint1-2');var count = el.length;if(count==1){var children = el[0].getElementsByTagName('div');var childCount = children.length;for(let i = 2;i < childCount;i++){if(children[i].className == 'timelineNowItem-DS-EntryPoint1-2'){children[i].style.display = 'none';}}}" +
                "})();");
    }

    /**
     * Clicks the consent banner's accept button by its element id, which dismisses the banner.
     */
    public void hidePrivacy() {
        loadJavaScript("javascript:(function(){" +
                " document.getElementById('onetrust-accept-btn-handler').click();" +
                "})();");
    }

    public void hideSeekbar() {
        loadJavaScript("javascript:(function(){" +
                " document.getElementsByClassName('timelineMain-DS-EntryPoint1-1')[0].style.display='none';" +
                "})();");
    }

    /**
     * Chooses the unit setting that matches the layer named in the current URL path. When no
     * listed segment matches, the local copy keeps the cached value and nothing is clicked.
     */
    final void resetUnits() {
        WebView webView = getWebView();
        if (webView == null)
            return;
        String url = webView.getUrl();
        if (TextUtils.isEmpty(url))
            return;
        boolean isUnitC = this.isUnitC;
        if (url.contains("/temperature/") || url.contains("/dewpoint/"))
            isUnitC = UnitSettings.isCelsius();
        else if (url.contains("/wind/") || url.contains("/hurricane/"))
            isUnitC = UnitSettings.getSpeedUnit() != 1;
        else if (url.contains("/visibility/"))
            isUnitC = UnitSettings.getDistanceUnit() != 1;
        else if (url.contains("/pressure/"))
            isUnitC = UnitSettings.getPressureUnit() != 3;
        else if (url.contains("/precipitation/") || url.contains("/winterstorm/"))
            isUnitC = UnitSettings.getPrecipitationUnit() != 1;
        if (isUnitC != this.isUnitC) {
            this.isUnitC = isUnitC;
            // In the page's unit switch, the second button is clicked for the true state and the
            // first button for the false state.
            String js = isUnitC ?
                    "javascript:(function(){" +
                            " var el = document.getElementsByClassName('unitSwitchContainer-DS-EntryPoint1-1 unitSwitchContainer_mobile-DS-EntryPoint1-1')[0];var cBtn = el.getElementsByTagName('button')[1];cBtn.click();" +
                            "})();" :
                    "javascript:(function(){" +
                            " var el = document.getElementsByClassName('unitSwitchContainer-DS-EntryPoint1-1 unitSwitchContainer_mobile-DS-EntryPoint1-1')[0];var fBtn = el.getElementsByTagName('button')[0];fBtn.click();" +
                            "})();";
            loadJavaScript(js);
        }
    }

    @Override
    public void onFullscreenOpened() {
        // While fullscreen is open the button always shows the exit icon and stays visible,
        // whatever isFullscreenBtnVisible holds.
        mViewBinding.baseRadarMapBtnFullscreen.setOnClickListener(new RadarClickListener(this, 5));
        mViewBinding.baseRadarMapBtnFullscreen.setImageResource(DrawableIds._base_radar_function_fullscreen_exit);
        mViewBinding.baseRadarMapBtnFullscreen.setVisibility(VISIBLE);
    }

    @Override
    public void onFullscreenClosed() {
        // On close the normal icon returns and the visibility stored by setFullscreenBtnVisible is
        // applied again.
        mViewBinding.baseRadarMapBtnFullscreen.setOnClickListener(new RadarClickListener(this, 6));
        mViewBinding.baseRadarMapBtnFullscreen.setImageResource(DrawableIds._base_radar_function_fullscreen);
        mViewBinding.baseRadarMapBtnFullscreen.setVisibility(isFullscreenBtnVisible ? VISIBLE : GONE);
    }

    final void updateUrl() {
        // The layer comes from the saved preference and the position from locBase64, which
        // setWeatherData sets.
        String url = url(getSaveType()) + locBase64;
        // An identical address is reloaded instead of loaded again, and in that case the listener
        // is not told about a layer change.
        if (url.equals(getCurrentUrl()))
            reload();
        else {
            loadUrl(url);
            // The listener receives the numeric layer from getCurrentLayer, so only saved layers
            // with a number (temperature, precipitation, wind) report something other than 0.
            if (onLayerChangedListener != null) {
                onLayerChangedListener.onLayerChanged(getCurrentLayer());
            }
        }
    }

    public void setWeatherData(UpdateTarget updateTarget) {
        if (updateTarget == null) {
            return;
        }
        // The argument is cast to CityDataManager, so any other UpdateTarget type throws
        // ClassCastException here.
        CityDataManager cityDataManager = (CityDataManager) updateTarget;
        cityName = cityDataManager.request.cityName;
        // Locale.US keeps a dot as the decimal separator, so the text stays valid for JSON and for
        // the injected JavaScript array. For example, latitude 51.5 becomes "51.50000" and
        // longitude -0.12 becomes "-0.12000".
        latStr = String.format(Locale.US, "%.5f", cityDataManager.request.lat);
        lonStr = String.format(Locale.US, "%.5f", cityDataManager.request.lon);
        // NO_WRAP keeps the encoded text on one line, so it can be appended directly to the query
        // string.
        locBase64 = Base64.encodeToString(("{\"x\":\"" + lonStr + "\",\"y\":\"" + latStr + "\"}").getBytes(), Base64.NO_WRAP);
        updateUrl();
    }

    public void returnToOriginLocation() {
        if (cityName != null) {
            // The page's map function receives latitude first and then longitude; the second call
            // asks the page to fetch its current time again after the move.
            loadJavaScript("javascript:(function(){ this.map.weatherMap.flyToLocation(["
                    + latStr + "," + lonStr + "],false,true,null);this.map.weatherMap.props.handlers.retrieveCurTime();})();");
        }
    }

    private static String getSaveType() {
        // "wind" is the layer used when nothing has been saved yet.
        return AppState.preferences.getString("_MsnMap_layer", "wind");
    }

    public static void setSaveType(String type) {
        // Null or empty types are ignored, so the stored layer is never cleared through this
        // method; apply() writes the change in the background.
        if (!TextUtils.isEmpty(type)) {
            AppState.preferences.edit().putString("_MsnMap_layer", type).apply();
        }
    }

    private String url(String type) {
        // The device country is checked first and the language only splits countries that have
        // several page locales. For example, a fr_CA device gets the fr-ca page with
        // computeUrlLayer("fr", "wind"), which gives "vent".
        String language = Locale.getDefault().getLanguage();
        switch (Locale.getDefault().getCountry()) {
            case "US":
                if ("es".equals(language)) {
                    return "https://www.msn.com/es-us/el-tiempo/mapas/" + computeUrlLayer("es", type) + "/in-undefined?loc=";
                }
                return "https://www.msn.com/en-us/weather/maps/" + computeUrlLayer("en", type) + "/in-undefined?loc=";
            case "GB":
                return "https://www.msn.com/en-gb/weather/maps/" + computeUrlLayer("en", type) + "/in-undefined?loc=";
            case "CA":
                if ("fr".equals(language)) {
                    return "https://www.msn.com/fr-ca/meteo/cartes/" + computeUrlLayer("fr", type) + "/in-undefined?loc=";
                }
                return "https://www.msn.com/en-ca/weather/maps/" + computeUrlLayer("en", type) + "/in-undefined?loc=";
            case "RU":
                return "https://www.msn.com/ru-xl/weather/maps/" + computeUrlLayer("ru", type) + "/in-undefined?loc=";
            case "FR":
                return "https://www.msn.com/fr-fr/meteo/cartes/" + computeUrlLayer("fr", type) + "/in-undefined?loc=";
            case "AT":
                return "https://www.msn.com/de-at/wetter/karten/" + computeUrlLayer("de", type) + "/in-undefined?loc=";
            case "CH":
                if ("fr".equals(language)) {
                    return "https://www.msn.com/fr-ch/meteo/cartes/" + computeUrlLayer("fr", type) + "/in-undefined?loc=";
                }
                return "https://www.msn.com/de-ch/wetter/karten/" + computeUrlLayer("de", type) + "/in-undefined?loc=";
            case "DE":
                return "https://www.msn.com/de-de/wetter/karten/" + computeUrlLayer("de", type) + "/in-undefined?loc=";
            case "ES":
                return "https://www.msn.com/es-es/eltiempo/mapas/" + computeUrlLayer("es", type) + "/in-undefined?loc=";
            case "AR":
                return "https://www.msn.com/es-ar/el-tiempo/mapas/" + computeUrlLayer("es", type) + "/in-undefined?loc=";
            case "AU":
                return "https://www.msn.com/en-au/weather/maps/" + computeUrlLayer("en", type) + "/in-undefined?loc=";
            case "BE":
                if ("fr".equals(language))
                    return "https://www.msn.com/fr-be/meteo/cartes/" + computeUrlLayer("fr", type) + "/in-undefined?loc=";
                else
                    return "https://www.msn.com/nl-be/weer/kaarten/" + computeUrlLayer("nl", type) + "/in-undefined?loc=";
            case "BR":
                return "https://www.msn.com/pt-br/clima/mapas/" + computeUrlLayer("pt", type) + "/in-undefined?loc=";
            case "CL":
                return "https://www.msn.com/es-cl/el-tiempo/mapas/" + computeUrlLayer("es", type) + "/in-undefined?loc=";
            case "CN":
                return "https://www.msn.cn/zh-cn/weather/maps/" + computeUrlLayer("zh", type) + "/in-undefined?loc=";
            case "CO":
                return "https://www.msn.com/es-co/el-tiempo/mapas/" + computeUrlLayer("es", type) + "/in-undefined?loc=";
            case "CZ":
                return "https://www.msn.com/cs-cz/pocasi/mapy/" + computeUrlLayer("cs", type) + "/in-undefined?loc=";
            case "DK":
                return "https://www.msn.com/da-dk/vejr/kort/" + computeUrlLayer("da", type) + "/in-undefined?loc=";
            case "FI":
                return "https://www.msn.com/fi-fi/saa/kartat/" + computeUrlLayer("fi", type) + "/in-undefined?loc=";
            case "GR":
                return "https://www.msn.com/el-gr/weather/maps/" + computeUrlLayer("el", type) + "/in-undefined?loc=";
            case "HU":
                return "https://www.msn.com/hu-hu/idojaras/maps/" + computeUrlLayer("hu", type) + "/in-undefined?loc=";
            case "ID":
                return "https://www.msn.com/id-id/cuaca/peta/" + computeUrlLayer("id", type) + "/in-undefined?loc=";
            case "IE":
                return "https://www.msn.com/en-ie/weather/maps/" + computeUrlLayer("en", type) + "/in-undefined?loc=";
            case "IL":
                return "https://www.msn.com/he-il/weather/maps/" + computeUrlLayer("ru", type) + "/in-undefined?loc=";
            case "AE":
                if ("en".equals(language)) {
                    return "https://www.msn.com/en-ae/weather/maps/" + computeUrlLayer("en", type) + "/in-undefined?loc=";
                }
                return "https://www.msn.com/ar-ae/weather/maps/" + computeUrlLayer("ar", type) + "/in-undefined?loc=";
            case "SA":
                return "https://www.msn.com/ar-sa/weather/maps/" + computeUrlLayer("ar", type) + "/in-undefined?loc=";
            case "TW":
                return "https://www.msn.com/zh-tw/weather/maps/" + computeUrlLayer("zh", type) + "/in-undefined?loc=";
            case "HK":
                return "https://www.msn.com/zh-hk/weather/maps/" + computeUrlLayer("zh", type) + "/in-undefined?loc=";
            case "IT":
                return "https://www.msn.com/it-it/meteo/mappe/" + computeUrlLayer("it", type) + "/in-undefined?loc=";
            case "JP":
                return "https://www.msn.com/ja-jp/weather/maps/" + computeUrlLayer("ja", type) + "/in-undefined?loc=";
            case "KR":
                return "https://www.msn.com/ko-kr/weather/maps/" + computeUrlLayer("ko", type) + "/in-undefined?loc=";
            case "MX":
                return "https://www.msn.com/es-mx/el-tiempo/mapas/" + computeUrlLayer("en", type) + "/in-undefined?loc=";
            case "MY":
                return "https://www.msn.com/en-my/weather/maps/" + computeUrlLayer("en", type) + "/in-undefined?loc=";
            case "NL":
                return "https://www.msn.com/nl-nl/weer/kaarten/" + computeUrlLayer("nl", type) + "/in-undefined?loc=";
            case "NO":
                return "https://www.msn.com/nb-no/weather/kart/" + computeUrlLayer("nb", type) + "/in-undefined?loc=";
            case "NZ":
                return "https://www.msn.com/en-nz/weather/maps/" + computeUrlLayer("en", type) + "/in-undefined?loc=";
            case "PE":
                return "https://www.msn.com/es-pe/el-tiempo/mapas/" + computeUrlLayer("es", type) + "/in-undefined?loc=";
            case "PH":
                return "https://www.msn.com/en-ph/weather/maps/" + computeUrlLayer("en", type) + "/in-undefined?loc=";
            case "PL":
                return "https://www.msn.com/pl-pl/pogoda/mapy-pogody/" + computeUrlLayer("pl", type) + "/in-undefined?loc=";
            case "PT":
                return "https://www.msn.com/pt-pt/meteorologia/mapas/" + computeUrlLayer("pt", type) + "/in-undefined?loc=";
            case "SE":
                return "https://www.msn.com/sv-se/vader/vaderkartor/" + computeUrlLayer("sv", type) + "/in-undefined?loc=";
            case "SG":
                return "https://www.msn.com/en-sg/weather/maps/" + computeUrlLayer("en", type) + "/in-undefined?loc=";
            case "TH":
                return "https://www.msn.com/th-th/weather/maps/" + computeUrlLayer("th", type) + "/in-undefined?loc=";
            case "TR":
                return "https://www.msn.com/tr-tr/havadurumu/haritalar/" + computeUrlLayer("tr", type) + "/in-undefined?loc=";
            case "VE":
                return "https://www.msn.com/es-ve/el-tiempo/mapas/" + computeUrlLayer("es", type) + "/in-undefined?loc=";
            case "ZA":
                return "https://www.msn.com/en-za/weather/maps/" + computeUrlLayer("en", type) + "/in-undefined?loc=";
            case "VN":
                return "https://www.msn.com/vi-vn/weather/maps/" + computeUrlLayer("vi", type) + "/in-undefined?loc=";
            case "IN":
                switch (language) {
                    case "mr":
                        return "https://www.msn.com/mr-in/weather/maps/" + computeUrlLayer("en", type) + "/in-undefined?loc=";
                    case "bn":
                        return "https://www.msn.com/bn-in/weather/maps/" + computeUrlLayer("en", type) + "/in-undefined?loc=";
                    case "en":
                        return "https://www.msn.com/en-in/weather/maps/" + computeUrlLayer("en", type) + "/in-undefined?loc=";
                    case "te":
                        return "https://www.msn.com/te-in/weather/maps/" + computeUrlLayer("en", type) + "/in-undefined?loc=";
                    default:
                        return "https://www.msn.com/hi-in/weather/maps/" + computeUrlLayer("en", type) + "/in-undefined?loc=";
                }
            // For a country not listed, only Russian, French and Spanish get a regional page;
            // every other language gets DEFAULT_URL, whose layer segment does not depend on type.
            default:
                switch (language) {
                    case "ru":
                        return "https://www.msn.com/ru-xl/weather/maps/" + computeUrlLayer("ru", type) + "/in-undefined?loc=";
                    case "fr":
                        return "https://www.msn.com/fr-xl/meteo/cartes/" + computeUrlLayer("fr", type) + "/in-undefined?loc=";
                    case "es":
                        return "https://www.msn.com/es-xl/el-tiempo/mapas/" + computeUrlLayer("es", type) + "/in-undefined?loc=";
                    default:
                        return DEFAULT_URL;
                }
        }
    }

    // Localized path segment of a layer; anything without a translation falls back to "wind"
    private String computeUrlLayer(String language, String type) {
        // English pages use the layer key as it stands. For example, "temperature" stays
        // "temperature".
        if (language.equals("en"))
            return type;
        // The key joins language and type with a hyphen. Only wind has translations, so ("fr",
        // "wind") gives "vent" while ("de", "temperature") falls through to the default.
        switch (language + "-" + type) {
            case "fr-wind":
                return "vent";
            case "da-wind":
                return "vind";
            case "es-wind":
                return "viento";
            case "fi-wind":
                return "tuuli";
            case "it-wind":
                return "vento";
            case "nb-wind":
                return "vind";
            case "pl-wind":
                return "wiatr";
            case "pt-wind":
                return "vento";
            case "sv-wind":
                return "vind";
            case "tr-wind":
                return "ruzgar";
            case "cs-wind":
                return "vitr";
            case "id-wind":
                return "angin";
        }
        return "wind";
    }

    public void setOnLayerChangedListener(OnLayerChangedListener listener) {
        onLayerChangedListener = listener;
    }

    /**
     * The flag is always stored, but during fullscreen the button keeps its forced visibility and
     * the stored value is applied in onFullscreenClosed.
     */
    public void setFullscreenBtnVisible(boolean visible) {
        isFullscreenBtnVisible = visible;
        if (!isFullscreen()) {
            mViewBinding.baseRadarMapBtnFullscreen.setVisibility(isFullscreenBtnVisible ? VISIBLE : GONE);
        }
    }

    public void setLayer(int layerType) {
        String type;
        // Only 1, 2 and 3 are mapped; getCurrentLayer uses the reverse mapping. For example,
        // setLayer(2) selects "precipitation", and any other number does nothing.
        switch (layerType) {
            case 1:
                type = "temperature";
                break;
            case 2:
                type = "precipitation";
                break;
            case 3:
                type = "wind";
                break;
            default:
                type = null;
        }
        if (type != null) {
            RadarLayerItem layer = null;
            // The lookup runs under the lock because submitLayers can replace entries at the same
            // time.
            synchronized (mLayers) {
                for (RadarLayerItem layerInfo : mLayers) {
                    if (layerInfo.key.equals(type)) {
                        layer = layerInfo;
                        break;
                    }
                }
            }
            // A layer already reported by the page goes through the same handler the dialog uses.
            // Otherwise the type is saved and the page address is rebuilt from the preference.
            if (layer != null) {
                callback.onLayerSelected(layer);
            } else {
                setSaveType(type);
                updateUrl();
            }
        }
    }

    /**
     * Returns 0 for any saved type other than the three numbered ones, for example a key that
     * arrived through the dialog.
     */
    public final int getCurrentLayer() {
        switch (getSaveType()) {
            case "temperature":
                return 1;
            case "precipitation":
                return 2;
            case "wind":
                return 3;
        }
        return 0;
    }

    final void showRadarLayerSettings() {
        LayerDialog dialog = new LayerDialog();
        synchronized (mLayers) {
            // The list is sorted and copied into the dialog while still locked, so the dialog gets
            // a consistent snapshot even if the page is still reporting layers.
            Collections.sort(mLayers, new ListOrderComparator(3));
            dialog.layers.addAll(mLayers);
            dialog.selectedLayerKey = currentType;
            dialog.listener = callback;
        }
        // The context must be an AppCompatActivity to reach its fragment manager; any other
        // context type throws ClassCastException here.
        dialog.show(((AppCompatActivity) getContext()).getSupportFragmentManager(), "_RadarWebViewLayerDialog");
    }

    /**
     * Called by the page script through the "android" bridge; WebView runs such calls off the UI
     * thread, which is why the list is locked.
     */
    @JavascriptInterface
    public void submitLayers(int index, String name, String key, String thumb, boolean selected) {
        // Keys are lowercased so that they match the lowercase types used in setLayer, the
        // preference and the URL.
        key = key.toLowerCase(Locale.US);
        // Strips the CSS url("...") wrapper that the inline style reports. For example,
        // url("a.png") becomes a.png.
        thumb = thumb.replace("url(\"", "").replace("\")", "");
        synchronized (mLayers) {
            // Any entry with the same key is removed before the new one is added, so reading the
            // layers again updates entries instead of duplicating them.
            for (int i = 0; i < mLayers.size(); i++) {
                if (mLayers.get(i).key.equals(key)) {
                    mLayers.remove(i);
                    break;
                }
            }
            RadarLayerItem layerInfo = new RadarLayerItem(index, name, key, thumb);
            mLayers.add(layerInfo);
            // Only the button marked active changes currentType, so the dialog later highlights
            // the layer the page actually shows.
            if (selected)
                currentType = key;
        }
    }
}
