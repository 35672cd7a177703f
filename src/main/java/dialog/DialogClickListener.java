package dialog;

import android.view.View;

import app.ui.dialog.WindForceDialog;

/**
 * Button of a message dialog (WindForceDialog kind 1). Code 0 is the confirm button: the dialog is
 * dismissed and its confirm action (the dialog's adapter, a View.OnClickListener, if set) runs.
 * Any other code is the cancel button, which only dismisses.
 */
public final class DialogClickListener implements View.OnClickListener {
    public final WindForceDialog dialog;
    public final int code;

    public DialogClickListener(WindForceDialog dialog, int code) {
        this.dialog = dialog;
        this.code = code;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        if (code == 0) {
            Object action = dialog.adapter;
            if (action != null) {
                ((View.OnClickListener) action).onClick(view);
            }
        }
    }
}
