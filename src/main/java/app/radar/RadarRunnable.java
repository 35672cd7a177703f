/*
 * Delayed task for the radar web view where kind selects the job: 0 reloads the URL, 1 re-injects
 * page scripts and re-posts itself every 200 ms until removed from the view's queue, and any other
 * value applies the layer at updateLayerIndex as read when the task runs.
 */
package app.radar;

import fenvaro.lib.weather.ui_helper.scene_helper.radar._RadarWebView;

public final class RadarRunnable implements Runnable {
    public final _RadarWebView webView;
    public final int kind;

    public RadarRunnable(_RadarWebView radarWebView, int kind) {
        this.kind = kind;
        this.webView = radarWebView;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                this.webView.updateUrl();
                return;
            case 1:
                _RadarWebView radarWebView = this.webView;
                LayerHelper layerHelper = radarWebView.currentHelper;
                int progress = radarWebView.currentProgress;
                ((WebLayerHelper) layerHelper).injectPageScripts();
                radarWebView.postDelayed(this, 200);
                return;
            default:
                _RadarWebView radarWebView2 = this.webView;
                radarWebView2.updateLayer(radarWebView2.updateLayerIndex);
                return;
        }
    }
}
