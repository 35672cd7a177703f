package weather.base.app.ui.main.view.page;

import android.app.ProgressDialog;
import android.content.Context;

import weather.forecast.alert.storm.radar.R;

/**
 * The "locating" progress window of the older main screen; it cannot be dismissed by the user.
 */
public class LocatingDialog {

    public final ProgressDialog dialog;

    @SuppressWarnings("deprecation")
    public LocatingDialog(Context context) {
        dialog = new ProgressDialog(context);
        dialog.setMessage(context.getString(R.string.w01_Manager_locating));
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
    }

    public void showDialog() {
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    public void dismissDialog() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
