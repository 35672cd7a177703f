/*
 * Navigation hooks for the radar web view: a starting page hides the error views and records its
 * URL in the hidden URL text, a failed main-frame load shows the error views, and selected links
 * are blocked or turned into a reload.
 */
package app.radar;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import fenvaro.weather.ui.AppState;
import fenvaro.lib.weather.base.WeatherAppBase;
import fenvaro.lib.weather.ui_helper.scene_helper.radar._RadarWebView;

import java.util.Objects;

public final class RadarWebViewClient extends WebViewClient {
    public final _RadarWebView webView;

    public RadarWebViewClient(_RadarWebView radarWebView) {
        this.webView = radarWebView;
    }

    @Override
    public void onPageStarted(WebView view, String str, Bitmap bitmap) {
        super.onPageStarted(view, str, bitmap);
        String tag = _RadarWebView.TAG;
        _RadarWebView radarWebView = this.webView;
        radarWebView.mViewBinding.errorView.setVisibility(View.GONE);
        WeatherAppBase weatherAppBase = AppState.weatherApp;
        radarWebView.mViewBinding.urlText.setVisibility(View.GONE);
        // urlText stays hidden but holds the current URL, which the open-in-another-app click
        // action reads.
        radarWebView.mViewBinding.urlText.setText(str);
        radarWebView.mViewBinding.errorHint.setVisibility(View.GONE);
    }

    @Override
    public final void onReceivedError(WebView view, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
        super.onReceivedError(view, webResourceRequest, webResourceError);
        _RadarWebView radarWebView = this.webView;
        // Errors are ignored until the view has a current URL, and only main-frame failures show
        // the error views, so a failed image or script leaves the page visible.
        if (!TextUtils.isEmpty(radarWebView.getCurrentUrl())) {
            String tag = _RadarWebView.TAG;
            Objects.toString(webResourceRequest.getUrl());
            String mainFrameTag = _RadarWebView.TAG;
            if (webResourceRequest.isForMainFrame()) {
                radarWebView.mViewBinding.errorView.setVisibility(View.VISIBLE);
                radarWebView.mViewBinding.errorHint.setVisibility(View.VISIBLE);
                WeatherAppBase weatherAppBase = AppState.weatherApp;
                String errorTag = _RadarWebView.TAG;
            }
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String str) {
        WebLayerHelper webLayerHelper = (WebLayerHelper) this.webView.currentHelper;
        webLayerHelper.getClass();
        if (str != null) {
            // Returning true stops the WebView from loading the link, so links containing any of
            // these three fragments are dropped.
            if (str.contains("leafletjs.com") || str.contains("data-providers") || str.contains("/weather/forecast/")) {
                return true;
            }
            // A link without "loc=" is not followed; locationRequested is set and the radar URL is
            // rebuilt through updateUrl. A null link or one with "loc=" gets default handling.
            if (!str.contains("loc=")) {
                webLayerHelper.locationRequested = true;
                webLayerHelper.webView.updateUrl();
                return true;
            }
        }
        return super.shouldOverrideUrlLoading(view, str);
    }
}
