/*
 * Checks under Robolectric that each static int field in the listed id tables equals the id the
 * app's resources return for a resource with the field's name and the table's resource type. For
 * each table the test reflects over the declared fields and skips any field that is not a static
 * int. It looks each name up with getIdentifier, skips names that no resource has, and asserts the
 * rest. A final count keeps the loop from passing while it checks next to nothing.
 */
package app.layoutids;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.res.Resources;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The code's id tables hold resource numbers; res/values/public.xml pins them, so each number
 * finds the resource of its name. A plain Application hosts the resources: only they are read.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PinnedIdsTest {

    /** Tables that the build compiles, with the resource type their numbers carry. */
    private static final Object[][] TABLES = {
        {LayoutIds.class, "layout"}, {app.task.LayoutIds.class, "layout"},
        {fenvaro.weather.ui.LayoutIds.class, "layout"}, {ads.helper.LayoutIds.class, "layout"},
        {fenvaro.iab.lib.vip.VipLayoutIds.class, "layout"}, {DrawableIds.class, "drawable"},
        {app.city.DrawableIds.class, "drawable"}, {app.resource.DrawableIds.class, "drawable"},
        {app.weather.ids.DrawableIds.class, "drawable"}, {v7.WindBackgroundRes.class, "drawable"},
        {fenvaro.iab.lib.vip.VipDrawableIds.class, "drawable"}, {fenvaro.iab.lib.vip.VipViewIds.class, "id"},
        {fenvaro.iab.lib.vip.VipStringIds.class, "string"}, {fenvaro.iab.lib.vip.VipNavIds.class, "bool"},
        {fenvaro.iab.lib.vip.VipCompatIds.class, "array"}, {androidx.work.a0_2.class, "bool"},
        {fenvaro.weather.ui.BackgroundIds.class, "raw"}, {app.city.CityListIds.class, "raw"},
    };

    @Test
    public void everyNumberOfAResourceThatExistsIsItsId() throws Exception {
        // The resources and package name come from the running test application, so lookups
        // resolve against the app's merged resources.
        Resources res = RuntimeEnvironment.getApplication().getResources();
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        int checked = 0;
        for (Object[] table : TABLES) {
            for (Field f : ((Class<?>) table[0]).getDeclaredFields()) {
                // Only static int fields can hold these ids, and f.getInt(null) below reads a
                // static value, so instance or non-int fields would fail there.
                if (!Modifier.isStatic(f.getModifiers()) || f.getType() != int.class) continue;
                f.setAccessible(true);
                // getIdentifier returns 0 when the package has no resource of this name and type.
                int id = res.getIdentifier(f.getName(), (String) table[1], pkg);
                // A field whose name matches no resource passes unchecked; only fields with a real
                // resource are compared.
                if (id == 0) continue;
                // The message reads like "layout/main", so a failure names the resource type and
                // field.
                assertEquals(table[1] + "/" + f.getName(), id, f.getInt(null));
                checked++;
            }
        }
        // If every lookup returned 0, for example with the wrong type string, nothing would be
        // compared; requiring more than 100 checks makes that case fail.
        assertTrue(checked > 100);
    }
}
