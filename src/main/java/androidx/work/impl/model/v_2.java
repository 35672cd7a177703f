package androidx.work.impl.model;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import app.layoutids.ViewIds;
import fenvaro.lib.weather.ui_component.cos_view.text_view.FontScaleTextView;

/**
 * Holds up to four views of one layout in a to d. Several such holders share
 * this class. Built with a kind (kind second, as the merged constructor has it), the views go to
 * b, c and d: 7 the message dialog's buttons and message, 12 a scene page, 13 the daily list, 15
 * the main screen's bottom card, 16 and 17 the current and daily cards, 18 the daily push time
 * wheels. Built without a kind, a is the root and b to d the other views. h binds an hourly list
 * day header.
 */
public final class v_2 {
    public final int kind;
    public final Object a;
    public final Object b;
    public final Object c;
    public final Object d;

    public v_2(Object b, int kind, Object c, Object d) {
        this.kind = kind;
        this.a = null;
        this.b = b;
        this.c = c;
        this.d = d;
    }

    public v_2(Object a, Object b, Object c, Object d) {
        this.kind = 0;
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }

    /**
     * Binds a day header of the hourly list (fragment_hourly_list_title): b its ConstraintLayout
     * root, c the date line, d the weekday line.
     */
    public static v_2 h(View header) {
        int id = ViewIds.fg_hourly_list_title_tv_date;
        FontScaleTextView date = (FontScaleTextView) ViewBindings.findChildViewById(header, id);
        if (date != null) {
            id = ViewIds.fg_hourly_list_title_tv_week;
            FontScaleTextView week = (FontScaleTextView) ViewBindings.findChildViewById(header, id);
            if (week != null) {
                return new v_2((ConstraintLayout) header, 0, date, week);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(header.getResources().getResourceName(id)));
    }
}
