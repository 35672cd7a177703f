/*
 * Ties ad lifetime to window attachment. Attaching registers the layout in a shared static set and
 * calls the subclass's createAds, unless ads are removed for this context or the view is a
 * layout-editor preview. Detaching calls destroyAds and unregisters the layout. notifyRemoveAds
 * walks the set so each attached layout drops its ad at once.
 */
package fenvaro.app.weather.weather01.ui.cos_view.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import promotion.library.base.core.UpdateChecker;

import java.util.HashSet;

public abstract class BaseAdLayout extends FrameLayout {
    // Ad layouts currently attached to a window, so ads can be removed from all of them at once.
    public static final HashSet<BaseAdLayout> ADS_CONTAINER_SET = new HashSet<>();

    public BaseAdLayout(Context context) {
        super(context);
    }

    public BaseAdLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseAdLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public BaseAdLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        ADS_CONTAINER_SET.add(this);
        // isInEditMode is true in layout-editor previews, so no ad is requested there.
        if (!UpdateChecker.isAdsRemoved(getContext())
                && !isInEditMode()) {
            createAds();
        }
    }

    public abstract void createAds();

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        destroyAds();
        ADS_CONTAINER_SET.remove(this);
    }

    public abstract void destroyAds();

    /**
     * Layouts stay registered after this. Their later detach calls destroyAds again, which the
     * subclasses skip because they null their ad field.
     */
    public static void notifyRemoveAds() {
        for (BaseAdLayout baseAdLayout : ADS_CONTAINER_SET) {
            baseAdLayout.destroyAds();
        }
    }
}
