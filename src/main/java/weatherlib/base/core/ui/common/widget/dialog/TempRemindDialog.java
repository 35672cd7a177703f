/*
 * Lets the user pick the temperature drops and rises that trigger a reminder, one number picker
 * for each, side by side under their labels. Both pickers open on the values CityPrefs holds,
 * clamped into the picker range, and OK writes both back in one CityPrefs.setTempRemind call.
 * Cancel has no listener, so it closes without storing anything. However the dialog closes,
 * onDismiss passes the event on to the listener set here, after the fragment's own handling.
 */
package weatherlib.base.core.ui.common.widget.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import common.app.weather.data.prefs.CityPrefs;

import weather.forecast.alert.storm.radar.R;

/**
 * Picks the temperature reminder: the drop and the rise in degrees (0 to 10, 0 off) that trigger
 * it. OK stores both; the dismiss listener is told whenever the dialog closes.
 */
public class TempRemindDialog extends DialogFragment {

    /**
     * Highest selectable change in degrees.
     */
    public static final int MAX_DEGREES = 10;

    /**
     * Set by the caller before showing; null means nobody is told of the close.
     */
    public DialogInterface.OnDismissListener onDismissListener;

    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        this.onDismissListener = listener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        LinearLayout content = new LinearLayout(requireContext());
        content.setOrientation(LinearLayout.HORIZONTAL);
        content.setGravity(Gravity.CENTER);
        // The pickers are final because the OK listener reads their values only when the button is
        // pressed, not when the dialog is built.
        final NumberPicker dropPicker = addPicker(content, getString(R.string.co_cooling_remind), CityPrefs.getTempRemindDrop());
        final NumberPicker risePicker = addPicker(content, getString(R.string.co_heating_remind), CityPrefs.getTempRemindRise());
        return new AlertDialog.Builder(requireContext())
                .setTitle(R.string.co_temp_remind)
                .setView(content)
                .setPositiveButton(R.string.co_ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The drop is passed first and the rise second, matching the order the
                        // pickers were added in.
                        CityPrefs.setTempRemind(dropPicker.getValue(), risePicker.getValue());
                    }
                })
                .setNegativeButton(R.string.w01_common_cancel, null)
                .create();
    }

    /**
     * Builds one labelled picker column, appends it to the row and returns the picker so the
     * caller can read its value later.
     */
    private NumberPicker addPicker(LinearLayout content, String label, int value) {
        LinearLayout column = new LinearLayout(requireContext());
        column.setOrientation(LinearLayout.VERTICAL);
        column.setGravity(Gravity.CENTER_HORIZONTAL);
        TextView title = new TextView(requireContext());
        title.setText(label);
        column.addView(title);
        NumberPicker picker = new NumberPicker(requireContext());
        picker.setMinValue(0);
        picker.setMaxValue(MAX_DEGREES);
        // A stored value outside 0 to MAX_DEGREES is pulled to the nearest end: 15 opens at 10, -3
        // opens at 0.
        picker.setValue(Math.max(0, Math.min(MAX_DEGREES, value)));
        column.addView(picker);
        // Zero width with weight 1 gives the two columns equal shares of the row's width.
        content.addView(column, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        return picker;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // The fragment's own dismiss handling runs before the listener is told.
        super.onDismiss(dialog);
        if (onDismissListener != null) {
            onDismissListener.onDismiss(dialog);
        }
    }
}
