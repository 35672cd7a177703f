package fenvaro.lib.weather.base.utils;

import java.util.ArrayList;

import app.listener.NewCountListener;

import promotion.PromotionConfig;

/**
 * Receives the promoted app list that a LocalLifecycleEventObserver's setup loads and takes it as
 * the gift list, unless the observer's activity has been destroyed meanwhile.
 */
public final class AppListCallback implements NewCountListener {
    public final PromotionFunctionManager.LocalLifecycleEventObserver observer;

    public AppListCallback(PromotionFunctionManager.LocalLifecycleEventObserver observer) {
        this.observer = observer;
    }

    @Override
    public void onNewCountChanged(ArrayList list) {
        if (observer.activity != null) {
            PromotionConfig.updateCounts(list);
        }
    }
}
