/*
 * Holds the overlay's views as final references, each set once by the constructor and never
 * reassigned. The class itself creates, finds and changes no view, so whoever builds it decides
 * which view ends up in which field, and every user of the binding reads the same instances.
 */
package fenvaro.lib.weather.ui_helper.scene_helper.radar_map;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import holder.DialogViewHolder;

/**
 * Views of the native overlay of _GoWeatherMapView (_base_view_go_weather_map_widgets): the
 * control buttons, the seven layer buttons of the settings panel, and the loading, failure and
 * thumbnail views.
 */
public final class GoWeatherMapBinding {
    /**
     * The refresh button's background is typed as a plain View, so only View methods such as
     * visibility are reachable through this field.
     */
    public final View baseRadarMapBtnBgRefresh;
    public final AppCompatImageView baseRadarMapBtnCloseSettings;
    public final AppCompatImageView baseRadarMapBtnFullscreen;
    public final AppCompatImageView baseRadarMapBtnLocate;
    public final AppCompatImageView baseRadarMapBtnRefresh;
    public final AppCompatImageView baseRadarMapBtnType;
    /**
     * The seven layer buttons, from cloud to wind, are held as DialogViewHolder objects rather
     * than as views, so any view work on them goes through that type.
     */
    public final DialogViewHolder baseRadarMapBtnTypeCloud;
    public final DialogViewHolder baseRadarMapBtnTypeHum;
    public final DialogViewHolder baseRadarMapBtnTypePressure;
    public final DialogViewHolder baseRadarMapBtnTypeRain;
    public final DialogViewHolder baseRadarMapBtnTypeSnow;
    public final DialogViewHolder baseRadarMapBtnTypeTemp;
    public final DialogViewHolder baseRadarMapBtnTypeWind;
    public final AppCompatImageView baseRadarMapBtnZoomIn;
    public final AppCompatImageView baseRadarMapBtnZoomOut;
    /**
     * The control row and the settings panel are both ConstraintLayouts; showing or hiding one
     * toggles all of its children at once.
     */
    public final ConstraintLayout baseRadarMapDivBtn;
    public final ConstraintLayout baseRadarMapDivSettings;
    /**
     * A ConstraintLayout Group applies a visibility change to every view it references, so the
     * refresh controls it lists appear and disappear together.
     */
    public final Group baseRadarMapGroupRefresh;
    public final AppCompatImageView baseRadarMapIvThumb;
    /**
     * The loading mark, an image spun by the view's progress animation.
     */
    public final AppCompatImageView baseRadarMapProgressBar;

    /**
     * Arguments must come in the same order as the fields. Nine share the type AppCompatImageView
     * and seven share DialogViewHolder, so swapping two of the same type still compiles and
     * silently wires the wrong view to a field.
     */
    public GoWeatherMapBinding(View baseRadarMapBtnBgRefresh, AppCompatImageView baseRadarMapBtnCloseSettings,
                               AppCompatImageView baseRadarMapBtnFullscreen, AppCompatImageView baseRadarMapBtnLocate,
                               AppCompatImageView baseRadarMapBtnRefresh, AppCompatImageView baseRadarMapBtnType,
                               DialogViewHolder baseRadarMapBtnTypeCloud, DialogViewHolder baseRadarMapBtnTypeHum,
                               DialogViewHolder baseRadarMapBtnTypePressure, DialogViewHolder baseRadarMapBtnTypeRain,
                               DialogViewHolder baseRadarMapBtnTypeSnow, DialogViewHolder baseRadarMapBtnTypeTemp,
                               DialogViewHolder baseRadarMapBtnTypeWind, AppCompatImageView baseRadarMapBtnZoomIn,
                               AppCompatImageView baseRadarMapBtnZoomOut, ConstraintLayout baseRadarMapDivBtn,
                               ConstraintLayout baseRadarMapDivSettings, Group baseRadarMapGroupRefresh,
                               AppCompatImageView baseRadarMapIvThumb, AppCompatImageView baseRadarMapProgressBar) {
        // Each assignment stores the reference as given, so a null argument stays null in its
        // field until some caller uses it.
        this.baseRadarMapBtnBgRefresh = baseRadarMapBtnBgRefresh;
        this.baseRadarMapBtnCloseSettings = baseRadarMapBtnCloseSettings;
        this.baseRadarMapBtnFullscreen = baseRadarMapBtnFullscreen;
        this.baseRadarMapBtnLocate = baseRadarMapBtnLocate;
        this.baseRadarMapBtnRefresh = baseRadarMapBtnRefresh;
        this.baseRadarMapBtnType = baseRadarMapBtnType;
        this.baseRadarMapBtnTypeCloud = baseRadarMapBtnTypeCloud;
        this.baseRadarMapBtnTypeHum = baseRadarMapBtnTypeHum;
        this.baseRadarMapBtnTypePressure = baseRadarMapBtnTypePressure;
        this.baseRadarMapBtnTypeRain = baseRadarMapBtnTypeRain;
        this.baseRadarMapBtnTypeSnow = baseRadarMapBtnTypeSnow;
        this.baseRadarMapBtnTypeTemp = baseRadarMapBtnTypeTemp;
        this.baseRadarMapBtnTypeWind = baseRadarMapBtnTypeWind;
        this.baseRadarMapBtnZoomIn = baseRadarMapBtnZoomIn;
        this.baseRadarMapBtnZoomOut = baseRadarMapBtnZoomOut;
        this.baseRadarMapDivBtn = baseRadarMapDivBtn;
        this.baseRadarMapDivSettings = baseRadarMapDivSettings;
        this.baseRadarMapGroupRefresh = baseRadarMapGroupRefresh;
        this.baseRadarMapIvThumb = baseRadarMapIvThumb;
        this.baseRadarMapProgressBar = baseRadarMapProgressBar;
    }
}
