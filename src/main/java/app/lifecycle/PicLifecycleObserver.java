package app.lifecycle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import app.weather.ads.LifecycleEventMap;

import fenvaro.lib.weather.base.base_view.ads._LifecycleAdsView;
import fenvaro.lib.weather.ui_helper.base_view.background.PicBackgroundView;

/**
 * Lifecycle observer of a view, picked by kind. Kind 4: an ads view bound to a lifecycle creates
 * its ads when the lifecycle is created and unbinds (destroying its ads) when it is destroyed.
 * Kind 5: a PicBackgroundView loads, refreshes and releases its pictures with the lifecycle.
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
        if (kind == 5) {
            onBackgroundStateChanged(event);
            return;
        }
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

    /**
     * Kind 5: a PicBackgroundView follows its lifecycle's create, start, stop and destroy.
     */
    private void onBackgroundStateChanged(Lifecycle.Event event) {
        PicBackgroundView view = (PicBackgroundView) owner;
        switch (event) {
            case ON_CREATE:
                view.onCreate();
                break;
            case ON_START:
                view.onStart();
                break;
            case ON_STOP:
                view.onStop();
                break;
            case ON_DESTROY:
                view.onDestroy();
                break;
            default:
                break;
        }
    }
}
