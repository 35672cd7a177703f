package toolapps.promotion.sdk.core;

import java.util.ArrayList;

/**
 * Stand-in for the tool-app promotion SDK's callback with the loaded app descriptions. Returns
 * whether the descriptions were taken.
 */
public interface OnAppInfoLoadedListener {
    boolean onAppInfoLoaded(ArrayList<ToolAppInfo> tools);
}
