package fenvaro.lib.weather.ui_helper.scene_helper.radar_map;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * Progress of the page in _MsnRadarMapWebView (kind 1). The loading mark shows until the page
 * is complete; then the page's own banners and controls are hidden, its layers are read and its
 * units are matched to the user's.
 */
public final class RadarWebChromeClient extends WebChromeClient {
    public final _MsnRadarMapWebView view;
    public final int kind;

    public RadarWebChromeClient(_MsnRadarMapWebView view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void onProgressChanged(WebView webView, int progress) {
        super.onProgressChanged(webView, progress);
        if (progress < 100) {
            view.mViewBinding.baseJmaWebBtnLoading.setVisibility(View.VISIBLE);
            return;
        }
        view.mViewBinding.baseJmaWebBtnLoading.setVisibility(View.GONE);
        view.hidePrivacy();
        view.hideToolbar();
        view.hideMenu();
        view.hideSeekbar();
        view.fixSeekbarTime();
        view.readLayerSettings();
        view.resetUnits();
    }
}
