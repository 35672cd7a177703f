/*
 * Supplies the value a curve view plots for one list item, chosen by the type fixed at
 * construction. Types 0, 3 and 6 read an AlertInfo's high, types 1, 4 and 7 read its low, and 2, 5
 * and any other value read an HourlyItem's temperature.
 */
package app.daily;

import fenvaro.lib.weather.ui_component.cos_view.curve.CurveHelper;

import model.AlertInfo;
import model.HourlyItem;

public final class CurveValueSelector extends CurveHelper {
    public final int type;

    public CurveValueSelector(int type) {
        this.type = type;
    }

    @Override
    public final double getValue(Object item) {
        switch (this.type) {
            case 0 -> {
                return ((AlertInfo) item).high;
            }
            case 1 -> {
                return ((AlertInfo) item).low;
            }
            case 2 -> {
                return ((HourlyItem) item).temperature;
            }
            case 3 -> {
                return ((AlertInfo) item).high;
            }
            case 4 -> {
                return ((AlertInfo) item).low;
            }
            case 5 -> {
                return ((HourlyItem) item).temperature;
            }
            case 6 -> {
                return ((AlertInfo) item).high;
            }
            case 7 -> {
                return ((AlertInfo) item).low;
            }
            default -> {
                return ((HourlyItem) item).temperature;
            }
        }
    }
}
