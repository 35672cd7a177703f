/*
 * Holds typed references to the radar overlay's views and the page container, built by bind from
 * an inflated overlay root. bind looks the eleven overlay views up under root in a fixed order and
 * constructs the binding only once every one is found. The container comes from the caller instead
 * of a lookup. All fields are final, so a binding never changes after it is built.
 */
package fenvaro.lib.weather.ui_helper.scene_helper.radar;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import app.layoutids.ViewIds;

/**
 * Views of _RadarWebView: webContainer holds the page, the rest come from its overlay
 * (_base_view_radar_widget): the loading mark, the failure button and text, the address line, and
 * the buttons for fullscreen, refresh, radar source, layer list and the three layers.
 */
public final class RadarViewBinding {
    /**
     * The overlay root that bind received, cast to ConstraintLayout.
     */
    public final ConstraintLayout root;
    /**
     * Holds the WebView; shown only once the page has loaded.
     */
    public final FrameLayout webContainer;
    /**
     * Found by the id base_jma_web_btn_loading.
     */
    public final ConstraintLayout loadingView;
    /**
     * Covers the page after a failed load; a tap loads it again.
     */
    public final View errorView;
    /**
     * Found by the id base_radar_map_tv_failed.
     */
    public final AppCompatTextView errorHint;
    /**
     * The address of the page being loaded; a tap opens it in the browser.
     */
    public final AppCompatTextView urlText;
    /**
     * Found by base_radar_map_btn_fullscreen; the refresh button below is found by
     * base_jma_web_btn_refresh.
     */
    public final AppCompatImageView btnFullscreen;
    public final AppCompatImageView btnRefresh;
    /**
     * Found by the id base_radar_map_iv_thumb.
     */
    public final AppCompatImageView btnRadar;
    /**
     * Found by base_radar_map_btn_type; the three layer buttons below use its _temp, _rain and
     * _wind variants.
     */
    public final AppCompatImageView btnLayer;
    public final AppCompatImageView btnTemp;
    public final AppCompatImageView btnRain;
    public final AppCompatImageView btnWind;

    /**
     * Takes views that are already resolved and does no lookups or checks of its own, so any null
     * passed here stays in its field.
     */
    public RadarViewBinding(ConstraintLayout root, FrameLayout webContainer, ConstraintLayout loadingView,
                            View errorView, AppCompatTextView errorHint, AppCompatTextView urlText,
                            AppCompatImageView btnFullscreen, AppCompatImageView btnRefresh,
                            AppCompatImageView btnRadar, AppCompatImageView btnLayer,
                            AppCompatImageView btnTemp, AppCompatImageView btnRain, AppCompatImageView btnWind) {
        this.root = root;
        this.webContainer = webContainer;
        this.loadingView = loadingView;
        this.errorView = errorView;
        this.errorHint = errorHint;
        this.urlText = urlText;
        this.btnFullscreen = btnFullscreen;
        this.btnRefresh = btnRefresh;
        this.btnRadar = btnRadar;
        this.btnLayer = btnLayer;
        this.btnTemp = btnTemp;
        this.btnRain = btnRain;
        this.btnWind = btnWind;
    }

    /**
     * Binds the inflated overlay. Throws naming the first view that is missing.
     */
    public static RadarViewBinding bind(View root, FrameLayout webContainer) {
        // id always holds the id of the lookup in progress, so when a check fails the throw at the
        // end names that view.
        int id = ViewIds.base_jma_web_btn_loading;
        // findChildViewById searches root's descendants. A view of another type fails the cast
        // with ClassCastException rather than the NullPointerException thrown below.
        ConstraintLayout loadingView = (ConstraintLayout) ViewBindings.findChildViewById(root, id);
        if (loadingView != null) {
            id = ViewIds.base_radar_map_btn_bg_refresh;
            View errorView = ViewBindings.findChildViewById(root, id);
            if (errorView != null) {
                id = ViewIds.base_radar_map_tv_failed;
                AppCompatTextView errorHint = (AppCompatTextView) ViewBindings.findChildViewById(root, id);
                if (errorHint != null) {
                    id = ViewIds.base_radar_map_tv_debug_url;
                    AppCompatTextView urlText = (AppCompatTextView) ViewBindings.findChildViewById(root, id);
                    if (urlText != null) {
                        id = ViewIds.base_radar_map_btn_fullscreen;
                        AppCompatImageView btnFullscreen = (AppCompatImageView) ViewBindings.findChildViewById(root, id);
                        if (btnFullscreen != null) {
                            id = ViewIds.base_jma_web_btn_refresh;
                            AppCompatImageView btnRefresh = (AppCompatImageView) ViewBindings.findChildViewById(root, id);
                            if (btnRefresh != null) {
                                id = ViewIds.base_radar_map_iv_thumb;
                                AppCompatImageView btnRadar = (AppCompatImageView) ViewBindings.findChildViewById(root, id);
                                if (btnRadar != null) {
                                    id = ViewIds.base_radar_map_btn_type;
                                    AppCompatImageView btnLayer = (AppCompatImageView) ViewBindings.findChildViewById(root, id);
                                    if (btnLayer != null) {
                                        id = ViewIds.base_radar_map_btn_type_temp;
                                        AppCompatImageView btnTemp = (AppCompatImageView) ViewBindings.findChildViewById(root, id);
                                        if (btnTemp != null) {
                                            id = ViewIds.base_radar_map_btn_type_rain;
                                            AppCompatImageView btnRain = (AppCompatImageView) ViewBindings.findChildViewById(root, id);
                                            if (btnRain != null) {
                                                id = ViewIds.base_radar_map_btn_type_wind;
                                                AppCompatImageView btnWind = (AppCompatImageView) ViewBindings.findChildViewById(root, id);
                                                if (btnWind != null) {
                                                    // Reached only when all eleven lookups succeeded;
                                                    // root itself is cast to ConstraintLayout here, so a
                                                    // root of another type throws ClassCastException.
                                                    return new RadarViewBinding((ConstraintLayout) root, webContainer,
                                                            loadingView, errorView, errorHint, urlText, btnFullscreen,
                                                            btnRefresh, btnRadar, btnLayer, btnTemp, btnRain, btnWind);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached from the first failed check. getResourceName gives the full name of the id left
        // in id, in package:type/entry form.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
