/*
 * Shows the three display styles as a single-choice list, with the row that matches
 * CityPrefs.getThemeStyle() checked. The row position is the style value itself, so a tap at
 * position 2 stores 2 through DisplaySettings.setThemeMode, hands 2 to the listener if one is set,
 * and closes the dialog.
 */
package weatherlib.base.core.ui.common.widget.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import app.prefs.DisplaySettings;

import common.app.weather.data.prefs.CityPrefs;

import weather.forecast.alert.storm.radar.R;

/**
 * Picks the display style: simple (0), circular (1) or square (2). A pick is stored, told to the
 * listener and closes the dialog.
 */
public class ThemeDialogFragment extends DialogFragment {

    public static final String TAG = ThemeDialogFragment.class.getSimpleName();

    /**
     * Told the picked style.
     */
    public interface OnThemeSelectedListener {
        void onThemeSelected(int theme);
    }

    public OnThemeSelectedListener onThemeSelectedListener;

    public void setOnThemeSelectedListener(OnThemeSelectedListener listener) {
        this.onThemeSelectedListener = listener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        String[] styles = new String[]{
                getString(R.string.co_style_simple),
                getString(R.string.co_style_circular),
                getString(R.string.co_style_square)};
        return new AlertDialog.Builder(requireContext())
                .setTitle(R.string.co_theme)
                .setSingleChoiceItems(styles, CityPrefs.getThemeStyle(), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The value is stored before the listener runs, so the new style is
                        // already in place when the listener is called.
                        DisplaySettings.setThemeMode(which);
                        if (onThemeSelectedListener != null) {
                            onThemeSelectedListener.onThemeSelected(which);
                        }
                        // Closing is left to this handler; the list has no OK or Cancel button.
                        dismiss();
                    }
                })
                .create();
    }
}
