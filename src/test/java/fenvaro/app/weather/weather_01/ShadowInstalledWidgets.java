/*
 * Supplies the widget provider list under Robolectric by reading it from the package manager. It
 * finds this package's receivers of the widget update broadcast, and for each reads the minimum
 * width and height from the provider XML named in its meta-data. Any XML read failure stops the
 * call with an IllegalStateException.
 */
package fenvaro.app.weather.weather_01;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.os.UserHandle;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.xmlpull.v1.XmlPullParserException;

/**
 * The system's widget service lists the widget providers that the manifest declares (receivers of
 * APPWIDGET_UPDATE) with the minimum size that their provider XML gives; Robolectric's lists none,
 * so the app's scan at start would find nothing.
 */
@Implements(AppWidgetManager.class)
public class ShadowInstalledWidgets extends ShadowAppWidgetManager {

    @Implementation
    @Override
    protected List<AppWidgetProviderInfo> getInstalledProvidersForPackage(String packageName, UserHandle profile) {
        List<AppWidgetProviderInfo> providers = new ArrayList<>();
        // Limiting the intent to the asked package keeps other packages' receivers out of the
        // list.
        Intent update = new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setPackage(packageName);
        PackageManager packageManager = RuntimeEnvironment.getApplication().getPackageManager();
        // GET_META_DATA makes the receiver's meta-data available, which loadXmlMetaData needs to
        // find the provider XML.
        for (ResolveInfo receiver : packageManager.queryBroadcastReceivers(update, PackageManager.GET_META_DATA)) {
            AppWidgetProviderInfo info = new AppWidgetProviderInfo();
            info.provider = new ComponentName(receiver.activityInfo.packageName, receiver.activityInfo.name);
            try (XmlResourceParser xml = receiver.activityInfo.loadXmlMetaData(packageManager, AppWidgetManager.META_DATA_APPWIDGET_PROVIDER)) {
                // Advances to the root element, whose attributes obtainAttributes then reads.
                while (xml.next() != XmlResourceParser.START_TAG) {
                }
                TypedArray size = RuntimeEnvironment.getApplication().getResources()
                        .obtainAttributes(xml, new int[] {android.R.attr.minWidth, android.R.attr.minHeight});
                // Dimensions are converted to pixels at the current density; a missing attribute
                // gives 0.
                info.minWidth = size.getDimensionPixelSize(0, 0);
                info.minHeight = size.getDimensionPixelSize(1, 0);
                size.recycle();
            } catch (XmlPullParserException | IOException e) {
                // The method's signature allows no checked exceptions, so parse and IO failures
                // are rethrown unchecked.
                throw new IllegalStateException(e);
            }
            providers.add(info);
        }
        return providers;
    }
}
