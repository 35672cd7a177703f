package fenvaro.app.weather.weather_01;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.UserHandle;
import java.util.ArrayList;
import java.util.List;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAppWidgetManager;

/**
 * The system's widget service lists the widget providers that the manifest declares (receivers of
 * APPWIDGET_UPDATE); Robolectric's lists none, so the app's scan at start would find nothing.
 */
@Implements(AppWidgetManager.class)
public class ShadowInstalledWidgets extends ShadowAppWidgetManager {

    @Implementation
    @Override
    protected List<AppWidgetProviderInfo> getInstalledProvidersForPackage(String packageName, UserHandle profile) {
        List<AppWidgetProviderInfo> providers = new ArrayList<>();
        Intent update = new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setPackage(packageName);
        for (ResolveInfo receiver : RuntimeEnvironment.getApplication().getPackageManager()
                .queryBroadcastReceivers(update, 0)) {
            AppWidgetProviderInfo info = new AppWidgetProviderInfo();
            info.provider = new ComponentName(receiver.activityInfo.packageName, receiver.activityInfo.name);
            providers.add(info);
        }
        return providers;
    }
}
