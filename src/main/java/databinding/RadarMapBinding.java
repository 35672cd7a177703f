package databinding;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Views of the MSN radar map overlay (_base_view_msn_radar_map_widget).
 */
public final class RadarMapBinding {
    public final ConstraintLayout baseJmaWebBtnLoading;
    public final AppCompatImageView baseJmaWebBtnRefresh;
    public final AppCompatImageView baseRadarMapBtnFullscreen;
    public final AppCompatImageView baseRadarMapBtnLocate;
    public final AppCompatImageView baseRadarMapBtnType;
    public final AppCompatImageView baseRadarMapIvThumb;
    public final AppCompatTextView baseRadarMapTvDebugUrl;
    public final AppCompatTextView baseRadarMapTvFailed;

    public RadarMapBinding(ConstraintLayout baseJmaWebBtnLoading, AppCompatImageView baseJmaWebBtnRefresh,
                           AppCompatImageView baseRadarMapBtnFullscreen, AppCompatImageView baseRadarMapBtnLocate,
                           AppCompatImageView baseRadarMapBtnType, AppCompatImageView baseRadarMapIvThumb,
                           AppCompatTextView baseRadarMapTvDebugUrl, AppCompatTextView baseRadarMapTvFailed) {
        this.baseJmaWebBtnLoading = baseJmaWebBtnLoading;
        this.baseJmaWebBtnRefresh = baseJmaWebBtnRefresh;
        this.baseRadarMapBtnFullscreen = baseRadarMapBtnFullscreen;
        this.baseRadarMapBtnLocate = baseRadarMapBtnLocate;
        this.baseRadarMapBtnType = baseRadarMapBtnType;
        this.baseRadarMapIvThumb = baseRadarMapIvThumb;
        this.baseRadarMapTvDebugUrl = baseRadarMapTvDebugUrl;
        this.baseRadarMapTvFailed = baseRadarMapTvFailed;
    }
}
