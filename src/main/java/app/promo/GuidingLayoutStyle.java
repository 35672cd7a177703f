/*
 * Layout style for guide-screen native ads that returns fixed title, subtitle and button texts and
 * picks one of two layouts by its type.
 */
package app.promo;

import android.content.Context;

import app.ads2.AdsLayoutIds;

/**
 * 引导类布局样式实现类
 * <p>
 * 提供引导类广告的布局样式配置，支持不同类型的引导界面样式。
 */
public final class GuidingLayoutStyle extends LayoutStyle {

    /**
     * 0 selects the black layout; every other value selects the white one.
     */
    public final int type;

    public GuidingLayoutStyle(int type) {
        this.type = type;
    }

    @Override
    public final String getTitle(Context context) {
        // The three texts pass the same first argument to resolveString and differ only in the
        // second, and they match NativeAdLayoutStyle's texts for type 5 and above.
        return resolveString(context, 4628, 6319);
    }

    @Override
    public final String getSubtitle(Context context) {
        return resolveString(context, 4628, 6320);
    }

    @Override
    public final String getButtonText(Context context) {
        return resolveString(context, 4628, 6318);
    }

    @Override
    public final int getLayoutResId(float aspectRatio) {
        // aspectRatio plays no part in the choice.
        switch (type) {
            case 0:
                return AdsLayoutIds.promotion_ads_layout_native_guiding_black;
            default:
                return AdsLayoutIds.promotion_ads_layout_native_guiding_white;
        }
    }
}
