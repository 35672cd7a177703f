package app.weather.scene2;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import fenvaro.lib.weather.ui_helper.scene_helper.jma._JmaReportWebView;

/**
 * Page callbacks of _JmaReportWebView: the loading overlay shows from the start of each report
 * page until it has finished loading.
 */
public final class JmaReportWebViewClient extends WebViewClient {
    public final _JmaReportWebView webView;

    public JmaReportWebViewClient(_JmaReportWebView webView) {
        this.webView = webView;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        webView.mViewBinding.loadingLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        webView.mViewBinding.loadingLayout.setVisibility(View.GONE);
    }
}
