package fenvaro.lib.weather.ui_helper.scene_helper.radar_map;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Page callbacks of _MsnRadarMapWebView: each load shows its address in the debug line and hides
 * the failure text, a failed main page shows it, and only map pages (with "loc=") load in the
 * view.
 */
public final class RadarWebViewClient extends WebViewClient {
    public final _MsnRadarMapWebView view;

    public RadarWebViewClient(_MsnRadarMapWebView view) {
        this.view = view;
    }

    @Override
    public void onPageStarted(WebView webView, String url, Bitmap favicon) {
        super.onPageStarted(webView, url, favicon);
        view.mViewBinding.baseRadarMapTvDebugUrl.setText(url);
        view.mViewBinding.baseRadarMapTvFailed.setVisibility(View.GONE);
    }

    @Override
    public void onReceivedError(WebView webView, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(webView, request, error);
        if (request.isForMainFrame()) {
            view.mViewBinding.baseRadarMapTvFailed.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        // Links away from the map (a URL without the location) are swallowed.
        return url != null && !url.contains("loc=");
    }
}
