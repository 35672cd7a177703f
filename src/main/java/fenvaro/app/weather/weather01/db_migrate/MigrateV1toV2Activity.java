/*
 * Shows the progress of a one-time data migration that runs on AppConfig.executor, and routes the
 * user on its outcome. MigrationHelper.progress is observed on the main thread. A negative value
 * opens a failure dialog; 100 opens the main screen and finishes. The failure dialog offers retry,
 * skip (after a confirmation) or cancel. At most one dialog is held in the dialog field at a time,
 * and it is dismissed before a replacement is shown or the activity is destroyed.
 */
package fenvaro.app.weather.weather01.db_migrate;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.widget.ProgressBar;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.Observer;

import fenvaro.app.weather.app_base.activity.WeatherActivityBase;
import fenvaro.app.weather.weather01.ui.activity.ac_main.MainWeatherActivity;

import shared.app.weather.base.AppConfig;
import common.app.weather.ui.migrate.MigrationHelper;

import weather.forecast.alert.storm.radar.R;

public class MigrateV1toV2Activity extends WeatherActivityBase {
    public ProgressBar progressBar;
    public AppCompatTextView progressText;
    public AppCompatTextView titleText;
    public Dialog dialog;

    public MigrateV1toV2Activity() {

    }

    /**
     * The three static helpers below each delegate to one instance method; callbacks and listeners
     * go through them.
     */
    public static void handleMigrationError(MigrateV1toV2Activity activity) {
        activity.showFailureDialog();
    }

    public static void retryMigration(MigrateV1toV2Activity activity) {
        activity.startMigration();
    }

    public static void openMainActivity(MigrateV1toV2Activity activity) {
        activity.openMainAndFinish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // With nothing to migrate, the progress screen is skipped entirely.
        if (!MigrationHelper.needsMigration()) {
            startActivity(new Intent(this, MainWeatherActivity.class));
            finish();
            return;
        }

        setContentView(R.layout.activity_migrate_v1to_v2);
        progressBar = findViewById(R.id.progressBar);
        progressText = findViewById(R.id.progressTxt);
        titleText = findViewById(com.google.firebase.R.id.title);

        progressBar.setMax(100);
        // Bound to this activity's lifecycle, so updates arrive only while it is at least started,
        // and the observer is removed on destroy.
        MigrationHelper.progress.observe(this, new Observer<Integer>() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onChanged(Integer progress) {
                // Ignores updates after the activity has begun finishing, so nothing happens twice
                // once the main screen has been opened.
                if (isFinishing()) {
                    return;
                }
                // A negative progress value is the failure signal; it is never drawn on the bar.
                if (progress < 0) {
                    handleMigrationError(MigrateV1toV2Activity.this);
                } else {
                    // Animated setProgress exists only from API 24 (N) onward.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        progressBar.setProgress(progress, true);
                    } else {
                        progressBar.setProgress(progress);
                    }
                    progressText.setText(progress + "%");

                    if (progress == 100) {
                        // Open Main Activity
                        openMainActivity(MigrateV1toV2Activity.this);
                    }
                }
            }
        });

        // Started after the observer is registered, so the first progress update has a receiver.
        startMigration();
    }

    @Override
    public void onDestroy() {
        // Dismisses a visible dialog so it is not left attached to a destroyed window.
        Dialog dialog = this.dialog;
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }

        super.onDestroy();
    }

    /**
     * With a network, the dialog offers retry, skip and cancel. Without one, it reports a network
     * error and offers only retry and cancel. Either dialog is non-cancelable, so the user must
     * press a button.
     */
    public final void showFailureDialog() {
        if (isNetworkAvailable()) {
            Dialog dialog = this.dialog;
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
            this.dialog = new AlertDialog.Builder(this)
                    .setMessage(R.string.w01_Migrate_data_upgrade_failed)
                    .setPositiveButton(R.string.w01_common_try_again, dialogClickListener)
                    .setNeutralButton(R.string.w01_common_skip, dialogClickListener)
                    .setNegativeButton(R.string.w01_common_cancel, dialogClickListener)
                    .setCancelable(false)
                    .show();
        } else {
            Dialog dialog = this.dialog;
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
            this.dialog = new AlertDialog.Builder(this)
                    .setTitle(R.string.w01_Migrate_data_upgrade_failed)
                    .setMessage(R.string.w01_common_network_error)
                    .setPositiveButton(R.string.w01_common_try_again, dialogClickListener)
                    .setNegativeButton(R.string.w01_common_cancel, dialogClickListener)
                    .setCancelable(false)
                    .show();
        }
    }

    /**
     * The isFinishing guard keeps a second call from starting the main screen twice.
     */
    public final void openMainAndFinish() {
        if (!isFinishing()) {
            Intent intent = new Intent(this, MainWeatherActivity.class);
            startActivity(intent);
            finish();
        }
    }

    /**
     * Runs the migration off the main thread; its outcome arrives only through the progress
     * LiveData.
     */
    public final void startMigration() {
        AppConfig.executor.execute(new Runnable() {
            @Override
            public void run() {
                MigrationHelper.migrate();
            }
        });
    }

    /**
     * Shared by both failure dialogs: positive retries, neutral asks before skipping, negative
     * closes the activity.
     */
    public DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {

        @Override
        public void onClick(DialogInterface dialogInterface, int i) {
            switch (i) {
                case DialogInterface.BUTTON_POSITIVE:
                    // Retry Migration
                    retryMigration(MigrateV1toV2Activity.this);
                    break;
                case DialogInterface.BUTTON_NEUTRAL:
                    // Ask before skipping the upgrade
                    Dialog dialog = MigrateV1toV2Activity.this.dialog;
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    MigrateV1toV2Activity.this.dialog = new AlertDialog.Builder(MigrateV1toV2Activity.this)
                            .setMessage(R.string.w01_Migrate_confirm_skip_upgrade)
                            .setPositiveButton(R.string.w01_common_confirm, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Marks the migration as skipped before leaving, so
                                    // needsMigration can report nothing pending next time.
                                    MigrationHelper.skipMigration();
                                    openMainActivity(MigrateV1toV2Activity.this);
                                }
                            }).setNegativeButton(R.string.w01_common_cancel, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Declining the skip brings back the failure dialog rather
                                    // than closing.
                                    handleMigrationError(MigrateV1toV2Activity.this);
                                }
                            }).setCancelable(false)
                            .show();

                    break;
                case DialogInterface.BUTTON_NEGATIVE:
                    finish();
                    break;
            }
        }
    };
}
