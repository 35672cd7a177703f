/*
 * Inflates the overlay widgets of a web view, attaches them to it, and binds the loading layout
 * and refresh button found inside. inflate throws an exception naming the missing ID when either
 * child is absent.
 */
package app.weather.binding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import fenvaro.lib.weather.ui_helper.cos_view.web_view._BaseWebView;
import fenvaro.weather.ui.LayoutIds;
import app.layoutids.ViewIds;

public final class WebWidgetBinding {
    public final ConstraintLayout loadingLayout;

    public final AppCompatImageView refreshButton;

    public WebWidgetBinding(ConstraintLayout constraintLayout, AppCompatImageView appCompatImageView) {
        this.loadingLayout = constraintLayout;
        this.refreshButton = appCompatImageView;
    }

    public static WebWidgetBinding inflate(LayoutInflater layoutInflater, _BaseWebView _BaseWebView) {
        String resourceName;
        View view = layoutInflater.inflate(LayoutIds._base_view_jma_report_web_widgets, _BaseWebView, false);
        // The view is attached before the lookups, so if one lookup fails the view is still inside
        // the web view when the exception is thrown.
        _BaseWebView.addView(view);
        int i = ViewIds.base_jma_web_btn_loading;
        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
        if (constraintLayout != null) {
            i = ViewIds.base_jma_web_btn_refresh;
            AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, i);
            if (appCompatImageView != null) {
                // The inflated root must be a ConstraintLayout
                ConstraintLayout rootView = (ConstraintLayout) view;
                // loadingLayout is the child that was found, not the inflated root, and the
                // binding does not store the root.
                return new WebWidgetBinding(constraintLayout, appCompatImageView);
            }
        }
        resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
