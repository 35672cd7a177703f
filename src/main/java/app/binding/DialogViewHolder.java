package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import app.layoutids.LayoutIds;
import app.layoutids.ViewIds;

/**
 * Holds the views of one of two layouts; the fields of the other stay null. The frame of a
 * settings dialog (_base_view_settings_dialog, from create): its root, title, the container the
 * dialog's own content goes into, and the clear and confirm buttons. The settings screen
 * (fragment_settings): its root, the data source rows, the entrance row and the toolbar binding.
 */
public final class DialogViewHolder {
    public final ConstraintLayout rootLayout;
    public final TextView titleView;
    public final ViewGroup contentContainer;
    public final View clearButton;
    public final View confirmButton;

    public final Object root;
    public final Object datasourceItem;
    public final Object premiumItem;
    public final Object entranceItem;
    public final Object toolbarBinding;

    /**
     * A settings dialog frame.
     */
    public DialogViewHolder(ConstraintLayout rootLayout, TextView titleView, ViewGroup contentContainer, View clearButton,
                            View confirmButton) {
        this.rootLayout = rootLayout;
        this.titleView = titleView;
        this.contentContainer = contentContainer;
        this.clearButton = clearButton;
        this.confirmButton = confirmButton;
        this.root = null;
        this.datasourceItem = null;
        this.premiumItem = null;
        this.entranceItem = null;
        this.toolbarBinding = null;
    }

    /**
     * The settings screen; kind is the holder's variant number (3) and is not kept.
     */
    public DialogViewHolder(Object root, Object datasourceItem, Object premiumItem, Object entranceItem,
                            Object toolbarBinding, int kind) {
        this.rootLayout = null;
        this.titleView = null;
        this.contentContainer = null;
        this.clearButton = null;
        this.confirmButton = null;
        this.root = root;
        this.datasourceItem = datasourceItem;
        this.premiumItem = premiumItem;
        this.entranceItem = entranceItem;
        this.toolbarBinding = toolbarBinding;
    }

    /**
     * Inflates a settings dialog frame for container without adding it; the caller adds
     * rootLayout. Throws naming the first view that is missing.
     */
    public static DialogViewHolder create(LayoutInflater inflater, ViewGroup container) {
        View root = inflater.inflate(LayoutIds._base_view_settings_dialog, container, false);
        int id = ViewIds.base_dialog_tv_title;
        TextView title = (TextView) ViewBindings.findChildViewById(root, id);
        if (title != null) {
            id = ViewIds.base_settings_dialog_div_content;
            ViewGroup content = (ViewGroup) ViewBindings.findChildViewById(root, id);
            if (content != null) {
                id = ViewIds.base_settings_dialog_btn_clear;
                View clear = ViewBindings.findChildViewById(root, id);
                if (clear != null) {
                    id = ViewIds.base_settings_dialog_btn_ok;
                    View confirm = ViewBindings.findChildViewById(root, id);
                    if (confirm != null) {
                        return new DialogViewHolder((ConstraintLayout) root, title, content, clear, confirm);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
