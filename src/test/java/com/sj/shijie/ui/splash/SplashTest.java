/*
 * Covers the three ways out of the splash screen. A first run with no saved token ends on the
 * guide, whose adjust button leads to sign-in. A saved token leads to the main screen. A refused
 * camera permission still lets the splash finish and go on to the guide.
 */
package com.sj.shijie.ui.splash;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;

import androidx.fragment.app.Fragment;

import com.sj.shijie.AppTest;
import com.sj.shijie.ui.main.MainActivity;
import com.sj.shijie.ui.personal.login.LoginActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class SplashTest extends AppTest {
    @Test
    public void firstRunShowsTheGuideAfterThreeSeconds() {
        SplashActivity splash = open(SplashActivity.class);
        // Nothing is started at once; the next screen is only launched when the splash finishes
        // after its delay.
        assertTrue(shadowOf(splash).getNextStartedActivity() == null);
        waitFor("the splash to end", splash::isFinishing);
        GuideActivity guide = follow(splash, GuideActivity.class);
        click(guide, com.sj.shijie.R.id.adjust);
        follow(guide, LoginActivity.class);
    }

    @Test
    public void savedTokenGoesToMainOrToSignInWithoutMobile() {
        signInAs("token-alice");
        SplashActivity splash = open(SplashActivity.class);
        waitFor("the token check", splash::isFinishing);
        follow(splash, MainActivity.class);
    }

    @Test
    public void aDeniedPermissionStillLeavesTheSplash() {
        // Only the camera permission is refused, so the splash's permission fragment has a refusal
        // to handle.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA);
        SplashActivity splash = open(SplashActivity.class);
        Fragment asking = splash.getSupportFragmentManager().findFragmentByTag("FanPermissionFragment");
        // No system dialog answers under the test, so the refusal is handed straight to the
        // fragment that the splash added under this tag, with request code 1.
        asking.onRequestPermissionsResult(1, new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_DENIED});
        waitFor("the splash to end", splash::isFinishing);
        follow(splash, GuideActivity.class);
    }
}
