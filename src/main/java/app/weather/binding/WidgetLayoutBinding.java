/*
 * Holds the views of a widget layout: four icon images, six AdPaidEventListener label fields and
 * three ConstraintLayouts. The constructor only assigns its arguments to final fields, with no
 * lookup or null check.
 */
package app.weather.binding;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.ads.AdPaidEventListener;

public final class WidgetLayoutBinding {
    public final AppCompatImageView ivCloud;

    public final AppCompatImageView ivMoon;

    public final AppCompatImageView ivRain;

    public final AppCompatImageView ivSun;

    public final AdPaidEventListener labelA;

    public final AdPaidEventListener labelB;

    public final AdPaidEventListener labelC;

    public final AdPaidEventListener labelD;

    public final AdPaidEventListener labelE;

    public final AdPaidEventListener labelF;

    public final ConstraintLayout layoutBottom;

    public final ConstraintLayout layoutExtra;

    public final ConstraintLayout layoutTop;

    /**
     * The parameter order differs from the field order: ivSun, ivMoon, layoutTop, ivCloud, ivRain,
     * labelA to labelF, layoutBottom, layoutExtra. The six labels share one type, so swapping any
     * two of them compiles and silently binds the wrong view.
     */
    public WidgetLayoutBinding(
            AppCompatImageView ivSun, AppCompatImageView ivMoon,
            ConstraintLayout layoutTop, AppCompatImageView ivCloud,
            AppCompatImageView ivRain, AdPaidEventListener labelA,
            AdPaidEventListener labelB, AdPaidEventListener labelC,
            AdPaidEventListener labelD, AdPaidEventListener labelE,
            AdPaidEventListener labelF, ConstraintLayout layoutBottom,
            ConstraintLayout layoutExtra

    ) {
        this.ivSun = ivSun;
        this.ivMoon = ivMoon;
        this.layoutTop = layoutTop;
        this.ivCloud = ivCloud;
        this.ivRain = ivRain;
        this.labelA = labelA;
        this.labelB = labelB;
        this.labelC = labelC;
        this.labelD = labelD;
        this.labelE = labelE;
        this.labelF = labelF;
        this.layoutBottom = layoutBottom;
        this.layoutExtra = layoutExtra;
    }
}
