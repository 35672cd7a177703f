/*
 * Holds references to the views of the settings wizard dialog: the root layout, three buttons
 * (English, Metric, OK) and five d0_2 rows for notification, precipitation, temperature unit, time
 * format and wind. It only holds these views and does nothing with them.
 */
package wizard;

import androidx.appcompat.widget.d0_2;
import androidx.constraintlayout.widget.ConstraintLayout;

import fenvaro.lib.weather.ui_component.cos_view.text_view.FontScaleTextView;

/**
 * Views of the settings wizard dialog (dialog_wizard_settings): the unit preset buttons, the OK
 * button and the five setting rows.
 */
public final class WizardSettingsBinding {
    public final ConstraintLayout root;
    public final FontScaleTextView btnEnglish;
    public final FontScaleTextView btnMetric;
    public final FontScaleTextView btnOk;
    /**
     * The five setting rows all share the type d0_2; the field name tells which setting each row
     * is for.
     */
    public final d0_2 radioNotification;
    public final d0_2 radioPrec;
    public final d0_2 radioTempUnit;
    public final d0_2 radioTimeFormat;
    public final d0_2 radioWind;

    /**
     * Each argument is stored as given; nothing here looks up, checks or changes the views.
     */
    public WizardSettingsBinding(ConstraintLayout root, FontScaleTextView btnEnglish, FontScaleTextView btnMetric,
                                 FontScaleTextView btnOk, d0_2 radioNotification, d0_2 radioPrec,
                                 d0_2 radioTempUnit, d0_2 radioTimeFormat, d0_2 radioWind) {
        this.root = root;
        this.btnEnglish = btnEnglish;
        this.btnMetric = btnMetric;
        this.btnOk = btnOk;
        this.radioNotification = radioNotification;
        this.radioPrec = radioPrec;
        this.radioTempUnit = radioTempUnit;
        this.radioTimeFormat = radioTimeFormat;
        this.radioWind = radioWind;
    }
}
