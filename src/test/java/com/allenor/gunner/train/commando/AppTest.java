/*
 * Robolectric tests that check the app's generated resource ids, launcher activity and manifest
 * against one application context. One test maps every R field back to its resource name and
 * inflates layouts, another builds the launch activity and checks its theme and title, and a third
 * checks the push permission.
 */
package com.allenor.gunner.train.commando;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.*;
import android.content.pm.*;
import android.view.LayoutInflater;
import java.lang.reflect.Field;
import java.util.Arrays;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    private final Context app = RuntimeEnvironment.getApplication();

    @Test
    public void everyIdNamesItsResource() throws Exception {
        for (Class<?> type : R.class.getClasses()) {
            for (Field f : type.getFields()) {
                int id = f.getInt(null);
                // Each id must map back to its own type and field name: a field main in R.layout
                // must resolve to "<package>:layout/main".
                assertEquals(app.getPackageName() + ":" + type.getSimpleName() + "/" + f.getName(),
                        app.getResources().getResourceName(id));
                // Inflating with no parent only proves the layout parses and its views can be
                // built; any exception fails the test.
                if (type == R.layout.class) LayoutInflater.from(app).inflate(id, null);
            }
        }
    }

    @Test
    public void launcherStartsUnderTheTheme() throws Exception {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // If the package declares no launcher activity, launch is null and this line throws,
        // failing the test.
        Class<?> launcher = Class.forName(launch.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(launcher.asSubclass(Activity.class), launch).setup().get();
        assertEquals(R.style.UnityThemeSelector, (int) Shadows.shadowOf(activity).callGetThemeResId());
        assertEquals(app.getString(R.string.app_name), activity.getTitle());
    }

    @Test
    public void pushPermissionIsSignatureOnlyAndRequested() throws Exception {
        PackageManager pm = app.getPackageManager();
        String name = Manifest.permission.C2D_MESSAGE;
        // getProtection compares only the base protection level, so extra protection flags do not
        // break this check.
        assertEquals(PermissionInfo.PROTECTION_SIGNATURE, pm.getPermissionInfo(name, 0).getProtection());
        PackageInfo info = pm.getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS);
        assertTrue(Arrays.asList(info.requestedPermissions).contains(name));
    }
}
