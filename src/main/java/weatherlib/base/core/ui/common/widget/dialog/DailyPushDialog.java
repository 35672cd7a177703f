package weatherlib.base.core.ui.common.widget.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import weather.forecast.alert.storm.radar.R;

import java.util.Locale;

/**
 * Picks the daily push time. OK reports the time as "HH:mm", Off turns the push off, Cancel
 * changes nothing. The picker starts at the current time, or 08:00 when the push is off.
 */
public class DailyPushDialog extends DialogFragment {

    /**
     * Told the picked time or that the push was turned off.
     */
    public interface DailyPushListener {
        void onTurnedOff();

        void onTimeSet(String date);
    }

    public int titleRes;
    public boolean is24Hour;
    /**
     * The current push time as "HH:mm"; null when off.
     */
    public String time;
    public DailyPushListener listener;

    public DailyPushDialog() {
    }

    public DailyPushDialog(int titleRes, boolean is24Hour, String time, DailyPushListener listener) {
        this.titleRes = titleRes;
        this.is24Hour = is24Hour;
        this.time = time;
        this.listener = listener;
    }

    /**
     * A dialog that is restored after its screen was recreated (a rotation) has lost its
     * title, time or listener, so it closes instead of showing.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (listener == null) {
            setShowsDialog(false);
            dismiss();
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        final TimePicker picker = new TimePicker(requireContext());
        picker.setIs24HourView(is24Hour);
        int hour = 8;
        int minute = 0;
        if (time != null) {
            try {
                String[] parts = time.split(":");
                hour = Integer.parseInt(parts[0]);
                minute = Integer.parseInt(parts[1]);
            } catch (RuntimeException ignored) {
            }
        }
        picker.setHour(hour);
        picker.setMinute(minute);
        return new AlertDialog.Builder(requireContext())
                .setTitle(titleRes)
                .setView(picker)
                .setPositiveButton(R.string.co_ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (listener != null) {
                            listener.onTimeSet(String.format(Locale.US, "%02d:%02d", picker.getHour(), picker.getMinute()));
                        }
                    }
                })
                .setNeutralButton(R.string.w01_common_off, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (listener != null) {
                            listener.onTurnedOff();
                        }
                    }
                })
                .setNegativeButton(R.string.w01_common_cancel, null)
                .create();
    }
}
