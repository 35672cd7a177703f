/*
 * Links the map web view's loading state to its overlay panels. While a page loads, the top layout
 * is shown and the bottom layout hidden, and when loading finishes the two swap back. Any
 * navigation with a non-null URL is sent out as an ACTION_VIEW intent instead of being loaded
 * inside the web view.
 */
package app.weather.scene2;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import fenvaro.lib.weather.ui_helper.scene_helper.jma._JmaMapWebView;

public final class MapWebViewClient extends WebViewClient {
    public final _JmaMapWebView webView;

    public MapWebViewClient(_JmaMapWebView webView){
        this.webView = webView;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        webView.mViewBinding.layoutBottom.setVisibility(View.GONE);
        webView.mViewBinding.layoutTop.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onPageFinished(WebView webView, String url) {
        super.onPageFinished(webView, url);
        this.webView.mViewBinding.layoutBottom.setVisibility(View.VISIBLE);
        this.webView.mViewBinding.layoutTop.setVisibility(View.GONE);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Returning true stops the WebView from loading the URL itself, so the map page stays.
        // This holds even when no app can open the link and the exception is swallowed.
        if (url != null) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            Uri content_url = Uri.parse(url);
            intent.setData(content_url);
            try {
                this.webView.getContext().startActivity(intent);
            } catch (ActivityNotFoundException e) {
                // No installed app handles this link; leave the page as it is.
            }
            return true;
        }
        // Only a null URL reaches the default handling.
        return super.shouldOverrideUrlLoading(view, url);
    }
}
