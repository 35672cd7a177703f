/*
 * Per-frame callback for the wizard's animation steps: onProgress takes a progress value and
 * applies it, according to animationType, to views held in the fragment's binding. Types 0 and 1
 * scale the OK and manual buttons up, and 2 and 3 scale them back down using 1 minus progress. Any
 * other type moves and enlarges the icon and moves the message text.
 */
package app.dispatch;

import androidx.constraintlayout.widget.ConstraintLayout;

import fenvaro.app.weather.weather_01.cos_view.LocationWizardIconView;
import fenvaro.lib.weather.ui_component.cos_view.text_view.FontScaleTextView;

import animator.ControlledAnimator;

public final class WizardAnimationUpdater extends ControlledAnimator
{
    public final LocationWizardFragment fragment;
    /**
     * Fixed at construction; selects the branch taken in onProgress.
     */
    public final int animationType;

    public WizardAnimationUpdater(LocationWizardFragment wizard, int type)
    {
        animationType = type;
        fragment = wizard;
    }

    @Override
    public final void onProgress(float progress)
    {
        switch (animationType)
        {
            case 0:
            {
                ((FontScaleTextView) fragment.views.c).setScaleX(progress);
                ((FontScaleTextView) fragment.views.c).setScaleY(progress);
                break;
            }
            case 1:
            {
                ((FontScaleTextView) fragment.views.b).setScaleX(progress);
                ((FontScaleTextView) fragment.views.b).setScaleY(progress);
                break;
            }
            case 2:
            {
                ((FontScaleTextView) fragment.views.c).setScaleX(1f-progress);
                ((FontScaleTextView) fragment.views.c).setScaleY(1f-progress);
                break;
            }
            case 3:
            {
                ((FontScaleTextView) fragment.views.b).setScaleX(1f-progress);
                ((FontScaleTextView) fragment.views.b).setScaleY(1f-progress);
                break;
            }
            default:
            {
                // Example: a root height of 1000 gives target 500, and an icon with top 200 and
                // height 200 has its centre at 300. That gives moveDown = (500 - 300) / 2 = 100
                // and moveUp = 200 * 0.2 / 2 = 20. At progress 1 the icon moves 100 down and
                // scales to 1.2, and the message moves 120; the extra 20 is how far the icon's
                // lower edge grows with the default centre pivot.
                float iconCenter = ((LocationWizardIconView) fragment.views.d_3).getTop() + ((LocationWizardIconView) fragment.views.d_3).getHeight()/2f;
                float target = ((ConstraintLayout) fragment.views.a).getHeight()/2f;
                float moveDown = (target - iconCenter)/2f;
                float moveUp = ((LocationWizardIconView) fragment.views.d_3).getHeight()*0.20000005f/2f;
                ((LocationWizardIconView) fragment.views.d_3).setTranslationY(progress*moveDown);
                ((FontScaleTextView) fragment.views.e_3).setTranslationY(progress*moveDown + progress*moveUp);

                ((LocationWizardIconView) fragment.views.d_3).setScaleX(1f + 0.20000005f*progress);
                ((LocationWizardIconView) fragment.views.d_3).setScaleY(1f + 0.20000005f*progress);
            }
        }
    }
}
