/*
 * Builds a dialog for choosing the daily push time with hour, minute and AM/PM wheels, preset from
 * the saved "HH:MM" string. It also builds a second overlay-permission panel in the same
 * container. DailyPushDialogClickListener swaps between the two panels and calls saveSelectedTime
 * on confirm. Saving writes a zero-padded 24-hour "HH:MM" through NotifySettings, refreshes the
 * owning settings item and dismisses. Dismissing clears the item's mDialog reference when it still
 * points here.
 */
package app.settings.click;

import android.animation.LayoutTransition;
import android.view.View;
import android.view.ViewGroup;

import app.weather.ui.MainThreadTask;
import androidx.viewbinding.ViewBindings;
import app.daily.FourViewBinding;

import app.binding.DialogViewHolder;
import dialog.BaseDialog;
import app.overlay.OverlayPermissionViewHolder;
import app.prefs.NotifySettings;
import app.prefs.UnitSettings;
import app.storage.PreferenceStore;
import app.city.StringIds;
import app.task.LayoutIds;
import app.layoutids.ViewIds;

import fenvaro.lib.weather.base.base_settings.DailyPushTimeSettingsItem;
import fenvaro.lib.weather.ui_component.cos_view.WheelRvView;

import java.util.ArrayList;
import java.util.HashSet;

public final class DailyPushTimeDialog extends BaseDialog {
    /**
     * firstView is the AM/PM wheel, secondView the hour wheel and thirdView the minute wheel.
     */
    public final FourViewBinding wheels;
    public final DialogViewHolder dialogLayout;
    public final OverlayPermissionViewHolder overlayViews;
    public final DailyPushTimeSettingsItem settingsItem;
    /**
     * Handed to requestOverlayPermission when the allow button is pressed.
     */
    public final MainThreadTask hideTask = new MainThreadTask(this, 24);

    public DailyPushTimeDialog(DailyPushTimeSettingsItem item) {
        super(item.mActivity);
        ArrayList<String> list;
        settingsItem = item;
        dialogLayout  = DialogViewHolder.create(inflater, container);
        ViewGroup contentContainer = dialogLayout.contentContainer;
        View contentView = inflater.inflate(LayoutIds._base_view_settings_dialog_daily_push, contentContainer, false);
        contentContainer.addView(contentView);
        // missingId always names the view being looked up at that moment. If any lookup returns
        // null, the exception below reports the first missing view.
        int missingId = ViewIds.base_settings_daily_push_colon;
        if (ViewBindings.findChildViewById(contentView, missingId) != null) {
            missingId = ViewIds.base_settings_daily_push_WheelRvView_a;
            WheelRvView amPmWheel = (WheelRvView) ViewBindings.findChildViewById(contentView, missingId);
            if (amPmWheel != null) {
                missingId = ViewIds.base_settings_daily_push_WheelRvView_h;
                WheelRvView hourWheel = (WheelRvView) ViewBindings.findChildViewById(contentView, missingId);
                if (hourWheel != null) {
                    missingId = ViewIds.base_settings_daily_push_WheelRvView_m;
                    WheelRvView minuteWheel = (WheelRvView) ViewBindings.findChildViewById(contentView, missingId);
                    if (minuteWheel != null) {
                        wheels = new FourViewBinding(amPmWheel, 18, hourWheel, minuteWheel);
                        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
                        container.addView(dialogLayout.rootLayout, -1, -2);

                        CharSequence priorTitle = item.mTvTitle.getText();
                        dialogLayout.titleView.setText(priorTitle);

                        // The hour wheel's item index equals the hour number. In 24-hour mode,
                        // index 7 shows "07". In 12-hour mode, index 0 shows "12" and index 7
                        // shows "07", so the AM/PM wheel supplies the +12.
                        boolean is24h = UnitSettings.is24HourFormat();

                        list = new ArrayList<>();
                        if (is24h) {
                            for (int h = 0; h < 24; h++) {
                                String hourStr = String.valueOf(h);
                                if (hourStr.length() == 1) hourStr = "0" + hourStr;
                                list.add(hourStr);
                            }
                        } else {
                            for (int h = 0; h < 12; h++) {
                                String hourStr = h == 0 ? "12" : String.valueOf(h);
                                if (hourStr.length() == 1) hourStr = "0" + hourStr;
                                list.add(hourStr);
                            }
                        }
                        ((WheelRvView) wheels.secondView).setNewData(list);

                        list = new ArrayList<>();
                        // Sixty entries "00" to "59", so a minute value maps straight to its wheel
                        // index.
                        for (int m = 0; m < 60; m++) {
                            String minStr = String.valueOf(m);
                            if (minStr.length() == 1) minStr = "0" + minStr;
                            list.add(minStr);
                        }
                        ((WheelRvView) wheels.thirdView).setNewData(list);

                        // The AM/PM list is filled in both modes. In 24-hour mode the wheel is
                        // only hidden, and its index stays 0.
                        list = new ArrayList<>();
                        list.add("AM");
                        list.add("PM");
                        ((WheelRvView) wheels.firstView).setNewData(list);

                        if (is24h) ((WheelRvView) wheels.firstView).setVisibility(View.GONE);
                        else ((WheelRvView) wheels.firstView).setVisibility(View.VISIBLE);

                        // Defaults to 20:00 when nothing is saved. A parse failure keeps whatever
                        // was already parsed, so a bad minute part leaves minute 0.
                        int savedHour = 20, savedMin = 0;
                        try {
                            HashSet keySet = NotifySettings.keySet;
                            String saved = PreferenceStore.getInstance().getString("push.daily", null);
                            if (saved == null) saved = "20:00";
                            // Expects a fixed "HH:MM" layout: "07:30" gives hour 7 and minute 30.
                            // A shorter or non-numeric string throws, and the exception is
                            // swallowed.
                            savedHour = Integer.parseInt(saved.substring(0, 2));
                            savedMin  = Integer.parseInt(saved.substring(3, 5));
                        } catch (Exception ignored) { }

                        // In 12-hour mode a saved hour 20 becomes index 8 with PM selected,
                        // showing "08" PM. Hour 12 becomes index 0, showing "12" PM.
                        if (!is24h && savedHour >= 12) {
                            savedHour -= 12;
                            ((WheelRvView) wheels.firstView).setCurrentItem(1);
                        } else {
                            ((WheelRvView) wheels.firstView).setCurrentItem(0);
                        }
                        ((WheelRvView) wheels.secondView).setCurrentItem(savedHour);
                        ((WheelRvView) wheels.thirdView).setCurrentItem(savedMin);

                        dialogLayout.clearButton.setOnClickListener(new DailyPushDialogClickListener(this, 0));
                        dialogLayout.confirmButton.setOnClickListener(new DailyPushDialogClickListener(this, 1));

                        // The overlay prompt starts hidden. The confirm listener shows it only
                        // when overlay permission is missing.
                        overlayViews = OverlayPermissionViewHolder.create(inflater, container);
                        View overlayRoot = overlayViews.rootLayout;
                        overlayRoot.setVisibility(View.GONE);
                        container.addView(overlayRoot, -1, -2);
                        overlayViews.messageView.setText(StringIds.app_base_permission_msg_allow_overlay);
                        overlayViews.allowButton.setOnClickListener(new DailyPushDialogClickListener(this, 2));
                        overlayViews.closeButton.setOnClickListener(new DailyPushDialogClickListener(this, 3));

                        // Animates the visibility swaps between the time panel and the overlay
                        // prompt.
                        container.setLayoutTransition(new LayoutTransition());
                        return;
                    }
                }
            }
        }
        // Reached only when a required child view is absent from the inflated layout.
        String message = "Missing required view with ID: "
                .concat(contentView.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    /**
     * Reads the selected time from the wheels, saves it, refreshes the item and dismisses the dialog.
     */
    public static void saveSelectedTime(DailyPushTimeDialog dialog) {
        // Rebuilds the 24-hour time from wheel indices. Hour index 8 with PM (index 1) gives 20.
        // In 24-hour mode the hidden AM/PM wheel stays at 0, so the hour index is used as is.
        FourViewBinding wheels = dialog.wheels;
        int hourIndex    = ((WheelRvView) wheels.secondView).getCurrentItem();
        int minuteIndex  = ((WheelRvView) wheels.thirdView).getCurrentItem();
        int hour24hIndex = hourIndex + (((WheelRvView) wheels.firstView).getCurrentItem() == 1 ? 12 : 0);
        // Out-of-range indices fall back to minute 0 and hour 20, so the stored string is always a
        // valid time.
        if (minuteIndex < 0 || minuteIndex > 59) minuteIndex = 0;
        if (hour24hIndex < 0 || hour24hIndex > 23) hour24hIndex = 20;

        // Pads to two digits, so hour 9 and minute 5 are stored as "09:05". This matches the fixed
        // offsets the constructor parses.
        String hourStr = String.valueOf(hour24hIndex);
        if (hourStr.length() == 1) hourStr = "0" + hourStr;
        String minStr = String.valueOf(minuteIndex);
        if (minStr.length() == 1) minStr = "0" + minStr;

        NotifySettings.setDailyPush(hourStr + ":" + minStr);
        // Refreshes the row before dismissing, so the new time shows once the dialog closes.
        dialog.settingsItem.onLoadSettingsInfo();
        dialog.dismiss();
    }

    @Override
    public final void dismiss() {
        super.dismiss();
        // Clears the item's reference only if it still points at this dialog. A newer dialog
        // stored there is left in place.
        if (settingsItem.mDialog == this) settingsItem.mDialog = null;
    }
}
