/*
 * A contract for an item with a name, a summary, a scale and availability.
 */
package app.model;

import android.content.Context;

public interface WeatherDisplayInfo {
    float getScale();

    String getDisplayName(Context context);

    String getDisplaySummary(Context context);

    String getName();

    String getSummary();

    boolean isAvailable();
}
