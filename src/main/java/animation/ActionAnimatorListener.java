/*
 * Dispatches Animator lifecycle callbacks to one of several scene, dialog or image-target objects,
 * chosen by the integer kind given at construction, so one listener class serves many unrelated
 * animations. For the panel-switch kinds (6, 7, 9), start makes both the panel and the list
 * visible and disables the back callback, so both stay on screen while the transition plays. End
 * then keeps only the side that matches the target's showing flag, and enables the back callback
 * only when that side is the details. Kinds without a branch fall through to the adapter's empty
 * defaults.
 */
package animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.d0_2;
import androidx.constraintlayout.widget.ConstraintLayout;
import app.weather.scene.DetailsBackCallback;
import androidx.recyclerview.widget.RecyclerView;

import background.settings.ThemeImageTarget;
import app.weather.binding.SceneViews;

import com.bumptech.glide.Glide;
import com.bumptech.glide.c_2;

import fenvaro.lib.weather.ui_helper.scene_helper.jma._JmaReportWebView;

import dialog.BaseDialog;
import app.weather.holder.WeatherIconAnimator;
import app.callback.LayerCallback;

import app.weather.scene2.JmaReportPageHolder;
import app.weather.scene.LifeIndexAlertSceneHelper;

import java.util.HashSet;

public final class ActionAnimatorListener extends AnimatorListenerAdapter {

    /**
     * Selects which branch each callback runs and how target is cast; a target of the wrong type
     * for its kind fails with ClassCastException at the first callback.
     */
    public final int kind;
    /**
     * The object the callbacks act on; its runtime type must match the kind.
     */
    public final Object target;

    public ActionAnimatorListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onAnimationStart(final Animator animator) {
        switch (kind) {
            // Kind 0 cancels the fade animator as this animation starts, so the two
            // WeatherIconAnimator animators do not run together; onAnimationRepeat starts the fade
            // again.
            case 0:
                ((WeatherIconAnimator) target).fadeAnimator.cancel();
                break;
            // Kind 6 shows all three views and disables the back callback for the length of the
            // transition; onAnimationEnd chooses the final visibility.
            case 6: {
                LifeIndexAlertSceneHelper helper = (LifeIndexAlertSceneHelper) target;
                ((ConstraintLayout) ((SceneViews) helper.views).details).setVisibility(View.VISIBLE);
                ((RecyclerView) ((SceneViews) helper.views).recyclerView).setVisibility(View.VISIBLE);
                ((AppCompatTextView) ((SceneViews) helper.views).noData).setVisibility(View.VISIBLE);
                ((DetailsBackCallback) helper.adapterOrBackCallback).enable(false);
                break;
            }
            // Kind 7 applies the same pattern to the report web view and its list.
            case 7: {
                JmaReportPageHolder page = (JmaReportPageHolder) target;
                ((_JmaReportWebView) page.viewBinding.webView).setVisibility(View.VISIBLE);
                ((RecyclerView) page.viewBinding.recyclerView).setVisibility(View.VISIBLE);
                page.backPressedCallback.enable(false);
                break;
            }
            // Kind 9 hides the presenter view, if there is one, and shows every layer view, the
            // icon and the list; the null check lets a helper with no presenter view still
            // animate.
            case 9: {
                LifeIndexAlertSceneHelper helper = (LifeIndexAlertSceneHelper) target;
                View view = (View) helper.presenter;
                if (view != null) {
                    view.setVisibility(View.INVISIBLE);
                }
                for (View targetView : (HashSet<View>) ((LayerCallback) helper.dateFormat).views) {
                    targetView.setVisibility(View.VISIBLE);
                }
                ((AppCompatImageView) ((d0_2) helper.views).a).setVisibility(View.VISIBLE);
                ((RecyclerView) ((d0_2) helper.views).f).setVisibility(View.VISIBLE);
                ((DetailsBackCallback) helper.backCallbackOrAdapter).enable(false);
                break;
            }
            // Kinds with no start behaviour defer to AnimatorListenerAdapter, whose methods do
            // nothing.
            default: {
                super.onAnimationStart(animator);
                break;
            }
        }
    }

    @Override
    public void onAnimationEnd(final Animator animator) {
        switch (kind) {
            // Kind 3 clears any pending Glide target and drops the reference, so a second end
            // callback finds null and does nothing.
            case 3: {
                ThemeImageTarget themeImageTarget = (ThemeImageTarget) target;
                if (themeImageTarget.pendingTarget != null) {
                    Glide.with(themeImageTarget.context).clear(themeImageTarget.pendingTarget);
                    themeImageTarget.pendingTarget = null;
                }
                break;
            }
            // With showingDetails true, the details panel stays visible, the list and no-data text
            // go GONE and back handling is enabled; with false it is the reverse, and back
            // handling is disabled.
            case 6: {
                LifeIndexAlertSceneHelper helper = (LifeIndexAlertSceneHelper) target;
                ((ConstraintLayout) ((SceneViews) helper.views).details).setVisibility(helper.showingDetails ? View.VISIBLE : View.GONE);
                ((RecyclerView) ((SceneViews) helper.views).recyclerView).setVisibility(helper.showingDetails ? View.GONE : View.VISIBLE);
                ((AppCompatTextView) ((SceneViews) helper.views).noData).setVisibility(helper.showingDetails ? View.GONE : View.VISIBLE);
                ((DetailsBackCallback) helper.adapterOrBackCallback).enable(helper.showingDetails);
                break;
            }
            // showingReport true leaves only the web view and enables back handling; false leaves
            // only the list.
            case 7: {
                JmaReportPageHolder page = (JmaReportPageHolder) target;
                ((_JmaReportWebView) page.viewBinding.webView).setVisibility(page.showingReport ? View.VISIBLE : View.GONE);
                ((RecyclerView) page.viewBinding.recyclerView).setVisibility(page.showingReport ? View.GONE : View.VISIBLE);
                page.backPressedCallback.enable(page.showingReport);
                break;
            }
            case 9: {
                LifeIndexAlertSceneHelper helper = (LifeIndexAlertSceneHelper) target;
                // The presenter view that was hidden at start is restored whatever the final
                // state.
                View view = (View) helper.presenter;
                if (view != null) {
                    view.setVisibility(View.VISIBLE);
                }
                // One visibility value is applied to every layer view; for example, showingDetails
                // false makes all of them GONE.
                int layerVisibility = helper.showingDetails ? View.VISIBLE : View.GONE;
                for (View targetView : (HashSet<View>) ((LayerCallback) helper.dateFormat).views) {
                    targetView.setVisibility(layerVisibility);
                }
                ((AppCompatImageView) ((d0_2) helper.views).a).setVisibility(helper.showingDetails ? View.VISIBLE : View.GONE);
                ((RecyclerView) ((d0_2) helper.views).f).setVisibility(helper.showingDetails ? View.GONE : View.VISIBLE);
                ((DetailsBackCallback) helper.backCallbackOrAdapter).enable(helper.showingDetails);
                break;
            }
            // Only a closing dialog reports onClosed. The flag is reset right away, so a repeated
            // end callback does not report the close twice. The request manager, when set, is then
            // called with the dialog.
            case 10: {
                BaseDialog dialog = (BaseDialog) target;
                if (dialog.closing) {
                    dialog.closeCallback.onClosed();
                    dialog.closing = false;
                    c_2 requestManager = dialog.requestManager;
                    if (requestManager != null) {
                        requestManager.r(dialog);
                    }
                }
                break;
            }
            default:
                super.onAnimationEnd(animator);
                break;
        }
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
        switch (kind) {
            // On each repeat, if the owner is active but no longer running, the spin is cancelled
            // and the fade started, so the switch happens at a cycle boundary.
            case 0:
                WeatherIconAnimator item = (WeatherIconAnimator) target;
                if (!item.running && item.active) {
                    item.spinAnimator.cancel();
                    item.fadeAnimator.start();
                }
                break;
            default:
                super.onAnimationRepeat(animation);
                break;
        }
    }

    @Override
    public void onAnimationCancel(final Animator animation) {
        switch (kind) {
            // Kinds 6 to 9 treat a cancel as an end, so a cancelled transition still applies its
            // final visibility and back-callback state; kind 8 reaches the adapter's default end
            // handler.
            case 6:
            case 7:
            case 8:
            case 9:
                onAnimationEnd(animation);
                break;
            default:
                super.onAnimationCancel(animation);
                break;
        }
    }
}
