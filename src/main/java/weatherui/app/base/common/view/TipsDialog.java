package weatherui.app.base.common.view;

import android.app.Activity;
import android.content.Context;

import app.ui.dialog.WindForceDialog;

/**
 * The wind tips of the current-weather screen: the program's wind force table (Beaufort classes
 * with their speed ranges in the chosen unit).
 */
public class TipsDialog {

    public final Context context;

    public TipsDialog(Context context) {
        this.context = context;
    }

    /**
     * Shows the table over the screen the dialog was made for.
     */
    public void show() {
        new WindForceDialog((Activity) context, 0).showDialog();
    }
}
