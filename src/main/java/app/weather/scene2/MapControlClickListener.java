/*
 * Handles clicks for several controls of a _JmaMapWebView through one class, where the type passed
 * at construction picks the action. Type 0 swaps the bottom panel for the extra panel. Type 1
 * switches the data layer according to which label was tapped. Types 2 to 5 and above reload, open
 * or close fullscreen, or close settings, and every one of them except type 0 does nothing while
 * AppState.isThrottled() returns true.
 */
package app.weather.scene2;

import android.view.View;

import fenvaro.lib.weather.ui_helper.scene_helper.jma._JmaMapWebView;
import fenvaro.weather.ui.AppState;

public final class MapControlClickListener implements View.OnClickListener {

    public final _JmaMapWebView view;
    public final int type;

    public MapControlClickListener(_JmaMapWebView view, int type) {
        this.type = type;
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        switch (type) {
            case 0:
                // This branch has no throttle check, so every tap applies it.
                view.mViewBinding.layoutBottom.setVisibility(View.GONE);
                view.mViewBinding.layoutExtra.setVisibility(View.VISIBLE);
                break;

            case 1:
                if (!AppState.isThrottled()) {
                    _JmaMapWebView webView = view;
                    // The tapped view is compared by reference with each label's root, and the
                    // first match decides the string passed to setType. A view that matches none
                    // of them changes nothing.
                    if (v == webView.mViewBinding.labelD.root) {
                        webView.setType("loadTyphoonData");
                    } else if (v == webView.mViewBinding.labelF.root) {
                        webView.setType("loadWarningData");
                    } else if (v == webView.mViewBinding.labelB.root) {
                        webView.setType("loadHimawariData");
                    } else if (v == webView.mViewBinding.labelC.root) {
                        webView.setType("loadTideLevelData");
                    } else if (v == webView.mViewBinding.labelE.root) {
                        webView.setType("loadVolcanoData");
                    } else if (v == webView.mViewBinding.labelA.root) {
                        webView.setType("loadEarthquakeData");
                    }
                }
                break;

            case 2:
                if (!AppState.isThrottled()) view.reload();
                break;

            case 3:
                if (!AppState.isThrottled()) view.openFullscreen();
                break;

            case 4:
                if (!AppState.isThrottled()) view.closeSettings();
                break;

            case 5:
                if (!AppState.isThrottled()) view.closeFullscreen();
                break;

            // Any type above 5, and any negative type, behaves like 3 and opens fullscreen.
            default:
                if (!AppState.isThrottled()) view.openFullscreen();
                break;
        }
    }
}
