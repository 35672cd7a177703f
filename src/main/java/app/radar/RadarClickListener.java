/*
 * Single click handler for the radar web view's controls, where kind chooses the action: closing
 * or opening fullscreen, showing the source or layer dialog, reloading, opening the current URL in
 * another app, or picking a layer directly. Every action is skipped while AppState.isThrottled()
 * returns true.
 */
package app.radar;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import app.city.ListOrderComparator;

import fenvaro.weather.ui.AppState;
import fenvaro.lib.weather.ui_helper.scene_helper.radar._RadarWebView;

import java.util.Collections;

public final class RadarClickListener implements View.OnClickListener {
    public final _RadarWebView webView;
    public final int kind;

    public RadarClickListener(_RadarWebView radarWebView, int kind) {
        this.kind = kind;
        this.webView = radarWebView;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                if (!AppState.isThrottled()) {
                    this.webView.closeFullscreen();
                    return;
                }
                return;
            case 1:
                if (!AppState.isThrottled()) {
                    this.webView.openFullscreen();
                    return;
                }
                return;
            // Kinds 1 and 2 both open fullscreen.
            case 2:
                if (!AppState.isThrottled()) {
                    this.webView.openFullscreen();
                    return;
                }
                return;
            case 3:
                if (!AppState.isThrottled()) {
                    RadarDialog radarDialog = new RadarDialog();
                    _RadarWebView radarWebView = this.webView;
                    // The dialog dismisses itself unless callback is set; the cast below requires
                    // the view's context to be an AppCompatActivity.
                    radarDialog.callback = radarWebView.radarDialogCallback;
                    radarDialog.saveRadar = radarWebView.getSaveRadar();
                    Context context = radarWebView.getContext();
                    radarDialog.show(((AppCompatActivity) context).getSupportFragmentManager(), "_RadarWebViewRadarDialog");
                    return;
                }
                return;
            case 4:
                if (!AppState.isThrottled()) {
                    WebLayerHelper webLayerHelper = (WebLayerHelper) this.webView.currentHelper;
                    webLayerHelper.getClass();
                    LayerDialog layerDialog = new LayerDialog();
                    // Sorting and copying run under the list's own lock, the same one selectLayer
                    // holds while searching it; the sort reorders the helper's list itself, not
                    // only the dialog's copy.
                    synchronized (webLayerHelper.layers) {
                        Collections.sort(webLayerHelper.layers, new ListOrderComparator(13));
                        layerDialog.layers.addAll(webLayerHelper.layers);
                        // The saved layer is turned back into the page key form, so a stored
                        // "rain" becomes "precipitation" and can match item keys in the dialog.
                        layerDialog.selectedLayerKey = WebLayerHelper.getSavedLayer();
                        layerDialog.listener = webLayerHelper.selectionListener;
                    }
                    Context context2 = webLayerHelper.webView.getContext();
                    layerDialog.show(((AppCompatActivity) context2).getSupportFragmentManager(), "_RadarWebViewLayerDialog");
                    return;
                }
                return;
            case 5:
                if (!AppState.isThrottled()) {
                    this.webView.updateUrl();
                    return;
                }
                return;
            case 6:
                if (!AppState.isThrottled()) {
                    _RadarWebView radarWebView2 = this.webView;
                    // Opens whatever URL onPageStarted last put into urlText with an ACTION_VIEW
                    // intent; if no app handles it, the exception is caught and nothing else
                    // happens.
                    Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(radarWebView2.mViewBinding.urlText.getText().toString()));
                    try {
                        radarWebView2.getContext().startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        // No installed app handles this link; leave the page as it is.
                    }
                    return;
                }
                return;
            // Kinds 7, 8 and every other value call selectLayer with 1, 2 and 3, which
            // WebLayerHelper treats as temperature, precipitation and wind.
            case 7:
                if (!AppState.isThrottled()) {
                    this.webView.currentHelper.selectLayer(1);
                    return;
                }
                return;
            case 8:
                if (!AppState.isThrottled()) {
                    this.webView.currentHelper.selectLayer(2);
                    return;
                }
                return;
            default:
                if (!AppState.isThrottled()) {
                    this.webView.currentHelper.selectLayer(3);
                    return;
                }
                return;
        }
    }
}
