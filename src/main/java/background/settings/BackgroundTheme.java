/*
 * Describes one selectable background theme by an id and three resource ids, and keeps the fixed
 * catalogue of themes the settings grid lists. Two themes are equal when their ids match, whatever
 * their resources.
 */
package background.settings;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import weather.uihelper.R;

public final class BackgroundTheme {
    public static final BackgroundTheme RANDOM;
    public static final BackgroundTheme COLOR;
    /**
     * Ten themes with ids 0 to 9; RANDOM and COLOR are assigned inside the list, so they are the
     * very instances stored at indexes 1 and 2.
     */
    public static final List<BackgroundTheme> ALL_THEMES = Arrays.asList(
            new BackgroundTheme(0, R.raw.background_list_featured, R.drawable.base_pic_settings_theme_featured, R.string.co_curation),
            RANDOM = new BackgroundTheme(1, R.raw.background_list_random, R.drawable.base_pic_settings_theme_random, R.string.co_theme_random),
            COLOR = new BackgroundTheme(2, R.raw.background_list_color, R.drawable.base_pic_settings_theme_color, R.string.co_theme_pure_color),
            new BackgroundTheme(3, R.raw.background_list_animals, R.drawable.base_pic_settings_theme_animals, R.string.co_theme_animals),
            new BackgroundTheme(4, R.raw.background_list_flowers, R.drawable.base_pic_settings_theme_flowers, R.string.co_theme_flowers),
            new BackgroundTheme(5, R.raw.background_list_food, R.drawable.base_pic_settings_theme_food, R.string.co_theme_food),
            new BackgroundTheme(6, R.raw.background_list_ocean, R.drawable.base_pic_settings_theme_ocean, R.string.co_theme_ocean),
            new BackgroundTheme(7, R.raw.background_list_rural, R.drawable.base_pic_settings_theme_rural, R.string.co_theme_rural),
            new BackgroundTheme(8, R.raw.background_list_vehicles, R.drawable.base_pic_settings_theme_vehicles, R.string.co_theme_vehicles),
            new BackgroundTheme(9, R.raw.background_list_universe, R.drawable.base_pic_settings_theme_universe, R.string.co_theme_universe)
    );
    public final int descRes;

    public final int themeId;
    public final int nameRes;
    public final int iconRes;

    /**
     * The second argument is stored in nameRes and the fourth in descRes; ALL_THEMES passes a raw
     * list resource second and a string fourth, so descRes holds the string ThemeAdapter shows as
     * the label.
     */
    public BackgroundTheme(int themeId, int descRes, int iconRes, int nameRes) {
        this.themeId = themeId;
        this.nameRes = descRes;
        this.iconRes = iconRes;
        this.descRes = nameRes;
    }

    /**
     * Only an object of exactly this class with the same themeId is equal, so a theme built anew
     * with id 1 matches RANDOM.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {

            return true;
        }

        if (o != null) {
            Class cls = o.getClass();
            if (BackgroundTheme.class == cls) {
                return themeId == ((BackgroundTheme) o).themeId;
            }
        }

        return false;
    }

    @Override
    public final int hashCode() {
        // Hashes only themeId, in step with equals.
        return Objects.hash(themeId);
    }
}
