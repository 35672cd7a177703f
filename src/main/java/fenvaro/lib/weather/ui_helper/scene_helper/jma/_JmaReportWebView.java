/*
 * Hosts a JMA report page in a web view with a refresh button overlaid, and enables zoom on the
 * page. On each heartbeat it hides the page's header, breadcrumb, plugin, to-top and footer
 * elements. It has no settings panel or fullscreen handling, so those hooks are empty and
 * closeSettings always returns false.
 */
package fenvaro.lib.weather.ui_helper.scene_helper.jma;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.webkit.WebView;

import app.weather.holder.ActionClickListener;

import app.weather.binding.WebWidgetBinding;

import app.weather.scene2.JmaReportWebViewClient;

import fenvaro.lib.weather.ui_helper.cos_view.web_view._BaseWebView;

public class _JmaReportWebView extends _BaseWebView {

    public static final String TAG = _JmaReportWebView.class.getSimpleName();

    public _JmaReportWebView(Context context) {
        super(context);
        init();
    }

    public _JmaReportWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public _JmaReportWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public _JmaReportWebView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    public WebWidgetBinding mViewBinding;

    private void init() {
        mViewBinding = WebWidgetBinding.inflate(LayoutInflater.from(getContext()), this);
        // The refresh button gets action code 6 with this view as its target.
        mViewBinding.refreshButton.setOnClickListener(new ActionClickListener(this, 6));
    }

    @Override
    public void onCreated(WebView webView) {
        webView.setWebViewClient(new JmaReportWebViewClient(this));
        // Built-in zoom controls together with zoom support turn on pinch zooming in the WebView.
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setBuiltInZoomControls(true);
    }

    @Override
    public void onDestroyed(WebView webView) {
        // nop
    }

    @Override
    public void onWebViewHeartbeat() {
        showHideElementById("header_area", false);
        showHideElementsByClassName("breadcrumb2", false);
        // "plugin clr" is passed as one string containing two class names.
        showHideElementsByClassName("plugin clr", false);
        showHideElementsByClassName("totop", false);
        showHideElementById("footer_area", false);
    }

    @Override
    public boolean closeSettings() {
        // With no settings panel, nothing is consumed, so the caller handles the request itself.
        return false;
    }

    @Override
    public void onFullscreenOpened() {
        // nop
    }

    @Override
    public void onFullscreenClosed() {
        // nop
    }
}
