package settings;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.d0_2;

import app.weather.holder.ActionClickListener;
import fenvaro.lib.weather.ui_component.cos_view.text_view.FontScaleTextView;

/**
 * One two-state row of the settings wizard (icon, title, summary and check mark). The subclass
 * reads the state (1 on, 0 off) and flips it; the summary shows onText while the state is on and
 * offText otherwise, and the check mark is selected while on. A tap on the row flips the state.
 * The owner shows the first state with detach once the subclass is built.
 */
public abstract class SettingItem {
    /**
     * The row's views: a root, b icon, c title, d_3 summary, e_3 check mark.
     */
    public final d0_2 popup;
    public final String offText;
    public final String onText;

    public SettingItem(d0_2 popup, int iconRes, int titleRes, String offText, String onText) {
        this.popup = popup;
        this.offText = offText;
        this.onText = onText;
        ((AppCompatImageView) popup.b).setImageResource(iconRes);
        ((FontScaleTextView) popup.c).setText(titleRes);
        ((View) popup.a).setOnClickListener(new ActionClickListener(this, 2));
    }

    /**
     * 1 when the setting this row stands for is on, else 0.
     */
    public abstract int getState();

    /**
     * Flips the setting.
     */
    public abstract void toggle();

    /**
     * The row was tapped: flips the setting and shows the new state.
     */
    public final void open() {
        toggle();
        detach(this);
    }

    /**
     * Shows the item's current state in its row; a null item is skipped.
     */
    public static void detach(SettingItem item) {
        if (item == null) {
            return;
        }
        boolean on = item.getState() == 1;
        ((FontScaleTextView) item.popup.d_3).setText(on ? item.onText : item.offText);
        ((AppCompatImageView) item.popup.e_3).setSelected(on);
    }
}
