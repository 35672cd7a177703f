/*
 * Animates the header icon and text of the owner's binding with two value animators that run from
 * 0 to 1. One is a linear spin that repeats every 700 ms; the other is a 350 ms fade with
 * accelerate-decelerate easing. applyProgress turns an offset fraction into vertical shift and
 * alpha, and a spin fraction into rotation. The owner's unbind calls it with 0 and 0 after
 * cancelling both animators.
 */
package app.weather.holder;

import android.animation.ValueAnimator;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import fenvaro.lib.weather.ui_component.cos_view.image_view.CachedImageView;
import fenvaro.lib.weather.ui_component.cos_view.text_view.FontScaleTextView;

import animation.ActionAnimatorListener;
import animation.FractionUpdateListener;
import math.FloatLerp;

public final class WeatherIconAnimator {
    /**
     * Checked and cleared by the owner's unbind, which cancels both animators only while this is
     * true.
     */
    public boolean active;
    public final android.animation.ValueAnimator fadeAnimator;
    public boolean running;
    public final android.animation.ValueAnimator spinAnimator;
    public final ForecastListController owner;
    public float progress;

    public WeatherIconAnimator(ForecastListController forecastListController) {
        this.owner = forecastListController;
        this.active = false;
        android.animation.ValueAnimator spin = android.animation.ValueAnimator.ofFloat(0.0F, 1.0F);
        this.spinAnimator = spin;
        ValueAnimator fade = ValueAnimator.ofFloat(0.0F, 1.0F);
        this.fadeAnimator = fade;
        spin.setInterpolator(new LinearInterpolator());
        spin.setDuration(700L);
        // A repeat count of -1 is ValueAnimator.INFINITE, so the spin runs until it is cancelled.
        spin.setRepeatCount(-1);
        spin.addUpdateListener(new FractionUpdateListener(this, 0));
        spin.addListener(new ActionAnimatorListener(this, 0));
        fade.setInterpolator(new AccelerateDecelerateInterpolator());
        fade.setDuration(350L);
        fade.addUpdateListener(new FractionUpdateListener(this, 1));
    }

    public final void applyProgress(float offsetFraction, float spinFraction) {
        // A zero height means the icon has not been laid out yet, so both views are moved 1000 px
        // up and made fully transparent instead of being positioned.
        if (((CachedImageView) this.owner.binding.iconView).getHeight() == 0) {
            ((CachedImageView) this.owner.binding.iconView).setTranslationY(-1000.0F);
            ((FontScaleTextView) this.owner.binding.textView).setTranslationY(-1000.0F);
            ((CachedImageView) this.owner.binding.iconView).setAlpha(0.0F);
            ((FontScaleTextView) this.owner.binding.textView).setAlpha(0.0F);
            return;
        }
        ((CachedImageView) this.owner.binding.iconView).setRotation(spinFraction * 360.0F);
        // The lerp runs from 0 to minus the icon's laid-out height (bottom minus top) by
        // offsetFraction, with that negated height also passed as the last argument. The icon and
        // the text get the same shift.
        float translation = FloatLerp.lerp(0.0F, -(((CachedImageView) this.owner.binding.iconView).getBottom() - ((CachedImageView) this.owner.binding.iconView).getTop()), offsetFraction, -(((CachedImageView) this.owner.binding.iconView).getBottom() - ((CachedImageView) this.owner.binding.iconView).getTop()));
        ((CachedImageView) this.owner.binding.iconView).setTranslationY(translation);
        ((FontScaleTextView) this.owner.binding.textView).setTranslationY(translation);
        ((CachedImageView) this.owner.binding.iconView).setAlpha((float) Math.sqrt(offsetFraction));
        ((FontScaleTextView) this.owner.binding.textView).setAlpha((float) Math.sqrt(offsetFraction));
    }
}
