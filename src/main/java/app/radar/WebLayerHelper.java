/*
 * Layer controller for the radar web page. It injects scripts that tidy the page and report each
 * layer button through window.android.submitLayers, keeps reported layers in a list guarded by its
 * own lock, and stores the chosen layer in preferences under short names. selectLayer prefers a
 * reported layer and notifies the listener; otherwise it stores the key and reloads the page.
 */
package app.radar;

import android.text.TextUtils;

import fenvaro.weather.ui.AppState;
import fenvaro.weather.ui.PageType;
import fenvaro.weather.ui.WeatherPages;
import fenvaro.lib.weather.ui_helper.scene_helper.radar._RadarWebView;
import app.callback.LayerCallback;

import java.util.ArrayList;

public final class WebLayerHelper extends LayerHelper {
    public final LayerCallback selectionListener;
    public boolean locationRequested = false;
    /**
     * Guarded by synchronizing on the list itself, as selectLayer and the layer dialog opener do.
     */
    public final ArrayList<RadarLayerItem> layers = new ArrayList<>();

    public WebLayerHelper(_RadarWebView radarWebView) {
        super(radarWebView);
        this.selectionListener = new LayerCallback(this, 18);
    }

    /**
     * Stores a page key in short form: "precipitation" becomes "rain", "temperature" becomes
     * "temp", and "wind" or any other value is kept unchanged; a null or empty key writes nothing.
     * The hashCode switch with equals checks is the Java string-switch pattern, so colliding
     * strings still compare exactly.
     */
    public static void saveLayer(String str) {
        if (!TextUtils.isEmpty(str)) {
            char which = 65535;
            switch (str.hashCode()) {
                case -1114465405:
                    if (str.equals("precipitation")) {
                        which = 0;
                        break;
                    }
                    break;
                case 3649544:
                    if (str.equals("wind")) {
                        which = 1;
                        break;
                    }
                    break;
                case 321701236:
                    if (str.equals("temperature")) {
                        which = 2;
                        break;
                    }
                    break;
            }
            switch (which) {
                case 0:
                    str = "rain";
                    break;
                case 1:
                    break;
                case 2:
                    str = "temp";
                    break;
            }
            AppState.preferences.edit().putString("_RadarWebView_layer", str).apply();
        }
    }

    /**
     * Each snippet runs in a separate call, so a missing element stops only its own snippet; the
     * fourth and fifth apply the same margin and carousel changes under two class-name variants.
     */
    public final void injectPageScripts() {
        runScript("javascript:(function(){document.getElementById('onetrust-accept-btn-handler').click();})();");
        runScript("javascript:(function(){document.getElementsByClassName('timelineMain-DS-EntryPoint1-1')[0].style.display='none';})();");
        runScript("javascript:(function(){document.getElementsByClassName('buttonsContainer-DS-EntryPoint1-1')[0].style.visibility='hidden';})();");
        runScript("javascript:(function(){document.getElementsByClassName('content-DS-EntryPoint1-1')[0].style.marginTop ='0px';document.getElementsByClassName('weatherCarouselFixedContainer-DS-EntryPoint1-1')[0].style.display ='none';})();");
        runScript("javascript:(function(){document.getElementsByClassName('content-E1_1')[0].style.marginTop ='0px';document.getElementsByClassName('weatherCarouselFixedContainer-E1_1')[0].style.display ='none';})();");
        runScript("javascript:(function(){var el = document.getElementsByClassName('timelineContent-DS-EntryPoint1-2');var count = el.length;if(count==1){var children = el[0].getElementsByTagName('div');var childCount = children.length;for(let i = 2;i < childCount;i++){if(children[i].className == 'timelineNowItem-DS-EntryPoint1-2'){children[i].style.display = 'none';}}}})();");
        // Reports each visible layer button's index, label, type, background and selected state,
        // then hides it; hidden buttons are skipped, so later injections do not report them again.
        runScript("javascript:(function(){var layerItems = document.getElementsByClassName('groupButton-DS-EntryPoint1-1');for (let index = 0; index < layerItems.length; index++) {    var layerItem = layerItems[index];    if(layerItem.style.visibility == 'hidden') continue;    var dataT = layerItem.getAttribute('data-t');    var layerType = eval('('+dataT+')').n;    var layerName = layerItem.nextSibling.textContent;    var bg = layerItem.style.backgroundImage;    var selected = layerItem.classList.contains('active');    window.android.submitLayers(index, layerName, layerType, bg, selected);    layerItem.style.visibility = 'hidden';}})();");
        PageType page = WeatherPages.airQualityIndexPage;
    }

    /**
     * Reverse of saveLayer with "wind" as default: a stored "rain" returns "precipitation", "temp"
     * returns "temperature", and anything else, "wind" included, comes back unchanged.
     */
    public static String getSavedLayer() {
        String string = AppState.preferences.getString("_RadarWebView_layer", "wind");
        string.getClass();
        char which = 65535;
        switch (string.hashCode()) {
            case 3492756:
                if (string.equals("rain")) {
                    which = 0;
                    break;
                }
                break;
            case 3556308:
                if (string.equals("temp")) {
                    which = 1;
                    break;
                }
                break;
        }
        switch (which) {
            case 0:
                return "precipitation";
            case 1:
                return "temperature";
            default:
                return string;
        }
    }

    @Override
    public final void selectLayer(int layer) {
        RadarLayerItem purchaseObserver = null;
        String str = null;
        // Numbers 1, 2 and 3 map to temperature, precipitation and wind; any other number does
        // nothing.
        if (layer == 1) {
            str = "temperature";
        } else if (layer == 2) {
            str = "precipitation";
        } else if (layer == 3) {
            str = "wind";
        }
        if (str != null) {
            synchronized (this.layers) {
                for (RadarLayerItem candidate : this.layers) {
                    if (candidate.key.equals(str)) {
                        purchaseObserver = candidate;
                        break;
                    }
                }
            }
            // A matching reported layer goes straight to the listener and is not saved here; only
            // when the page has not reported that layer is the key saved and the URL rebuilt.
            if (purchaseObserver != null) {
                this.selectionListener.onLayerSelected(purchaseObserver);
                return;
            }
            saveLayer(str);
            this.webView.updateUrl();
        }
    }
}
