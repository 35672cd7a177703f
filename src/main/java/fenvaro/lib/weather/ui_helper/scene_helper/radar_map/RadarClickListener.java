package fenvaro.lib.weather.ui_helper.scene_helper.radar_map;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import fenvaro.weather.ui.AppState;

/**
 * One listener shared by the controls of _MsnRadarMapWebView, with kind choosing the action: 0
 * and 6 open fullscreen, 5 leaves it; 1 opens the layer dialog; 2 moves the map back to the city;
 * 3 loads the page again; 4 opens the current page in the browser. Taps that follow too quickly
 * are ignored.
 */
public final class RadarClickListener implements View.OnClickListener {
    public final _MsnRadarMapWebView view;
    public final int kind;

    public RadarClickListener(_MsnRadarMapWebView view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        if (AppState.isThrottled()) {
            return;
        }
        switch (kind) {
            case 1:
                view.showRadarLayerSettings();
                break;
            case 2:
                view.returnToOriginLocation();
                break;
            case 3:
                view.updateUrl();
                break;
            case 4: {
                String url = view.getCurrentUrl();
                if (!TextUtils.isEmpty(url)) {
                    try {
                        view.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    } catch (ActivityNotFoundException e) {
                        // No installed app handles this link; leave the page as it is.
                    }
                }
                break;
            }
            case 5:
                view.closeFullscreen();
                break;
            default:
                view.openFullscreen();
                break;
        }
    }
}
