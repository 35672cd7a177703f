package com.bumptech.glide;

import dialog.BaseDialog;

/**
 * Callbacks of a BaseDialog: q when the dialog's
 * close control cancels it, r once it has been dismissed and its views are removed. The subclass
 * (CallbackDispatcher) picks by its kind what each one does.
 */
public abstract class c_2 {

    /**
     * The dialog was cancelled by its close control.
     */
    public abstract void q();

    /**
     * dialog has been dismissed and its views are removed.
     */
    public abstract void r(BaseDialog dialog);
}
