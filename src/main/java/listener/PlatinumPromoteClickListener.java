/*
 * One listener class serves every button of the promotion page, and the kind fixed at construction
 * chooses whether a tap leaves for the store or closes the page.
 */
package listener;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import fenvaro.lib.weather.ui_helper.activity.PlatinumPromoteActivity;

/**
 * Buttons of PlatinumPromoteActivity, picked by kind: 0 opens the promoted app's store page,
 * any other kind closes the page.
 */
public final class PlatinumPromoteClickListener implements View.OnClickListener {
    public final PlatinumPromoteActivity activity;
    public final int kind;

    public PlatinumPromoteClickListener(PlatinumPromoteActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        if (kind == 0) {
            try {
                // The market URI needs an installed app that handles it; without one startActivity
                // throws, the error is only logged, and the page stays open.
                activity.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=" + activity.platinumPkgName)));
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
        } else {
            activity.finish();
        }
    }
}
