package app.weather.preview;

import android.util.SparseArray;
import android.view.View;

import app.settings.click.RadioSettingsDialog;

import fenvaro.lib.weather.ui_component.cos_view.radio.TickRadioButtonTickVer;

/**
 * A group of options of which one is ticked. Each option has a value, a tick and an area that
 * selects it when tapped. Kinds 0 to 2 are the current, hourly and daily source groups of the
 * preview screen: a tap in one ticks the same source in all three, and the choice is read later;
 * kind 3 is a settings radio dialog, which is told of every tap.
 */
public final class RadioGroupController {
    public final Object owner;
    public final int kind;
    public final SparseArray<TickRadioButtonTickVer> buttons = new SparseArray<>();
    /**
     * The value of the ticked option; -1 while none is.
     */
    public int selectedValue = -1;

    public RadioGroupController(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    /**
     * Adds an option; its tick follows the current selection.
     */
    public void bindOption(int value, TickRadioButtonTickVer tickButton, View clickArea) {
        buttons.put(value, tickButton);
        tickButton.setChecked(value == selectedValue);
        clickArea.setOnClickListener(v -> onOptionClicked(value));
    }

    /**
     * Ticks the option with this value and unticks the others.
     */
    public void setSelectedValue(int value) {
        selectedValue = value;
        for (int i = 0; i < buttons.size(); i++) {
            buttons.valueAt(i).setChecked(buttons.keyAt(i) == value);
        }
    }

    private void onOptionClicked(int value) {
        setSelectedValue(value);
        if (kind == 3) {
            ((RadioSettingsDialog) owner).settingsItem.onDialogCheckItem(value);
        } else {
            PreviewFragment preview = (PreviewFragment) owner;
            preview.currentTickGroup.setSelectedValue(value);
            preview.hourlyTickGroup.setSelectedValue(value);
            preview.dailyTickGroup.setSelectedValue(value);
        }
    }
}
