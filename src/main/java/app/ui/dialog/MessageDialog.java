/*
 * Builds a message dialog by inflating its layout into the base dialog's container, then binding
 * the off button, ok button and message text into a FourViewBinding of kind 7. Callers set the
 * texts and actions through that binding.
 */
package app.ui.dialog;

import android.app.Activity;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import app.daily.FourViewBinding;

import fenvaro.lib.weather.ui_component.cos_view.text_view.FontScaleTextView;

import app.layoutids.LayoutIds;
import app.layoutids.ViewIds;

import dialog.BaseDialog;

public final class MessageDialog extends BaseDialog {
    public final FourViewBinding binding;

    public MessageDialog(Activity activity) {
        super(activity);
        View root = inflater.inflate(LayoutIds._base_view_message_dialog, container, false);
        container.addView(root);
        // id always holds the view id looked up last, so when a lookup returns null the exception
        // below names exactly that missing view.
        int id;
        id = ViewIds.base_dialog_btn_off;
        FontScaleTextView _btn_off = (FontScaleTextView) ViewBindings.findChildViewById(root, id);
        if (_btn_off != null) {
            id = ViewIds.base_dialog_btn_ok;
            FontScaleTextView _btn_ok = (FontScaleTextView) ViewBindings.findChildViewById(root, id);
            if (_btn_ok != null) {
                id = ViewIds.base_dialog_tv_message;
                FontScaleTextView _tv_message = (FontScaleTextView) ViewBindings.findChildViewById(root, id);
                if (_tv_message != null) {
                    ConstraintLayout rootView = (ConstraintLayout) root;
                    binding = new FourViewBinding(_btn_off, 7, _btn_ok, _tv_message);
                    return;
                }
            }
        }
        final String msgMissingId = "Missing required view with ID: ";
        // Throws NullPointerException carrying the resource name of the first missing view.
        final String resname = root.getResources().getResourceName(id);
        throw new NullPointerException(msgMissingId.concat(resname));
    }
}
