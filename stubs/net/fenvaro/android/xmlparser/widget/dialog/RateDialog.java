package net.fenvaro.android.xmlparser.widget.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

/**
 * Stand-in for the promotion SDK's rate dialog: rate the app in the store, which is remembered as
 * "APP_RATE" in the default preferences, or write feedback to the developer by e-mail.
 */
public final class RateDialog extends DialogFragment {
    private static final String TAG = "RateDialog";

    /** Shows the dialog for the app of packageName, with email as the feedback address. */
    public static void show(FragmentManager manager, String email, String packageName) {
        RateDialog dialog = new RateDialog();
        Bundle args = new Bundle();
        args.putString("email", email);
        args.putString("packageName", packageName);
        dialog.setArguments(args);
        dialog.show(manager, TAG);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final String email = requireArguments().getString("email");
        final String packageName = requireArguments().getString("packageName");
        return new AlertDialog.Builder(requireContext())
                .setMessage("Enjoying the app? Please rate it.")
                .setPositiveButton("Rate", (d, which) -> {
                    PreferenceManager.getDefaultSharedPreferences(requireContext()).edit()
                            .putBoolean("APP_RATE", true).apply();
                    open(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
                })
                .setNeutralButton("Feedback", (d, which) ->
                        open(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + email))))
                .setNegativeButton("Later", null)
                .create();
    }

    private void open(Intent intent) {
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }
}
