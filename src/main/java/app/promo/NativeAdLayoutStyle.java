/*
 * Maps an ad type code to its texts, column count, layout resource and layout parameters, with
 * each getter switching on the same type field. The three text getters are final, so subclasses
 * can change only the column count, layout and layout parameters. Types 0, 2 and 4 use one string
 * for all three texts, type 3 another, and type 1 three separate ones. Type 5 and any other value,
 * including negatives, share one set of title, subtitle and button texts.
 */
package app.promo;

import android.content.Context;
import android.view.ViewGroup;

import app.ads2.AdsLayoutIds;

/**
 * 原生广告布局样式实现类
 * <p>
 * 根据不同的广告类型提供相应的标题、副标题、按钮文本、列数和布局资源ID。
 * 支持多种广告类型的定制化配置。
 */
public class NativeAdLayoutStyle extends LayoutStyle {

    /**
     * Judged by the layouts selected: 0 banner, 1 details, 2 exit, 3 fullscreen, 4 in-app, 5 first
     * medium layout, and any other value the second medium layout.
     */
    public final int type;

    public NativeAdLayoutStyle(int type) {
        this.type = type;
    }

    @Override
    public final String getTitle(Context context) {
        switch (type) {
            case 0:
                return resolveString(context, 4628, 6328);
            case 1:
                return resolveString(context, 4628, 6322);
            case 2:
                return resolveString(context, 4628, 6328);
            case 3:
                return resolveString(context, 4628, 6327);
            case 4:
                return resolveString(context, 4628, 6328);
            case 5:
                // 中型广告 类型1
                return resolveString(context, 4628, 6319);
            default:
                return resolveString(context, 4628, 6319);
        }
    }

    @Override
    public final String getSubtitle(Context context) {
        switch (type) {
            case 0:
                return resolveString(context, 4628, 6328);
            case 1:
                return resolveString(context, 4628, 6323);
            case 2:
                return resolveString(context, 4628, 6328);
            case 3:
                return resolveString(context, 4628, 6327);
            case 4:
                return resolveString(context, 4628, 6328);
            case 5:
                // 中型广告 类型1
                return resolveString(context, 4628, 6320);
            default:
                return resolveString(context, 4628, 6320);
        }
    }

    @Override
    public final String getButtonText(Context context) {
        switch (type) {
            case 0:
                return resolveString(context, 4628, 6328);
            case 1:
                return resolveString(context, 4628, 6321);
            case 2:
                return resolveString(context, 4628, 6328);
            case 3:
                return resolveString(context, 4628, 6327);
            case 4:
                return resolveString(context, 4628, 6328);
            case 5:
                return resolveString(context, 4628, 6318);
            default:
                return resolveString(context, 4628, 6318);
        }
    }

    @Override
    public int getColumnCount() {
        switch (type) {
            // Only the fullscreen type forces a single column; every other type keeps the base
            // class value.
            case 3:
                return 1;
            default:
                return super.getColumnCount();
        }
    }

    @Override
    public int getLayoutResId(float aspectRatio) {
        switch (type) {
            case 0:
                return AdsLayoutIds.promotion_ads_layout_native_content_banner_type;
            case 1:
                return AdsLayoutIds.promotion_ads_layout_native_content_details_type;
            case 2:
                return AdsLayoutIds.promotion_ads_layout_native_content_exit_type;
            case 3:
                // 按宽高比选择全屏布局
                return aspectRatio >= 1 || aspectRatio == 0 ? AdsLayoutIds.promotion_ads_layout_native_content_fullscreen_type_1 : AdsLayoutIds.promotion_ads_layout_native_content_fullscreen_type_2;
            case 4:
                return AdsLayoutIds.promotion_ads_layout_native_content_in_app;
            case 5:
                // 中型广告 类型1
                return AdsLayoutIds.promotion_ads_layout_native_content_medium_type_1;
            default:
                // 中型广告 类型2
                return AdsLayoutIds.promotion_ads_layout_native_content_medium_type_2;
        }
    }

    @Override
    public ViewGroup.LayoutParams createLayoutParams() {
        switch (type) {
            case 3:
                // -1 is ViewGroup.LayoutParams.MATCH_PARENT, so the fullscreen ad fills its parent
                // in both directions.
                return new ViewGroup.LayoutParams(-1, -1);
            default:
                return super.createLayoutParams();
        }
    }
}
