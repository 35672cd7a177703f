/*
 * Forwards each ValueAnimator frame to one of many views or helpers, chosen by the kind passed at
 * construction. Each kind turns the animated value or fraction into a translation, rotation, blur,
 * alpha or progress on its target. Most kinds write the new value into the target and then trigger
 * its redraw or callback. Kinds 6 and 12 act as a timeline, turning the shared animator's elapsed
 * time into a progress value for each child. Any kind not listed is treated as a BaseDialog show
 * animation.
 */
package animation;

import android.animation.ValueAnimator;
import android.view.View;

import animator.AnimatorController;
import animator.ControlledAnimator;

import background.settings.PicBackgroundHelper;
import background.settings.ThemeImageTarget;

import app.dispatch.CityManagementViewHolder;

import fenvaro.app.weather.weather_01.cos_view.MainSunBridgeView;
import fenvaro.lib.weather.base.base_view.sunrise_bridge.SunriseBridgeHelper;
import fenvaro.lib.weather.ui_component.cos_view.image_view.CachedImageView;
import fenvaro.lib.weather.ui_component.cos_view.nest_scroll.SwipeRefreshConstrainLayout;
import fenvaro.lib.weather.ui_component.cos_view.swipe_expand_view.SwipeExpandConstraintLayout;
import fenvaro.lib.weather.ui_helper.base_view.background.PicBackgroundView;
import fenvaro.lib.weather.ui_helper.cos_view._DashBridgeView;
import fenvaro.lib.weather.ui_helper.scene_helper.radar_map._GoWeatherMapView;

import dialog.BaseDialog;
import scenes.BaseSlideCallback;
import app.weather.ui.CityManagerFragmentBase;

import java.util.HashSet;

public final class ViewAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    public final int kind;
    public final Object target;

    public ViewAnimatorUpdateListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        switch (kind) {
            case 0: {
                // Kind 0 needs an animator that holds Integer values, because the animated value
                // is unboxed to int.
                int translationHeight = (int) animation.getAnimatedValue();
                ((SwipeRefreshConstrainLayout) target).reboundDragDown(translationHeight);
                break;
            }
            case 2: {
                SunriseBridgeHelper weatherSceneHelper = (SunriseBridgeHelper) target;
                // The fraction is stored before refresh(), so the refresh sees the new value.
                weatherSceneHelper.animFraction = animation.getAnimatedFraction();
                weatherSceneHelper.refresh();
                break;
            }
            case 3: {
                // Kind 3 needs Float values; the field is written first, so callback() runs with
                // the distance already updated.
                float distance = ((Float) animation.getAnimatedValue());
                SwipeExpandConstraintLayout swipeExpandConstraintLayout = (SwipeExpandConstraintLayout) target;
                swipeExpandConstraintLayout.mCurrentDistance = distance;
                swipeExpandConstraintLayout.callback();
                break;
            }
            // Kinds 4, 5 and 10 turn a view one full circle per cycle; for example, fraction 0.25
            // gives 90 degrees.
            case 4:
                ((_GoWeatherMapView) target).mViewBinding.baseRadarMapProgressBar.setRotation(animation.getAnimatedFraction() * 360);
                break;
            case 5:
                ((CityManagerFragmentBase) target).secondIcon.setRotation(animation.getAnimatedFraction() * 360);
                break;
            case 6: {
                AnimatorController controller = ((AnimatorController) target);
                float fraction = animation.getAnimatedFraction();
                // Elapsed milliseconds in the current cycle; for example, fraction 0.5 of a 2000
                // ms duration gives 1000.
                float time = fraction * animation.getDuration();

                // Map the elapsed time onto each animator's own start..end window
                for (ControlledAnimator animator : (HashSet<ControlledAnimator>) controller.animators) {
                    float invokeTime;
                    // Before its window a child is held at 0, and after it at 1. Inside the
                    // window, startTime 500 and endTime 1500 turn time 1000 into (1000-500)/1000 =
                    // 0.5. The boundary checks come first, so a zero-length window never reaches
                    // the division.
                    if (time <= animator.startTime) {
                        invokeTime = 0;
                    } else if (time >= animator.endTime) {
                        invokeTime = 1;
                    } else {
                        invokeTime = (time - animator.startTime) / (animator.endTime - animator.startTime);
                    }

                    // A child's interpolator, when set, reshapes the linear 0..1 value before it
                    // is applied.
                    if (animator.interpolator != null) {
                        invokeTime = animator.interpolator.getInterpolation(invokeTime);
                    }

                    animator.setProgress(invokeTime);
                }
                break;
            }
            case 7: {
                MainSunBridgeView mainSunBridgeView = (MainSunBridgeView) target;
                // The fraction is read from the view's own valueAnimator field, not from the
                // animator passed to this callback.
                mainSunBridgeView.setAnimSch(mainSunBridgeView.valueAnimator.getAnimatedFraction());
                break;
            }
            case 8: {
                // Kind 8 needs Float values, which go straight to the blur setter.
                float blurCover = (Float) animation.getAnimatedValue();
                PicBackgroundView picBackgroundView = (PicBackgroundView) target;
                picBackgroundView.setBlurImp(blurCover);
                break;
            }
            case 9: {
                ThemeImageTarget themeTarget = (ThemeImageTarget) target;
                themeTarget.progress = animation.getAnimatedFraction();
                PicBackgroundHelper options = themeTarget.options;
                // Removing the runnable before posting it again leaves at most one updateRunnable
                // queued on the handler, so rapid frames collapse into a single update.
                options.handler.removeCallbacks(options.updateRunnable);
                options.handler.post(options.updateRunnable);
                break;
            }
            case 10:
                ((CachedImageView) ((CityManagementViewHolder) target).binding.e).setRotation(animation.getAnimatedFraction() * 360);
                break;
            case 11: {
                _DashBridgeView tempView = (_DashBridgeView) target;
                // The fraction is stored first, so the redraw scheduled by invalidate() can use
                // it.
                tempView.loadingAnimFraction = animation.getAnimatedFraction();
                tempView.invalidate();
                break;
            }
            case 12: {
                AnimatorController controller = ((AnimatorController) target);
                float fraction = animation.getAnimatedFraction();
                float time = fraction * animation.getDuration();

                // Kind 12 repeats the timeline mapping of kind 6 for BaseSlideCallback children.
                for (BaseSlideCallback animator : (HashSet<BaseSlideCallback>) controller.animators) {
                    float invokeTime;
                    if (time <= animator.startTime) {
                        invokeTime = 0;
                    } else if (time >= animator.endTime) {
                        invokeTime = 1;
                    } else {
                        invokeTime = (time - animator.startTime) / (animator.endTime - animator.startTime);
                    }

                    if (animator.interpolator != null) {
                        invokeTime = animator.interpolator.getInterpolation(invokeTime);
                    }

                    animator.setProgress(invokeTime);
                }
                break;
            }
            // Fades in the mask and content together and slides the content up from one full
            // height below; for example, fraction 0.25 on a 400 px tall view gives alpha 0.25 and
            // translationY 300.
            default: {
                BaseDialog baseDialog = (BaseDialog) target;
                baseDialog.maskView.setAlpha(animation.getAnimatedFraction());
                View m = baseDialog.contentView;
                float percent = animation.getAnimatedFraction();
                m.setAlpha(percent);
                m.setTranslationY((1 - percent) * m.getHeight());
                break;
            }
        }
    }
}
