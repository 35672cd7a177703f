/*
 * Adds once-only create and destroy guards on top of the lifecycle binding, keyed by membership in
 * a static set that all instances share. createAdsInternal checks consent, purchase state and a
 * remove-ads preference before calling the subclass's createAds, then registers a purchase
 * listener. destroyAdsInternal undoes both steps. When consent is missing, creation queues an init
 * listener instead, and destroyAdsInternal drops that listener whether or not ads were created.
 */
package fenvaro.lib.weather.base.base_view.ads;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import fenvaro.lib.weather.base.WeatherAppBase;

import app.weather.ui.AdsStateListener;

import app.weather.ads.AdsViewHolder;

import java.util.HashSet;

import app.startup.GmsAdsInitListener;
import app.startup.PurchaseObserver;
import app.startup.AdsPurchaseManager;

import app.earthquake.NetworkUtils;
import app.earthquake.PrefsReader;

/**
 * 只做到了以下几点：
 * 1、通过 {@link #createAdsInternal()} 控制 {@link #createAds()} 执行次数，{@link #createCount} 记录执行次数。
 * 2、通过 {@link #destroyAdsInternal()} 控制 {@link #destroyAds()} 执行次数，{@link #destroyCount} 记录执行次数。
 * 3、提供 {@link #isCreatedAds()} 接口，更方便外部判断广告状态。
 *
 * 使用时，根据需求自行继承该类，实现创建与销毁等相应逻辑。
 */
public abstract class _BaseAdsView extends _LifecycleAdsView {
    private static final String TAG = "_BaseAdsView";
    /**
     * These counters are shared by all instances and bumped once per real create or destroy.
     * Through these two methods, 3 creates and 1 destroy leave 2 views marked created.
     */
    public static int createCount = 0;
    public static int destroyCount = 0;
    /**
     * Membership here is what isCreatedAds reports. View keeps identity-based equals and hashCode,
     * so each instance counts once unless a subclass overrides them.
     */
    public static final HashSet<_BaseAdsView> ATTACHED_SET = new HashSet<>();
    private final PurchaseObserver onPremiumStateChangeListener =
            new AdsStateListener(this, 2);

    @Override
    public void createAdsInternal() {
        if (isInEditMode())
            return;

        // All three conditions must hold to create. Any failure skips creation, but only missing
        // consent queues a retry, so a purchase or the remove-ads preference gets none.
        if (AdsPurchaseManager.privacyAgreed &&
                !NetworkUtils.isPurchased(WeatherAppBase.instance) &&
                !(boolean) PrefsReader.getValue(WeatherAppBase.instance, "is_remove_ads", false)) {
            if (!isCreatedAds()) {
                createCount++;
                // The count and the subclass call come before the set add, so isCreatedAds is
                // still false while createAds runs.
                createAds();
                ATTACHED_SET.add(this);

                AdsPurchaseManager.observers.add(onPremiumStateChangeListener);
            }
        } else {
            // Retry once the ads SDK reports it is initialized
            if (!AdsPurchaseManager.privacyAgreed)
                AdsPurchaseManager.handlers.add(onGmsAdsInitListener);
        }
    }

    @Override
    public void destroyAdsInternal() {
        if (isInEditMode())
            return;

        if (isCreatedAds()) {
            destroyCount++;
            destroyAds();
            ATTACHED_SET.remove(this);

            AdsPurchaseManager.observers.remove(onPremiumStateChangeListener);
        }

        // This runs even when nothing was created, so a retry queued by a create without consent
        // is cancelled once the view is destroyed.
        AdsPurchaseManager.handlers.remove(onGmsAdsInitListener);
    }

    public _BaseAdsView(@NonNull Context context) {
        super(context);
    }

    public _BaseAdsView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public _BaseAdsView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public _BaseAdsView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * 创建广告；
     * <br><br>
     * 无特殊情况下，不可对该方法直接调用，须保证只有 {@link #createAdsInternal()} 会执行该方法。
     */
    public abstract void createAds();

    /**
     * 销毁广告；
     * <br><br>
     * 无特殊情况下，不可对该方法直接调用，须保证只有 {@link #destroyAdsInternal()} 会执行该方法。
     */
    public abstract void destroyAds();

    /**
     * There is one instance per view, so the add and remove on the handlers list refer to the same
     * object.
     */
    private final GmsAdsInitListener onGmsAdsInitListener = new AdsViewHolder(this);

    public boolean isCreatedAds() {
        return ATTACHED_SET.contains(this);
    }
}
