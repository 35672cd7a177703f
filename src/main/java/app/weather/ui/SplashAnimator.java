/*
 * Applies per-frame view changes for three animations, chosen by kind, from a progress value f.
 * Each reaches its final pose at f = 1. Kind 0 fades the privacy view of a SplashFragment in and
 * slides it up, and kind 1 does the same for its progress container. Any other kind pops in each
 * view in a RadioSettingsDialog's recommendViews list. Every kind makes its views visible first,
 * so they may start hidden.
 */
package app.weather.ui;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.settings.click.RadioSettingsDialog;
import animator.ControlledAnimator;

public final class SplashAnimator extends ControlledAnimator {
    public final int kind;

    public final Object target;

    public SplashAnimator(Object target, int i) {
        this.kind = i;
        this.target = target;
    }

    @Override
    public final void onProgress(float f) {
        switch (this.kind) {
            case 0:
                {
                    SplashFragment e1 = (SplashFragment) this.target;
                    e1.privacyView.setVisibility(0);
                    e1.privacyView.setAlpha(f);
                    View view = e1.privacyView;
                    // Slides up from one view height below: at f = 0.25 the offset is 0.75 ×
                    // height, at f = 1 it is 0.
                    view.setTranslationY((1.0F - f) * view.getHeight());
                    return;
                }
            case 1:
                {
                    SplashFragment e1 = (SplashFragment) this.target;
                    e1.progressContainer.setVisibility(0);
                    e1.progressContainer.setAlpha(f);
                    // The travel is four progress-bar heights, so a 10 px bar at f = 0.5 gives 0.5
                    // × 40 = 20 px.
                    float f1 = (1.0F - f) * (e1.progressBar.getHeight() * 4);
                    e1.progressContainer.setTranslationY(f1);
                    return;
                }
            default:
                {
                    // Pops each view in with an overshooting scale and a small rotation
                    int i = 0;
                    while (true) {
                        RadioSettingsDialog e1 = (RadioSettingsDialog) this.target;
                        if (i < e1.recommendViews.size()) {
                            View view = (View) e1.recommendViews.get(i);
                            if (view.getVisibility() != 0) {
                                view.setVisibility(0);
                            }
                            float f1 = f - 1.0F;
                            // f2 = 5(f − 0.3)(f − 1) is 1.5 at f = 0, turns negative between 0.3
                            // and 1, and is 0 at f = 1. Each view therefore starts 1.5 top margins
                            // down, overshoots upward, then settles.
                            float f2 = (f - 0.3F) * 5.0F * f1;
                            view.setTranslationY(((ConstraintLayout.LayoutParams) view.getLayoutParams()).topMargin * f2);
                            view.setPivotX(0.0F);
                            view.setPivotY(view.getHeight());
                            // Scale is 0 at f = 0, peaks at 1.125 at f = 0.75, and ends at 1. The
                            // bottom-left pivot set above makes the view grow out of that corner.
                            float f3 = (f - 0.5F) * -2.0F * f1 + 1.0F;
                            view.setScaleY(f3);
                            view.setScaleX(f3);
                            // The rotation is 0 at both ends and reaches −15 degrees at f = 0.5.
                            view.setRotation((1.0F - f) * f * -60.0F);
                            i++;
                        } else {
                            return;
                        }
                    }
                }
        }
    }
}
