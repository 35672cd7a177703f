package app.lifecycle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import app.weather.ads.LifecycleEventMap;

import fenvaro.lib.weather.base.base_view.ads._LifecycleAdsView;

/**
 * Lifecycle observer of a view, picked by kind. Kind 4: an ads view bound to a lifecycle creates
 * its ads when the lifecycle is created and unbinds (destroying its ads) when it is destroyed.
 */
public final class PicLifecycleObserver implements LifecycleEventObserver {
    public final Object owner;
    public final int kind;

    public PicLifecycleObserver(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        _LifecycleAdsView view = (_LifecycleAdsView) owner;
        switch (LifecycleEventMap.$SwitchMap$androidx$lifecycle$Lifecycle$Event[event.ordinal()]) {
            case 1:
                view.createAdsInternal();
                break;
            case 2:
                view.unbindLifecycle();
                break;
            default:
                break;
        }
    }
}
