package androidx.appcompat.widget;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import app.layoutids.ViewIds;
import fenvaro.lib.weather.ui_component.cos_view.text_view.FontScaleTextView;

/**
 * Holds the root (a) and up to five views (b, c, d_3, e_3, f) of one layout. Several such
 * holders share this class: the current-weather and sun/moon cards, the precipitation
 * and theme screens (built with all six), the hourly list rows, the location wizard and the life
 * index page (built empty with kind 0 and filled field by field), and the wizard's option rows
 * (b).
 */
public final class d0_2 {
    public Object a;
    public Object b;
    public Object c;
    public Object d_3;
    public Object e_3;
    public Object f;

    /**
     * An empty holder whose fields the caller sets; kind is always 0.
     */
    public d0_2(int kind) {
    }

    public d0_2(Object a, Object b, Object c, Object d_3, Object e_3, Object f) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d_3 = d_3;
        this.e_3 = e_3;
        this.f = f;
    }

    /**
     * Binds one option row of the first-run settings dialog: a its ConstraintLayout root, b the
     * option icon, c the title, d_3 the summary, e_3 the on/off mark. Throws naming the first view
     * that is missing.
     */
    public static d0_2 b(View row) {
        int id = ViewIds.dialog_wizard_radio_iv_icon;
        AppCompatImageView icon = (AppCompatImageView) ViewBindings.findChildViewById(row, id);
        if (icon != null) {
            id = ViewIds.dialog_wizard_radio_tv_title;
            FontScaleTextView title = (FontScaleTextView) ViewBindings.findChildViewById(row, id);
            if (title != null) {
                id = ViewIds.dialog_wizard_radio_tv_summary;
                FontScaleTextView summary = (FontScaleTextView) ViewBindings.findChildViewById(row, id);
                if (summary != null) {
                    id = ViewIds.dialog_wizard_radio_iv_check;
                    AppCompatImageView check = (AppCompatImageView) ViewBindings.findChildViewById(row, id);
                    if (check != null) {
                        return new d0_2((ConstraintLayout) row, icon, title, summary, check, null);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(row.getResources().getResourceName(id)));
    }
}
