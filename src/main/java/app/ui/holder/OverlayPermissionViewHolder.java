package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.layoutids.LayoutIds;
import app.layoutids.ViewIds;
import fenvaro.lib.weather.ui_component.cos_view.image_view.CachedImageView;
import fenvaro.lib.weather.ui_component.cos_view.text_view.FontScaleTextView;

/**
 * Holds the views of one of several layouts; the fields of the others stay null:
 * <ul>
 *   <li>a row of the daily list: date, weekday and the day and night blocks (q4 bindings);</li>
 *   <li>the JMA report page: root, report web view, progress and report list;</li>
 *   <li>the main screen's wind card: root, title, info button and list;</li>
 *   <li>the overlay permission panel (create): root, message, allow and close buttons.</li>
 * </ul>
 */
public final class OverlayPermissionViewHolder {
    public final Object dateText;
    public final Object width;
    public final Object dayBinding;
    public final Object nightBinding;

    public final Object rootView;
    public final Object webView;
    public final Object progressBar;
    public final Object recyclerView;

    public final Object root;
    public final Object title;
    public final Object iconView;

    public final View rootLayout;
    public final TextView messageView;
    public final View allowButton;
    public final View closeButton;

    /**
     * A daily list row; width is the weekday text.
     */
    public OverlayPermissionViewHolder(FontScaleTextView dateText, FontScaleTextView width, Object dayBinding,
                                       Object nightBinding) {
        this(dateText, width, dayBinding, nightBinding, null, null, null, null, null, null, null, null, null, null, null);
    }

    /**
     * The JMA report page.
     */
    public OverlayPermissionViewHolder(View rootView, View webView, ContentLoadingProgressBar progressBar,
                                       RecyclerView recyclerView) {
        this(null, null, null, null, rootView, webView, progressBar, recyclerView, null, null, null, null, null, null, null);
    }

    /**
     * The main screen's wind card.
     */
    public OverlayPermissionViewHolder(ConstraintLayout root, FontScaleTextView title, CachedImageView iconView,
                                       RecyclerView recyclerView) {
        this(null, null, null, null, null, null, null, recyclerView, root, title, iconView, null, null, null, null);
    }

    private OverlayPermissionViewHolder(Object dateText, Object width, Object dayBinding, Object nightBinding,
                                        Object rootView, Object webView, Object progressBar, Object recyclerView,
                                        Object root, Object title, Object iconView, View rootLayout,
                                        TextView messageView, View allowButton, View closeButton) {
        this.dateText = dateText;
        this.width = width;
        this.dayBinding = dayBinding;
        this.nightBinding = nightBinding;
        this.rootView = rootView;
        this.webView = webView;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.root = root;
        this.title = title;
        this.iconView = iconView;
        this.rootLayout = rootLayout;
        this.messageView = messageView;
        this.allowButton = allowButton;
        this.closeButton = closeButton;
    }

    /**
     * Inflates the overlay permission panel (_base_dialog_request_confirm) for container without
     * adding it. Throws naming the first view that is missing.
     */
    public static OverlayPermissionViewHolder create(LayoutInflater inflater, ViewGroup container) {
        View root = inflater.inflate(LayoutIds._base_dialog_request_confirm, container, false);
        int id = ViewIds.base_dialog_tv_message;
        TextView message = (TextView) ViewBindings.findChildViewById(root, id);
        if (message != null) {
            id = ViewIds.base_dialog_btn_allow;
            View allow = ViewBindings.findChildViewById(root, id);
            if (allow != null) {
                id = ViewIds.base_dialog_btn_deny;
                View close = ViewBindings.findChildViewById(root, id);
                if (close != null) {
                    return new OverlayPermissionViewHolder(null, null, null, null, null, null, null, null, null, null, null,
                            root, message, allow, close);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
