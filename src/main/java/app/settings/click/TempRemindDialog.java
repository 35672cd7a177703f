/*
 * Builds a dialog with two wheels for temperature change thresholds, preset from
 * NotifySettings.getTempThresholds. Reset and Save are wired to TempRemindClickListener, which
 * stores wheel indices back and dismisses. Dismissing clears the item's mDialog reference when it
 * still points here.
 */
package app.settings.click;

import android.view.View;
import android.view.ViewGroup;

import androidx.work.impl.model.c_2;
import androidx.viewbinding.ViewBindings;

import app.binding.DialogViewHolder;
import dialog.BaseDialog;
import app.task.LayoutIds;
import app.layoutids.ViewIds;
import app.prefs.NotifySettings;

import fenvaro.lib.weather.base.base_settings.TempRemindSettingsItem;
import fenvaro.lib.weather.ui_component.cos_view.WheelRvView;

import java.util.ArrayList;
import java.util.List;

public final class TempRemindDialog extends BaseDialog {

    /**
     * Kinds passed to TempRemindClickListener: reset for the clear button, save for the confirm
     * button.
     */
    static final int CLICK_RESET = 0;
    static final int CLICK_SAVE  = 1;

    public final TempRemindSettingsItem settingsItem;

    /**
     * The wheel read through c shows the "+" list and the one read through b the "-" list. The
     * listener reads the same two fields.
     */
    public final c_2 wheels;

    public TempRemindDialog(TempRemindSettingsItem item) {
        super(item.mActivity);
        settingsItem = item;

        DialogViewHolder layout = DialogViewHolder.create(inflater, container);

        ViewGroup contentContainer = layout.contentContainer;
        View cityTempThresholdLayout = inflater.inflate(LayoutIds._base_view_settings_dialog_temp_remind, contentContainer, false);
        contentContainer.addView(cityTempThresholdLayout);

        // missingId follows each lookup, so the exception below names the first required view that
        // is missing.
        int missingId = ViewIds.base_settings_temp_remind_colon;
        if (ViewBindings.findChildViewById(cityTempThresholdLayout, missingId) != null) {
            missingId = ViewIds.base_settings_temp_remind_WheelRvView_colder;
            WheelRvView cityColder = (WheelRvView) ViewBindings.findChildViewById(cityTempThresholdLayout, missingId);
            if (cityColder != null) {
                missingId = ViewIds.base_settings_temp_remind_WheelRvView_warmer;
                WheelRvView cityWarmer = (WheelRvView) ViewBindings.findChildViewById(cityTempThresholdLayout, missingId);
                if (cityWarmer != null) {
                    wheels = new c_2(11, cityColder, cityWarmer);

                    container.addView(layout.rootLayout, -1, -2);

                    CharSequence priorTitle = item.mTvTitle.getText();
                    layout.titleView.setText(priorTitle);

                    List<String> list = new ArrayList<>();
                    // 26 entries: index 0 is "--", and index v shows "+v°", so index 3 shows
                    // "+3°". The index equals the stored threshold.
                    for (int v = 0; v <= 25; v++) {
                        if (v == 0) list.add("--");
                        else        list.add("+" + v + "°");
                    }
                    ((WheelRvView) wheels.c).setNewData(list);

                    list = new ArrayList<>();
                    // Same indexing as the plus list, with a minus sign: index 3 shows "-3°".
                    for (int v = 0; v <= 25; v++) {
                        if (v == 0) list.add("--");
                        else        list.add("-" + v + "°");
                    }
                    ((WheelRvView) wheels.b).setNewData(list);

                    // Element 0 positions the c wheel and element 1 the b wheel. This is the order
                    // in which the save listener writes them.
                    int[] thresholds = NotifySettings.getTempThresholds();
                    ((WheelRvView) wheels.c).setCurrentItem(thresholds[0]);
                    ((WheelRvView) wheels.b).setCurrentItem(thresholds[1]);

                    layout.clearButton.setOnClickListener(new TempRemindClickListener(this, CLICK_RESET));

                    layout.confirmButton.setOnClickListener(new TempRemindClickListener(this, CLICK_SAVE));
                    return;
                }
            }
        }
        String message = "Missing required view with ID: "
                .concat(cityTempThresholdLayout.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    /**
     * Clears the item's reference only if it still points at this dialog.
     */
    @Override
    public final void dismiss() {
        super.dismiss();
        if (settingsItem.mDialog == this) settingsItem.mDialog = null;
    }
}
