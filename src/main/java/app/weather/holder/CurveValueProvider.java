/*
 * Feeds a curve with one number per item: each item is cast to AlertInfo and passed to the static
 * WindCard.convertWindSpeed.
 */
package app.weather.holder;

import model.AlertInfo;
import fenvaro.lib.weather.ui_component.cos_view.curve.CurveHelper;

public final class CurveValueProvider extends CurveHelper {
    public final WindCard windCard;

    public CurveValueProvider(WindCard windCard) {
        this.windCard = windCard;
    }

    @Override
    public final double getValue(Object obj) {
        return WindCard.convertWindSpeed((AlertInfo) obj);
    }
}
