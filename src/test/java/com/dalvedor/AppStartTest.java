/*
 * Checks that launching the package starts DalveDorApplication and that the launcher activity it
 * resolves to is the splash screen, with its circle and logo views present.
 */
package com.dalvedor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;

import com.dalvedor.application.DalveDorApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void launcherStartsTheApplicationAndTheSplashScreen() throws Exception {
        assertEquals(DalveDorApplication.class, RuntimeEnvironment.getApplication().getClass());
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.dalvedor");
        // The launcher class is read from the package manager's launch intent, not named here, so
        // a change of launcher in the manifest fails the test.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);

        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();

        assertEquals(SplashActivity.class, activity.getClass());
        assertNotNull(activity.findViewById(R.id.sl_circle));
        assertNotNull(activity.findViewById(R.id.ivLogo));
    }
}
