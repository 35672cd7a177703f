package callback;

import adcallback.AdLoadCallback;
import app.weather.ui.SplashFragment;
import app.weather.ui.SplashRunnable;

/**
 * Ad listener shared by several callers; kind picks what the target is. Kind 21: the splash
 * page's app-open ad, target the SplashRunnable that showed it; the splash ends once the ad is
 * closed or could not be shown.
 */
public final class CallbackAdapter implements AdLoadCallback {
    public final int kind;
    public final Object target;

    public CallbackAdapter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * AdsHelper shows the loaded ad itself; the splash waits for it to close.
     */
    @Override
    public void onLoaded(Object ad) {
    }

    @Override
    public void onClosed() {
        finish();
    }

    @Override
    public void onFailed(String errCode) {
        finish();
    }

    /**
     * Wanted only while the splash page has not finished.
     */
    @Override
    public boolean isActive() {
        return !((SplashRunnable) target).owner.finished;
    }

    private void finish() {
        SplashFragment fragment = ((SplashRunnable) target).owner;
        fragment.finishSplash();
    }
}
