/*
 * Builds keyframe animations for an AnimatableTransform's anchor, position, scale, rotation, skew,
 * skew axis and three opacity properties, and composes the geometric ones into an
 * android.graphics.Matrix. A BaseLayer registers the animations through addAnimations and hears
 * their updates through addListener, while setValueCallback replaces or creates the animation for
 * one property key. getMatrix and getMatrixAtProgress both reset and return the one Matrix held in
 * the instance, so a returned matrix changes on the next call to either. The other three
 * constructors put layout views into the same fields, and the matrix methods rely on the types the
 * AnimatableTransform constructor stores.
 */
package app.weather.animation;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.airbnb.lottie.d0_2;

import fenvaro.app.weather.weather_01.cos_view.MainTheme2SunBridgeView;
import fenvaro.app.weather.weather_01.cos_view.WeatherIconImageView;
import fenvaro.lib.weather.ui_component.cos_view.image_view.CachedImageView;
import fenvaro.lib.weather.ui_component.cos_view.text_view.ClockTextView;
import fenvaro.lib.weather.ui_component.cos_view.text_view.FontScaleTextView;

import java.util.Collections;

import animatable.AnimatableTransform;
import keyframe.AnimationListener;
import keyframe.FloatKeyframeAnimation;
import keyframe.KeyframeAnimation;
import keyframe.SplitPointKeyframeAnimation;
import keyframe.ValueCallbackKeyframeAnimation;
import layer.BaseLayer;
import value.Keyframe;
import value.ScaleXY;
import value.ValueCallback;

public final class AnimatedTransform {
    /**
     * Declared as Object so the view constructors can reuse them; from an AnimatableTransform they
     * hold Matrix instances, a float[9] scratch array and keyframe animations, each cast back at
     * every use.
     */
    public final Object matrix;
    public final Object rotationMatrix;
    public final Object skewMatrix;
    public final Object shearMatrix;
    public final Object matrixValues;
    /**
     * The animation fields are not final because setValueCallback may create an animation for a
     * property the transform lacked.
     */
    public Object anchor;
    public Object position;
    public Object startOpacity;
    public Object endOpacity;
    public Object scale;
    public Object rotation;
    public Object opacity;
    public Object skew;
    public Object skewAxis;

    /**
     * Each property present on the transform gets its own animation from createAnimation; absent
     * ones stay null, which the other methods test before use.
     */
    public AnimatedTransform(AnimatableTransform animatableTransform) {
        matrix = new Matrix();
        anchor = animatableTransform.anchorPoint == null ? null : animatableTransform.anchorPoint.createAnimation();
        position = animatableTransform.position == null ? null : animatableTransform.position.createAnimation();
        scale = animatableTransform.scale == null ? null : animatableTransform.scale.createAnimation();
        rotation = animatableTransform.rotation == null ? null : animatableTransform.rotation.createAnimation();
        skew = animatableTransform.skew == null ? null : (FloatKeyframeAnimation) animatableTransform.skew.createAnimation();
        // The skew helper matrices and the 9-value scratch array are created whether or not skew is
        // present here, so a skew added later through a value callback can use them.
        rotationMatrix = new Matrix();
        skewMatrix = new Matrix();
        shearMatrix = new Matrix();
        matrixValues = new float[9];
        skewAxis = animatableTransform.skewAxis == null ? null : (FloatKeyframeAnimation) animatableTransform.skewAxis.createAnimation();
        // With no else branch, opacity keeps the default null, the same result as the explicit
        // assignments for startOpacity and endOpacity.
        if (animatableTransform.opacity != null) {
            this.opacity = animatableTransform.opacity.createAnimation();
        }
        if (animatableTransform.startOpacity != null) {
            this.startOpacity = animatableTransform.startOpacity.createAnimation();
        } else {
            this.startOpacity = null;
        }
        if (animatableTransform.endOpacity != null) {
            this.endOpacity = animatableTransform.endOpacity.createAnimation();
        } else {
            this.endOpacity = null;
        }
    }

    /**
     * Hands all nine animation fields to the layer in a fixed order, with no null check here, so
     * null entries for absent properties reach addAnimation as they are.
     */
    public void addAnimations(BaseLayer layer) {
        layer.addAnimation((KeyframeAnimation) opacity);
        layer.addAnimation((KeyframeAnimation) startOpacity);
        layer.addAnimation((KeyframeAnimation) endOpacity);
        layer.addAnimation((KeyframeAnimation) anchor);
        layer.addAnimation((KeyframeAnimation) position);
        layer.addAnimation((KeyframeAnimation) scale);
        layer.addAnimation((KeyframeAnimation) rotation);
        layer.addAnimation((FloatKeyframeAnimation) skew);
        layer.addAnimation((FloatKeyframeAnimation) skewAxis);
    }

    /**
     * The same listener goes on each non-null animation; an animation created later by
     * setValueCallback does not get it unless this is called again.
     */
    public void addListener(AnimationListener listener) {
        if (opacity != null) {
            ((KeyframeAnimation) opacity).addUpdateListener(listener);
        }
        if (startOpacity != null) {
            ((KeyframeAnimation) startOpacity).addUpdateListener(listener);
        }
        if (endOpacity != null) {
            ((KeyframeAnimation) endOpacity).addUpdateListener(listener);
        }
        if (anchor != null) {
            ((KeyframeAnimation) anchor).addUpdateListener(listener);
        }
        if (position != null) {
            ((KeyframeAnimation) position).addUpdateListener(listener);
        }
        if (scale != null) {
            ((KeyframeAnimation) scale).addUpdateListener(listener);
        }
        if (rotation != null) {
            ((KeyframeAnimation) rotation).addUpdateListener(listener);
        }
        if (skew != null) {
            ((FloatKeyframeAnimation) skew).addUpdateListener(listener);
        }
        if (skewAxis != null) {
            ((FloatKeyframeAnimation) skewAxis).addUpdateListener(listener);
        }
    }

    /**
     * Compares property by identity against each key in turn; the first match receives the
     * callback and the method returns true, while a property matching none returns false with
     * nothing changed.
     */
    public boolean setValueCallback(Object property, ValueCallback callback) {
        if (property == d0_2.a) {
            if (anchor == null) {
                // With no animation yet, a callback-driven one is created from a (0,0) PointF, so
                // the property takes part in getMatrix from then on.
                anchor = new ValueCallbackKeyframeAnimation(new PointF(), callback);
            } else {
                ((KeyframeAnimation) anchor).setValueCallback(callback);
            }
        } else if (property == d0_2.b) {
            if (position == null) {
                position = new ValueCallbackKeyframeAnimation(new PointF(), callback);
            } else {
                ((KeyframeAnimation) position).setValueCallback(callback);
            }
        } else if (property == d0_2.c && position instanceof SplitPointKeyframeAnimation) {
            ValueCallback prevX = ((SplitPointKeyframeAnimation) position).xValueCallback;
            ((SplitPointKeyframeAnimation) position).xValueCallback = callback;
        } else if (property == d0_2.d && position instanceof SplitPointKeyframeAnimation) {
            ValueCallback prevY = ((SplitPointKeyframeAnimation) position).yValueCallback;
            ((SplitPointKeyframeAnimation) position).yValueCallback = callback;
        } else if (property == d0_2.j) {
            if (scale == null) {
                scale = new ValueCallbackKeyframeAnimation(new ScaleXY(), callback);
            } else {
                ((KeyframeAnimation) scale).setValueCallback(callback);
            }
        } else if (property == d0_2.k) {
            if (rotation == null) {
                rotation = new ValueCallbackKeyframeAnimation(0f, callback);
            } else {
                ((KeyframeAnimation) rotation).setValueCallback(callback);
            }
        } else if (property == Integer.valueOf(3)) {
            if (opacity == null) {
                // Opacity starts from the Integer 100, while start and end opacity below start
                // from the Float 100f.
                opacity = new ValueCallbackKeyframeAnimation(100, callback);
            } else {
                ((KeyframeAnimation) opacity).setValueCallback(callback);
            }
        } else if (property == d0_2.x) {
            if (startOpacity == null) {
                startOpacity = new ValueCallbackKeyframeAnimation(100f, callback);
            } else {
                ((KeyframeAnimation) startOpacity).setValueCallback(callback);
            }
        } else if (property == d0_2.y) {
            if (endOpacity == null) {
                endOpacity = new ValueCallbackKeyframeAnimation(100f, callback);
            } else {
                ((KeyframeAnimation) endOpacity).setValueCallback(callback);
            }
        } else if (property == d0_2.l) {
            // Skew and skew axis are created as one-keyframe FloatKeyframeAnimation values at 0
            // and then given the callback, keeping the type that addAnimations, addListener and
            // getMatrix cast them to.
            if (skew == null) {
                skew = new FloatKeyframeAnimation(Collections.singletonList(new Keyframe(0f)));
            }
            ((FloatKeyframeAnimation) skew).setValueCallback(callback);
        } else if (property == d0_2.m) {
            if (skewAxis == null) {
                skewAxis = new FloatKeyframeAnimation(Collections.singletonList(new Keyframe(0f)));
            }
            ((FloatKeyframeAnimation) skewAxis).setValueCallback(callback);
        } else {
            return false;
        }
        return true;
    }

    /**
     * The scratch array exists only on instances built from an AnimatableTransform.
     */
    public void resetMatrixValues() {
        // setValues reads all nine entries, so leftovers from the previous matrix would otherwise
        // carry into the next one.
        for (int i = 0; i < 9; i++) {
            ((float[]) matrixValues)[i] = 0;
        }
    }

    /**
     * Pre-concatenation makes the last step run first on a point: subtract anchor, scale, skew,
     * rotate, then add position. Example: anchor (10,10), scale 2, position (50,0) and no rotation
     * or skew map point (15,10) to (5,0), then (10,0), then (60,0).
     */
    public Matrix getMatrix() {
        Matrix matrix = (Matrix) this.matrix;
        matrix.reset();
        // A null position value or a (0,0) offset adds no translation.
        if (position != null) {
            PointF point = (PointF) ((KeyframeAnimation) position).getValue();
            if (point != null && (point.x != 0 || point.y != 0)) {
                matrix.preTranslate(point.x, point.y);
            }
        }

        if (rotation != null) {
            float rotation;
            // A rotation created by setValueCallback is read as a boxed Float, any other one
            // through getFloatValue.
            if (this.rotation instanceof ValueCallbackKeyframeAnimation) {
                rotation = (Float) ((KeyframeAnimation) this.rotation).getValue();
            } else {
                rotation = ((FloatKeyframeAnimation) this.rotation).getFloatValue();
            }
            if (rotation != 0) {
                matrix.preRotate(rotation);
            }
        }
        if (skew != null) {
            // Skew is built as shearMatrix × skewMatrix × rotationMatrix: rotate the point by
            // minus (90° − axis), add tan(skew) times x to y, then rotate back by the same angle,
            // so the shear follows the skew axis.
            float[] matrixValues = (float[]) this.matrixValues;
            Matrix rotationMatrix = (Matrix) this.rotationMatrix;
            Matrix skewMatrix = (Matrix) this.skewMatrix;
            Matrix shearMatrix = (Matrix) this.shearMatrix;
            float skewAngle = ((FloatKeyframeAnimation) skew).getFloatValue();
            // With no skew axis, cos and sin take 0 and 1, the same values an axis of 0 gives,
            // since the angle used is 90 minus the axis.
            float mCos = skewAxis == null ? 0 : (float) Math.cos(Math.toRadians(-((FloatKeyframeAnimation) skewAxis).getFloatValue() + 90));
            float mSin = skewAxis == null ? 1 : (float) Math.sin(Math.toRadians(-((FloatKeyframeAnimation) skewAxis).getFloatValue() + 90));
            float aTan = (float) Math.tan(Math.toRadians(skewAngle));
            resetMatrixValues();
            matrixValues[Matrix.MSCALE_X] = mCos;
            matrixValues[Matrix.MSKEW_X] = mSin;
            matrixValues[Matrix.MSKEW_Y] = -mSin;
            matrixValues[Matrix.MSCALE_Y] = mCos;
            matrixValues[Matrix.MPERSP_2] = 1;
            rotationMatrix.setValues(matrixValues);
            resetMatrixValues();
            matrixValues[Matrix.MSCALE_X] = 1;
            matrixValues[Matrix.MSKEW_Y] = aTan;
            matrixValues[Matrix.MSCALE_Y] = 1;
            matrixValues[Matrix.MPERSP_2] = 1;
            skewMatrix.setValues(matrixValues);
            resetMatrixValues();
            matrixValues[Matrix.MSCALE_X] = mCos;
            matrixValues[Matrix.MSKEW_X] = -mSin;
            matrixValues[Matrix.MSKEW_Y] = mSin;
            matrixValues[Matrix.MSCALE_Y] = mCos;
            matrixValues[Matrix.MPERSP_2] = 1;
            shearMatrix.setValues(matrixValues);
            // Example: axis 0 and skew 45 give tan 1; point (0,1) goes to (1,0), then (1,1), then
            // (-1,1), while (1,0) ends where it started, so x moves by minus y.
            skewMatrix.preConcat(rotationMatrix);
            shearMatrix.preConcat(skewMatrix);
            matrix.preConcat(shearMatrix);
        }

        // A unit scale on both axes is skipped because it changes nothing.
        if (scale != null) {
            ScaleXY scale = (ScaleXY) ((KeyframeAnimation) this.scale).getValue();
            if (scale.scaleX != 1 || scale.scaleY != 1) {
                matrix.preScale(scale.scaleX, scale.scaleY);
            }
        }
        if (anchor != null) {
            PointF anchor = (PointF) ((KeyframeAnimation) this.anchor).getValue();
            if (anchor.x != 0 || anchor.y != 0) {
                matrix.preTranslate(-anchor.x, -anchor.y);
            }
        }
        return matrix;
    }

    /**
     * Interpolates only position, scale and rotation from identity at progress 0 to their current
     * values at progress 1, ignoring skew and opacity; unlike getMatrix it uses the anchor as the
     * rotation pivot instead of subtracting it.
     */
    public Matrix getMatrixAtProgress(float progress) {
        PointF position = this.position == null ? null : (PointF) ((KeyframeAnimation) this.position).getValue();
        ScaleXY scale = this.scale == null ? null : (ScaleXY) ((KeyframeAnimation) this.scale).getValue();
        Matrix matrix = (Matrix) this.matrix;
        matrix.reset();
        if (position != null) {
            matrix.preTranslate(position.x * progress, position.y * progress);
        }
        if (scale != null) {
            // Scale interpolates geometrically: a scaleX of 4 at progress 0.5 becomes 4^0.5 = 2,
            // and at progress 0 every factor becomes 1.
            matrix.preScale((float) Math.pow(scale.scaleX, progress), (float) Math.pow(scale.scaleY, progress));
        }
        if (rotation != null) {
            // Rotation is read as a boxed Float from getValue here, whatever the animation type.
            float rotation = (Float) ((KeyframeAnimation) this.rotation).getValue();
            PointF anchor = this.anchor == null ? null : (PointF) ((KeyframeAnimation) this.anchor).getValue();
            // Example: rotation 90 at progress 0.5 turns 45 degrees about the anchor, or about
            // (0,0) when there is no anchor.
            matrix.preRotate(rotation * progress, anchor == null ? 0f : anchor.x, anchor == null ? 0f : anchor.y);
        }
        return matrix;
    }

    // The following constructors only hold the views of a layout in the same fields.
    public AnimatedTransform(ConstraintLayout constraintLayout, SectionBinding imgParent, SectionBinding imgSun, SectionBinding imgCloud, androidx.appcompat.widget.d0_2 tempText, androidx.appcompat.widget.d0_2 weatherDesc, androidx.appcompat.widget.d0_2 tvWeatherLocation, FontScaleTextView fsTvTime, ConstraintLayout layoutContent, FontScaleTextView fsTvDate, androidx.appcompat.widget.d0_2 tvHumidity, androidx.appcompat.widget.d0_2 tvWind, androidx.appcompat.widget.d0_2 tvPressure, androidx.work.impl.model.c_2 tvUvIndex) {
        // In all three view constructors, matrix holds the root ConstraintLayout, rotationMatrix
        // holds layoutContent, scale the time text and rotation the date text; the other fields
        // vary between constructors.
        this.matrix = constraintLayout;
        this.skewMatrix = imgParent;
        this.shearMatrix = imgSun;
        this.matrixValues = imgCloud;
        this.anchor = tempText;
        this.position = weatherDesc;
        this.opacity = tvWeatherLocation;
        this.scale = fsTvTime;
        this.rotationMatrix = layoutContent;
        this.rotation = fsTvDate;
        this.skew = tvHumidity;
        this.skewAxis = tvWind;
        this.startOpacity = tvPressure;
        this.endOpacity = tvUvIndex;
    }

    public AnimatedTransform(ConstraintLayout constraintLayout, ClockTextView tvHour, ClockTextView tvMinute, ConstraintLayout layoutContent, CachedImageView imgWeatherIcon, MainTheme2SunBridgeView sunBridgeView, FontScaleTextView fsTvTime, FontScaleTextView fsTvDate, FontScaleTextView fsTvTemperature, FontScaleTextView fsTvWeatherDesc, FontScaleTextView fsTvHumidity, FontScaleTextView fsTvWind, FontScaleTextView fsTvPressure, WeatherIconImageView popWeatherIconImageView) {
        this.matrix = constraintLayout;
        this.skewMatrix = tvHour;
        this.shearMatrix = tvMinute;
        this.rotationMatrix = layoutContent;
        this.position = imgWeatherIcon;
        this.matrixValues = sunBridgeView;
        this.scale = fsTvTime;
        this.rotation = fsTvDate;
        this.opacity = fsTvTemperature;
        this.skew = fsTvWeatherDesc;
        this.skewAxis = fsTvHumidity;
        this.startOpacity = fsTvWind;
        this.endOpacity = fsTvPressure;
        this.anchor = popWeatherIconImageView;
    }

    public AnimatedTransform(ConstraintLayout constraintLayout, ConstraintLayout layoutContent, View viewHrvBar, ConstraintLayout layoutHour, ConstraintLayout layoutMinute, Group fsGroupRight, CachedImageView imgWeatherIcon, FontScaleTextView fsTvTime, FontScaleTextView fsTvDate, FontScaleTextView fsTvTemperature, FontScaleTextView fsTvWeatherDesc, FontScaleTextView fsTvHumidity, FontScaleTextView fsTvWind, FontScaleTextView fsTvPressure) {
        this.matrix = constraintLayout;
        this.rotationMatrix = layoutContent;
        this.matrixValues = viewHrvBar;
        this.skewMatrix = layoutHour;
        this.shearMatrix = layoutMinute;
        this.anchor = fsGroupRight;
        this.position = imgWeatherIcon;
        this.scale = fsTvTime;
        this.rotation = fsTvDate;
        this.opacity = fsTvTemperature;
        this.skew = fsTvWeatherDesc;
        this.skewAxis = fsTvHumidity;
        this.startOpacity = fsTvWind;
        this.endOpacity = fsTvPressure;
    }
}
