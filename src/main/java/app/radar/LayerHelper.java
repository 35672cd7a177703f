/*
 * Base for radar layer controllers: holds the radar web view, runs JavaScript in it, and leaves
 * mapping a layer number to subclasses.
 */
package app.radar;

import fenvaro.lib.weather.ui_helper.scene_helper.radar._RadarWebView;

public abstract class LayerHelper {
    public final _RadarWebView webView;

    public LayerHelper(_RadarWebView radarWebView) {
        this.webView = radarWebView;
    }

    public abstract void selectLayer(int layer);

    public final void runScript(String str) {
        this.webView.loadJavaScript(str);
    }
}
