package widget;

import java.util.HashSet;
import java.util.Set;

/**
 * The home-screen widget providers of this app that are installed, each with its style or size,
 * as found at start.
 */
public abstract class WidgetRegistry {
    public static final Set widgets = new HashSet();
}
