/*
 * Native ad style for the in-app content slot that reuses all of NativeAdLayoutStyle's type 4
 * behaviour and only swaps in a black or white layout.
 */
package app.promo;

import app.ads2.AdsLayoutIds;

/**
 * 内容推广广告黑白布局样式实现类
 * <p>
 * 继承自 NativeAdLayoutStyle（类型4），专门用于处理内容推广广告的黑白样式布局。
 * 提供黑白两种主题的广告视觉效果，适用于内容推广场景。
 */
public final class InAppBlackWhiteLayoutStyle extends NativeAdLayoutStyle {

    public final int variant;

    public InAppBlackWhiteLayoutStyle(int variant) {
        // Fixing the parent type at 4 gives this style the type 4 texts, which it cannot change
        // because those getters are final.
        super(4);
        this.variant = variant;
    }

    @Override
    public final int getLayoutResId(float aspectRatio) {
        // Variant 0 gives the black layout and any other value the white one; aspectRatio is
        // ignored.
        switch (variant) {
            case 0:
                return AdsLayoutIds.promotion_ads_layout_native_content_in_app_black;
            default:
                return AdsLayoutIds.promotion_ads_layout_native_content_in_app_white;
        }
    }
}
