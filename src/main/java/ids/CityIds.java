package ids;

import java.util.HashSet;

/**
 * Ids of the saved cities that home-screen widgets show.
 */
public abstract class CityIds {
    public static final HashSet ids = new HashSet();
}
