/*
 * Inflates the location permission panel and holds its message text, allow button and close button
 * in final fields. create looks up each view in turn and builds the holder only when all three are
 * found; the constructor just stores the views it is given.
 */
package app.overlay;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import app.layoutids.LayoutIds;
import app.layoutids.ViewIds;
import fenvaro.lib.weather.ui_component.cos_view.text_view.FontScaleTextView;

/**
 * Views of the permission request panel (_base_view_request_location_permissions_dialog): the
 * message, the allow button and the button that closes the panel.
 */
public final class OverlayPermissionViewHolder {
    public final ConstraintLayout rootLayout;
    public final FontScaleTextView messageView;
    public final View allowButton;
    /**
     * Bound from the base_dialog_btn_deny id, although the field is named for closing.
     */
    public final View closeButton;

    public OverlayPermissionViewHolder(ConstraintLayout rootLayout, FontScaleTextView messageView, View allowButton,
                                       View closeButton) {
        this.rootLayout = rootLayout;
        this.messageView = messageView;
        this.allowButton = allowButton;
        this.closeButton = closeButton;
    }

    /**
     * Inflates the panel with container's layout parameters, not attached. Throws naming the first
     * view that is missing.
     */
    public static OverlayPermissionViewHolder create(LayoutInflater inflater, ViewGroup container) {
        View root = inflater.inflate(LayoutIds._base_view_request_location_permissions_dialog, container, false);
        // id is reassigned before each lookup, so on failure it still holds the missing view's id.
        // For example, if the allow button is absent, the exception names base_dialog_btn_allow.
        int id = ViewIds.base_dialog_tv_message;
        FontScaleTextView message = (FontScaleTextView) ViewBindings.findChildViewById(root, id);
        if (message != null) {
            id = ViewIds.base_dialog_btn_allow;
            View allow = ViewBindings.findChildViewById(root, id);
            if (allow != null) {
                id = ViewIds.base_dialog_btn_deny;
                View deny = ViewBindings.findChildViewById(root, id);
                if (deny != null) {
                    // The root is cast unchecked, so the layout's top view must be a
                    // ConstraintLayout.
                    return new OverlayPermissionViewHolder((ConstraintLayout) root, message, allow, deny);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
