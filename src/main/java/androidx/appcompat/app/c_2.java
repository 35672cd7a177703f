package androidx.appcompat.app;

import android.app.Activity;
import android.view.View;

import app.settings.click.RadioSettingsDialog;

/**
 * Click listeners of the app that the shrinker merged into one class: kind picks the action and
 * the type target must have. Kind 2: the confirm button of the main activity's exit dialog closes
 * the activity (target the activity). Kind 9: the confirm button of a radio settings dialog
 * closes it.
 */
public final class c_2 implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public c_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 2:
                ((Activity) target).finish();
                return;
            case 9:
                ((RadioSettingsDialog) target).dismiss();
                return;
            default:
                return;
        }
    }
}
