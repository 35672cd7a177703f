package app.weather.preview;

import android.view.View;

/**
 * A choice in the preview screen's forecast type menu: shows that type (0 current, 1 hourly, 2
 * daily) and closes the menu.
 */
public final class TypeDialogClickListener implements View.OnClickListener {
    public final ActivityDelegate dialog;
    public final int type;

    public TypeDialogClickListener(ActivityDelegate dialog, int type) {
        this.dialog = dialog;
        this.type = type;
    }

    @Override
    public void onClick(View view) {
        dialog.previewFragment.setForecastType(type);
        dialog.dismiss();
    }
}
