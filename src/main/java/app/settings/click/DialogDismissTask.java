/*
 * Runs one of two steps for a DatasourceDialogHolder, picked by kind. Kind 0 applies the holder's
 * style through CityListManager and posts the holder's dismiss task on the main handler. Any other
 * kind dismisses the holder's dialog and drops the reference.
 */
package app.settings.click;

import android.os.Handler;

import app.city.CityListManager;
import dialog.BaseDialog;

import fenvaro.lib.weather.base.base_settings.DatasourceSettingsPremiumItem;

public final class DialogDismissTask implements Runnable {
    public final int kind;
    public final DatasourceDialogHolder owner;

    public DialogDismissTask(DatasourceDialogHolder owner, int kind) {
        this.kind  = kind;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                CityListManager.setDataSource(owner.style);
                String tag = DatasourceSettingsPremiumItem.TAG;
                if (owner.dialog != null) {
                    Handler handler = owner.mainHandler;
                    Runnable dialogDismisser = owner.dismissTask;
                    // Removing before posting keeps at most one pending dismissal when kind 0 runs
                    // repeatedly.
                    handler.removeCallbacks(dialogDismisser);
                    handler.post(dialogDismisser);
                }
                break;
            default:
                BaseDialog dialog = owner.dialog;
                if (dialog != null) {
                    dialog.dismiss();
                    // Nulling the field makes a later run a no-op, and tells kind 0 that there is
                    // nothing left to dismiss.
                    owner.dialog = null;
                }
                break;
        }
    }
}
