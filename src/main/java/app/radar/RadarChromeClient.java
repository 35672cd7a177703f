/*
 * Tracks load progress of the radar web view, switching between web content and a loading view and
 * re-injecting page scripts on every update.
 */
package app.radar;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import fenvaro.lib.weather.ui_helper.scene_helper.radar._RadarWebView;

public final class RadarChromeClient extends WebChromeClient {
    public final _RadarWebView webView;

    public RadarChromeClient(_RadarWebView radarWebView) {
        this.webView = radarWebView;
    }

    @Override
    public final void onProgressChanged(WebView view, int progress) {
        super.onProgressChanged(view, progress);
        String str = _RadarWebView.TAG;
        _RadarWebView radarWebView = this.webView;
        // At 100 the page is shown and the 10 s interrupt watchdog is cancelled; lower values
        // restart it, so it fires only after 10 s without progress.
        if (progress == 100) {
            radarWebView.mViewBinding.webContainer.setVisibility(View.VISIBLE);
            radarWebView.mViewBinding.loadingView.setVisibility(View.GONE);
            radarWebView.removeCallbacks(radarWebView.interruptLoadingRunnable);
        } else {
            radarWebView.removeCallbacks(radarWebView.interruptLoadingRunnable);
            radarWebView.postDelayed(radarWebView.interruptLoadingRunnable, 10000);
            radarWebView.mViewBinding.webContainer.setVisibility(View.GONE);
            radarWebView.mViewBinding.loadingView.setVisibility(View.VISIBLE);
        }
        radarWebView.currentProgress = progress;
        ((WebLayerHelper) radarWebView.currentHelper).injectPageScripts();
        // Removing first keeps at most one pending copy, re-posted every 200 ms only while loading
        // is unfinished.
        radarWebView.removeCallbacks(radarWebView.onProgressRunnable);
        if (progress != 100) {
            radarWebView.postDelayed(radarWebView.onProgressRunnable, 200);
        }
    }
}
