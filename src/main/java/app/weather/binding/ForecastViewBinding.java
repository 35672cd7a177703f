/*
 * Holds references to the views of a forecast screen so callers can reach them without repeated
 * lookups. The constructor only assigns its twenty arguments to final fields, with no lookup, cast
 * or null check, so whoever builds it decides which view goes where. Parameters follow the field
 * order, from rootView through ivClose.
 */
package app.weather.binding;

import android.view.View;

import app.binding.DialogViewHolder;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

public final class ForecastViewBinding {
    public final View rootView;

    public final AppCompatImageView ivLogo;

    public final AppCompatImageView ivArrow;

    public final AppCompatImageView ivWind;

    public final AppCompatImageView ivCompass;

    public final AppCompatImageView ivRadar;

    public final DialogViewHolder btnLeft;

    public final DialogViewHolder btnRight;

    public final DialogViewHolder btnTop;

    public final DialogViewHolder btnBottom;

    public final DialogViewHolder btnCenter;

    public final DialogViewHolder btnExtra;

    public final DialogViewHolder btnMenu;

    public final AppCompatImageView ivBadge;

    public final AppCompatImageView ivBackground;

    public final ConstraintLayout layoutHeader;

    public final ConstraintLayout layoutBody;

    /**
     * A ConstraintLayout Group controls visibility for all the views it references, so changing it
     * affects more than one view.
     */
    public final Group group;

    public final AppCompatImageView ivShare;

    public final AppCompatImageView ivClose;

    /**
     * Many neighbouring parameters share a type, such as the seven DialogViewHolder buttons and
     * the two ConstraintLayouts, so arguments passed in the wrong order still compile and silently
     * bind the wrong view.
     */
    public ForecastViewBinding(
            View rootView, AppCompatImageView ivLogo,
            AppCompatImageView ivArrow, AppCompatImageView ivWind,
            AppCompatImageView ivCompass, AppCompatImageView ivRadar,
            DialogViewHolder btnLeft, DialogViewHolder btnRight,
            DialogViewHolder btnTop, DialogViewHolder btnBottom,
            DialogViewHolder btnCenter, DialogViewHolder btnExtra,
            DialogViewHolder btnMenu, AppCompatImageView ivBadge,
            AppCompatImageView ivBackground, ConstraintLayout layoutHeader,
            ConstraintLayout layoutBody, Group group,
            AppCompatImageView ivShare, AppCompatImageView ivClose
    ) {
        this.rootView = rootView;
        this.ivLogo = ivLogo;
        this.ivArrow = ivArrow;
        this.ivWind = ivWind;
        this.ivCompass = ivCompass;
        this.ivRadar = ivRadar;
        this.btnLeft = btnLeft;
        this.btnRight = btnRight;
        this.btnTop = btnTop;
        this.btnBottom = btnBottom;
        this.btnCenter = btnCenter;
        this.btnExtra = btnExtra;
        this.btnMenu = btnMenu;
        this.ivBadge = ivBadge;
        this.ivBackground = ivBackground;
        this.layoutHeader = layoutHeader;
        this.layoutBody = layoutBody;
        this.group = group;
        this.ivShare = ivShare;
        this.ivClose = ivClose;
    }
}
