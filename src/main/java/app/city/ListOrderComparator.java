package app.city;

import app.radar.RadarLayerItem;
import background.settings.BackgroundTheme;
import fenvaro.lib.weather.ui_helper.base_view.background.PicBackgroundView;

import java.util.Comparator;

/**
 * Comparators of the app, picked by kind. Kind 11 puts the default background theme
 * (PicBackgroundView.THEME_DEFAULT, listed as "default") before the other BackgroundThemes, which
 * keep their order. Kind 15 orders CityDataManagers by the sortIndex of their requests, lowest
 * first. Kinds 3 and 13 order a radar page's RadarLayerItems by their index on the page.
 */
public final class ListOrderComparator implements Comparator {
    public final int kind;

    public ListOrderComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object first, Object second) {
        switch (kind) {
            case 11:
                return Boolean.compare(!PicBackgroundView.THEME_DEFAULT.equals((BackgroundTheme) first),
                        !PicBackgroundView.THEME_DEFAULT.equals((BackgroundTheme) second));
            case 3:
            case 13:
                return Integer.compare(((RadarLayerItem) first).index, ((RadarLayerItem) second).index);
            case 15:
                return Integer.compare(((CityDataManager) first).request.sortIndex,
                        ((CityDataManager) second).request.sortIndex);
            default:
                throw new IllegalArgumentException("unknown comparator kind " + kind);
        }
    }
}
