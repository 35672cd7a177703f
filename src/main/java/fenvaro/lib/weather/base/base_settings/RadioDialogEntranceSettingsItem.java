package fenvaro.lib.weather.base.base_settings;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.layoutids.DrawableIds;
import app.settings.click.RadioOption;
import app.settings.click.RadioSettingsDialog;
import app.util.ClickGuard;

import fenvaro.lib.weather.ui_component.cos_view.text_view.FontScaleTextView;

import java.util.ArrayList;

/**
 * A row whose setting is one of a few options. The value side shows the chosen option's title,
 * and a click opens a {@link RadioSettingsDialog} listing mSettingsItemList. Subclasses fill the
 * list in their constructors and read and store the setting.
 */
public abstract class RadioDialogEntranceSettingsItem extends EntranceSettingsItem {
    /**
     * The options in the order the dialog lists them.
     */
    public final ArrayList<RadioOption> mSettingsItemList = new ArrayList<>();
    /**
     * The option matching the stored setting; set by onLoadSettingsInfo.
     */
    public RadioOption currentItem;
    /**
     * The dialog opened by showDialogRadioScene, until an option is chosen.
     */
    public RadioSettingsDialog mRadioDialog;

    public RadioDialogEntranceSettingsItem(Context context) {
        super(context);
        init();
    }

    public RadioDialogEntranceSettingsItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RadioDialogEntranceSettingsItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public RadioDialogEntranceSettingsItem(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        // Rows that need more than the dialog set their own listener over this one.
        setOnClickListener(view -> {
            if (!ClickGuard.isFastClick()) {
                showDialogRadioScene();
                notifyDialogCheckItem();
            }
        });
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        onLoadSettingsInfo();
    }

    /**
     * The string resource shown as the row's title.
     */
    protected abstract int getTitleRes();

    /**
     * The value of the stored setting.
     */
    protected abstract int loadCheckedValue();

    /**
     * Stores the value of the option the user chose.
     */
    protected abstract void saveCheckedValue(int value);

    /**
     * Finds the option with this value; a stored value with no option falls back to the first
     * one.
     */
    protected final RadioOption findOption(int value) {
        for (RadioOption option : mSettingsItemList) {
            if (option.value == value) {
                return option;
            }
        }
        return mSettingsItemList.get(0);
    }

    /**
     * Reads the stored setting into currentItem and shows its title.
     */
    public void onLoadSettingsInfo() {
        currentItem = findOption(loadCheckedValue());
        setText(getTitleRes(), currentItem.title);
    }

    /**
     * Opens a new radio dialog with the current option ticked.
     */
    public void showDialogRadioScene() {
        onLoadSettingsInfo();
        mRadioDialog = new RadioSettingsDialog(this);
        mRadioDialog.showDialog();
    }

    /**
     * Ticks the stored option again in the open dialog and hides its sub-scene, for example after
     * a choice that could not be applied.
     */
    public void notifyDialogCheckItem() {
        onLoadSettingsInfo();
        RadioSettingsDialog dialog = mRadioDialog;
        if (dialog != null) {
            dialog.radioController.setSelectedValue(currentItem.value);
        }
        setDialogSubSceneVisible(false);
    }

    /**
     * Called when the user ticks an option in the dialog. Ticking the current option only hides
     * the sub-scene; any other option is stored, shown and the dialog closes.
     */
    public void onDialogCheckItem(int value) {
        if (value == currentItem.value) {
            setDialogSubSceneVisible(false);
            return;
        }
        saveCheckedValue(value);
        onLoadSettingsInfo();
        dismissRadioDialog();
    }

    /**
     * An extra view the dialog shows below the options, hidden until a subclass shows it, or
     * null for none.
     */
    public View getDialogSubScene(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    /**
     * Shows or hides the open dialog's sub-scene, if it has one.
     */
    protected final void setDialogSubSceneVisible(boolean visible) {
        RadioSettingsDialog dialog = mRadioDialog;
        if (dialog != null && dialog.subSceneView != null) {
            dialog.subSceneView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Closes the open dialog, if any.
     */
    protected final void dismissRadioDialog() {
        RadioSettingsDialog dialog = mRadioDialog;
        mRadioDialog = null;
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * A full-width button for a sub-scene, with the given text and click listener.
     */
    protected final View createSubSceneButton(ViewGroup container, int textRes, View.OnClickListener listener) {
        FontScaleTextView button = new FontScaleTextView(container.getContext());
        button.setText(textRes);
        button.setTextColor(0xFFFFFFFF);
        button.setGravity(Gravity.CENTER);
        button.setBackgroundResource(DrawableIds.base_settings_btn_bg);
        int padding = dp(12);
        button.setPadding(padding, padding, padding, padding);
        button.setOnClickListener(listener);
        return button;
    }
}
