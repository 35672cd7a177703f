/*
 * Builds the location wizard screen and animates its buttons and icon as the location state
 * changes. createContentView inflates the layout and checks nine required children, then stores
 * six of them in a d0_2 binding. It also sets listeners on the OK and manual buttons, hands the
 * message and state texts to base-class fields, and queues steps on two AnimatorControllers.
 * showPermissionHint plays the in-animation once. After that, the first showLocating or
 * showUpdating ends it and plays the out-animation; two flags make sure each animation starts only
 * once.
 */
package app.dispatch;

import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;

import androidx.appcompat.widget.d0_2;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import app.layoutids.LayoutIds;
import app.layoutids.ViewIds;
import app.ui.BaseFrameLayout;
import animator.AnimatorController;
import app.weather.ui.LocationStatusBase;
import app.weather.ui.WeatherClickListener;

import fenvaro.app.weather.weather_01.cos_view.FitsStatusBarView;
import fenvaro.app.weather.weather_01.cos_view.LocationWizardIconView;
import fenvaro.lib.weather.base.WeatherAppBase;
import fenvaro.lib.weather.ui_component.cos_view.text_view.FontScaleTextView;

public class LocationWizardFragment extends LocationStatusBase
{
    /**
     * Its steps scale the OK and manual buttons up from 0, through WizardAnimationUpdater types 0
     * and 1.
     */
    public final AnimatorController inAnimator = new AnimatorController(0);
    /**
     * Its steps shrink both buttons back and move and enlarge the icon, through types 2, 3 and 4.
     */
    public final AnimatorController outAnimator = new AnimatorController(0);

    /**
     * Set when the in-animation first starts; the out-animation plays only while this is true, so
     * it never runs before the buttons have been shown.
     */
    public boolean animationStarted = false;
    /**
     * Set when the out-animation starts, so later locating or updating calls do not replay it.
     */
    public boolean animationEnded = false;
    /**
     * Filled in createContentView: a is the root, b the manual button, c the OK button, d_3 the
     * icon, e_3 the message text and f the state text. The show methods and WizardAnimationUpdater
     * all read it, so none of them may run before createContentView returns.
     */
    public d0_2 views;

    @Override
    public final View createContentView(LayoutInflater inflater, BaseFrameLayout frame)
    {
        View root = inflater.inflate(LayoutIds.fragment_location_wizard, frame, false);

        // Each condition assigns id right before its lookup, so on failure id names the view that
        // was missing.
        int id = View.NO_ID;
        if ((FitsStatusBarView) ViewBindings.findChildViewById(root, id = ViewIds.FitsStatusBarView) != null)
        {
            // The three debug buttons are only checked for presence; they are not stored or given
            // listeners.
            if ((Button) ViewBindings.findChildViewById(root, id = ViewIds.fg_location_btn_debug_failed) != null)
            {
                    if ((Button) ViewBindings.findChildViewById(root, id = ViewIds.fg_location_btn_debug_start) != null)
                    {
                    if ((Button) ViewBindings.findChildViewById(root, id = ViewIds.fg_location_btn_debug_succeed) != null)
                    {
                        FontScaleTextView btnManual = (FontScaleTextView) ViewBindings.findChildViewById(root, id = ViewIds.fg_location_btn_manual);
                        if (btnManual != null) {
                            FontScaleTextView btnOK = (FontScaleTextView) ViewBindings.findChildViewById(root, id = ViewIds.fg_location_btn_ok);
                            if (btnOK != null) {
                                LocationWizardIconView ivIcon = (LocationWizardIconView) ViewBindings.findChildViewById(root, id = ViewIds.fg_location_LocationWizardIconView);
                                if (ivIcon != null) {
                                    FontScaleTextView tvMessage = (FontScaleTextView) ViewBindings.findChildViewById(root, id = ViewIds.fg_location_tv_explain);
                                    if (tvMessage != null) {
                                        FontScaleTextView tvState = (FontScaleTextView) ViewBindings.findChildViewById(root, id = ViewIds.fg_location_tv_state);
                                        if (tvState != null) {
                                            d0_2 binding = new d0_2(0);
                                            binding.a = (ConstraintLayout) root;
                                            binding.b = btnManual;
                                            binding.c = btnOK;
                                            binding.d_3 = ivIcon;
                                            binding.e_3 = tvMessage;
                                            binding.f = tvState;
                                            views = binding;

                                            btnOK.setOnClickListener(new WeatherClickListener(this, 0));
                                            btnManual.setOnClickListener(new WeatherClickListener(this, 1));

                                            // Hands the message and state views to fields
                                            // inherited from the base class.
                                            messageTextView = tvMessage;
                                            statusTextView = (FontScaleTextView) views.f;
                                            String playStoreUrl = WeatherAppBase.playStoreUrl;

                                            // ini animation
                                            ((FontScaleTextView) views.c).setScaleX(0f);
                                            ((FontScaleTextView) views.c).setScaleY(0f);
                                            ((FontScaleTextView) views.b).setScaleX(0f);
                                            ((FontScaleTextView) views.b).setScaleY(0f);

                                            // The buttons were just set to scale 0, so they stay
                                            // hidden until these steps scale them up. The OK
                                            // button's step is given 200 and 400, and the manual
                                            // button's step 300 and 500.
                                            inAnimator.addStep(new WizardAnimationUpdater(this, 0), 200, 400, new DecelerateInterpolator());
                                            inAnimator.addStep(new WizardAnimationUpdater(this, 1), 300, 500, new DecelerateInterpolator());

                                            // The first two steps reverse the button scaling; the
                                            // third runs the icon movement on an accelerating
                                            // curve.
                                            outAnimator.addStep(new WizardAnimationUpdater(this, 2), 0, 200, new DecelerateInterpolator());
                                            outAnimator.addStep(new WizardAnimationUpdater(this, 3), 100, 300, new DecelerateInterpolator());
                                            outAnimator.addStep(new WizardAnimationUpdater(this, 4), 0, 300, new AccelerateInterpolator());

                                            return (ConstraintLayout) views.a;
                                        }
                                    }
                                }

                            }
                        }
                    }

                }
            }
        }
        // Reached only when some lookup returned null.
        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void showLocateFailed()
    {
        ((LocationWizardIconView) views.d_3).failed();
    }

    @Override
    public final void showPermissionHint()
    {
        ((LocationWizardIconView) views.d_3).idle();

        // The flag keeps repeated hints from restarting the in-animation.
        if (!animationStarted)
        {
            inAnimator.animator.start();
            animationStarted = true;
        }
    }

    @Override
    public final void showLocating()
    {
        ((LocationWizardIconView) views.d_3).locating();

        // The in-animator is ended before the out-animator starts, so the two never drive the
        // buttons at the same time; this runs only after the in-animation started, and only once.
        if (animationStarted && !animationEnded)
        {
            inAnimator.animator.end();
            outAnimator.animator.start();
            animationEnded = true;
        }
    }

    @Override
    public final void showUpdating()
    {
        ((LocationWizardIconView) views.d_3).locating();

        // Same transition as showLocating; whichever of the two comes first plays the
        // out-animation, and the shared flag stops the other from repeating it.
        if (animationStarted && !animationEnded)
        {
            inAnimator.animator.end();
            outAnimator.animator.start();
            animationEnded = true;
        }
    }

    @Override
    public final void showLocateSuccess()
    {
        ((LocationWizardIconView) views.d_3).succeed();
    }
}
