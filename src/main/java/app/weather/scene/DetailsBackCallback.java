package app.weather.scene;

import androidx.activity.OnBackPressedCallback;

import app.weather.scene2.JmaReportPageHolder;

/**
 * Back key of a scene page with a list and a details view: while the details are shown, back
 * plays the page's switch animation backwards to the list. Kind 1 is the alert page and kind 4
 * the life index page (target LifeIndexAlertSceneHelper), kind 2 the JMA report page (target
 * JmaReportPageHolder). It starts disabled; the page enables it once its details are shown.
 */
public final class DetailsBackCallback extends OnBackPressedCallback {
    public final Object target;
    public final int kind;

    public DetailsBackCallback(Object target, int kind) {
        super(false);
        this.target = target;
        this.kind = kind;
    }

    /**
     * Takes the callback off the dispatcher it was added to.
     */
    public void detach() {
        remove();
    }

    /**
     * Enables or disables the callback.
     */
    public void enable(boolean enabled) {
        setEnabled(enabled);
    }

    @Override
    public void handleOnBackPressed() {
        switch (kind) {
            case 2: {
                JmaReportPageHolder page = (JmaReportPageHolder) target;
                page.showingReport = false;
                page.animator.animator.reverse();
                break;
            }
            case 1:
            case 4:
            default: {
                LifeIndexAlertSceneHelper helper = (LifeIndexAlertSceneHelper) target;
                helper.showingDetails = false;
                helper.fadeAnimator.animator.reverse();
                break;
            }
        }
    }
}
