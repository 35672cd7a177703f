package app.daily;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import app.layoutids.ViewIds;
import fenvaro.lib.weather.ui_component.cos_view.text_view.FontScaleTextView;

/**
 * Holds up to four views of one layout. Several such holders share this class. Built with a kind
 * (kind second, as the merged constructor has it), the views go to firstView, secondView and
 * thirdView and root stays null: 7 the message dialog's buttons and message, 12 a scene page, 13
 * the daily list, 15 the main screen's bottom card, 16 and 17 the current and daily cards, 18 the
 * daily push time wheels. Built without a kind, root is the root and the other three its views.
 * bindHourlyDayHeader binds an hourly list day header.
 */
public final class FourViewBinding {
    public final int kind;
    public final Object root;
    public final Object firstView;
    public final Object secondView;
    public final Object thirdView;

    public FourViewBinding(Object firstView, int kind, Object secondView, Object thirdView) {
        this.kind = kind;
        this.root = null;
        this.firstView = firstView;
        this.secondView = secondView;
        this.thirdView = thirdView;
    }

    public FourViewBinding(Object root, Object firstView, Object secondView, Object thirdView) {
        this.kind = 0;
        this.root = root;
        this.firstView = firstView;
        this.secondView = secondView;
        this.thirdView = thirdView;
    }

    /**
     * Binds a day header of the hourly list (fragment_hourly_list_title): firstView its
     * ConstraintLayout root, secondView the date line, thirdView the weekday line.
     */
    public static FourViewBinding bindHourlyDayHeader(View header) {
        int id = ViewIds.fg_hourly_list_title_tv_date;
        FontScaleTextView date = (FontScaleTextView) ViewBindings.findChildViewById(header, id);
        if (date != null) {
            id = ViewIds.fg_hourly_list_title_tv_week;
            FontScaleTextView week = (FontScaleTextView) ViewBindings.findChildViewById(header, id);
            if (week != null) {
                return new FourViewBinding((ConstraintLayout) header, 0, date, week);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(header.getResources().getResourceName(id)));
    }
}
