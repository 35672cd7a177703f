/*
 * Binds a detail view's three text children by ID and fails fast when any of them is missing. bind
 * looks up the description, time and title views in that order and builds the binding only when
 * all three exist.
 */
package app.weather.binding;

import androidx.viewbinding.ViewBindings;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.layoutids.ViewIds;

public final class JmaDetailBinding {
    public final AppCompatTextView tvDescription;
    public final AppCompatTextView tvTime;
    public final AppCompatTextView tvTitle;
    public final ConstraintLayout rootView;

    /**
     * The argument order is root, description, time, title; the three text views share one type,
     * so a swap would still compile.
     */
    public JmaDetailBinding(ConstraintLayout constraintLayout, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2, AppCompatTextView appCompatTextView3) {
        this.rootView = constraintLayout;
        this.tvDescription = appCompatTextView;
        this.tvTime = appCompatTextView2;
        this.tvTitle = appCompatTextView3;
    }

    public static JmaDetailBinding bind(View view) {
        String resourceName;
        int i = ViewIds.base_view_jma_tv_des;
        AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, i);
        if (appCompatTextView != null) {
            i = ViewIds.base_view_jma_tv_time;
            AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(view, i);
            if (appCompatTextView2 != null) {
                i = ViewIds.base_view_jma_tv_title;
                AppCompatTextView appCompatTextView3 = (AppCompatTextView) ViewBindings.findChildViewById(view, i);
                if (appCompatTextView3 != null) {
                    // The root itself is cast to ConstraintLayout, so a layout with another root
                    // type throws ClassCastException here.
                    return new JmaDetailBinding((ConstraintLayout) view, appCompatTextView, appCompatTextView2, appCompatTextView3);
                }
            }
        }
        // i still holds the ID of the first lookup that returned null; for example, if the
        // description exists but the time does not, the message names the time ID and the title is
        // never searched.
        resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
