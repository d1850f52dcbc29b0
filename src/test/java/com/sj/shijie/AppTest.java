package com.sj.shijie;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.library.common.sharedpreference.SharedUtils;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/**
 * Runs the app under Robolectric against an in-process stand-in server, as a user would drive it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected static StubServer server;

    /**
     * Starts the stand-in server before the app of a test class starts, and points the app at it
     * as the README says a user does: through the property that MyApplication reads. Every class
     * gets a fresh server on the port of the first one, since the app keeps addresses it built at
     * start-up.
     */
    @BeforeClass
    public static void startServer() throws java.io.IOException {
        String address = System.getProperty(MyApplication.BASE_URL_PROPERTY);
        server = new StubServer();
        server.start(address == null ? 0 : java.net.URI.create(address).getPort());
        System.setProperty(MyApplication.BASE_URL_PROPERTY, server.getBaseUrl());
    }

    @Before
    public void startApp() throws Exception {
        // Screens of earlier tests stay registered on the default EventBus, and Glide keeps their
        // image loads: each test starts with new ones, as a new process would. Glide is made at
        // once, so a late answer of an earlier test never has it made while the next test sets up.
        java.lang.reflect.Field bus = org.greenrobot.eventbus.EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        com.bumptech.glide.Glide.tearDown();
        com.bumptech.glide.Glide.get(RuntimeEnvironment.getApplication());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.CALL_PHONE, Manifest.permission.CAMERA,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.RECORD_AUDIO);
    }

    @AfterClass
    public static void stopServer() {
        if (server != null) {
            server.stop();
            server = null;
        }
    }

    /** Signs in as a seeded user by saving that user's token, as a finished sign-in does. */
    protected static void signInAs(String token) {
        SharedUtils.put("token", token);
    }

    /** Gives the device a location fix, as the location service would. */
    protected static void locate(double lat, double lng, String city, String district) {
        android.location.LocationManager lm = (android.location.LocationManager) RuntimeEnvironment.getApplication()
                .getSystemService(android.content.Context.LOCATION_SERVICE);
        android.location.Location fix = new android.location.Location(android.location.LocationManager.GPS_PROVIDER);
        fix.setLatitude(lat);
        fix.setLongitude(lng);
        fix.setAccuracy(10);
        fix.setTime(System.currentTimeMillis());
        android.os.Bundle extras = new android.os.Bundle();
        extras.putString("province", "广东省");
        extras.putString("city", city);
        extras.putString("district", district);
        fix.setExtras(extras);
        shadowOf(lm).setProviderEnabled(android.location.LocationManager.GPS_PROVIDER, true);
        shadowOf(lm).simulateLocation(fix);
        idle();
    }

    /**
     * Starts the app for a signed-in user from its launcher, through the splash, and gives the
     * main screen a location fix in Shenzhen's Nanshan district.
     */
    protected static com.sj.shijie.ui.main.MainActivity openMain(String token) {
        signInAs(token);
        com.sj.shijie.ui.splash.SplashActivity splash = open(com.sj.shijie.ui.splash.SplashActivity.class);
        waitFor("the token check", splash::isFinishing);
        com.sj.shijie.ui.main.MainActivity main = follow(splash, com.sj.shijie.ui.main.MainActivity.class);
        locate(22.5405, 113.9345, "深圳市", "南山区");
        return main;
    }

    protected static <T extends Activity> T open(Class<T> cls) {
        return open(cls, new Intent(RuntimeEnvironment.getApplication(), cls));
    }

    protected static <T extends Activity> T open(Class<T> cls, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
        idle();
        return controller.get();
    }

    /** Opens the activity that the given one started last, as Android would. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T follow(Activity from, Class<T> expected) {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null) {
            throw new AssertionError("no activity started from " + from.getClass().getSimpleName());
        }
        if (!expected.getName().equals(next.getComponent().getClassName())) {
            throw new AssertionError("started " + next.getComponent().getClassName() + ", not " + expected.getName());
        }
        return open(expected, next);
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void idleFor(long millis) {
        ShadowLooper.idleMainLooper(millis, java.util.concurrent.TimeUnit.MILLISECONDS);
    }

    /**
     * Runs the main looper until the condition holds, while requests answer on other threads; the
     * looper's clock moves on with the real one, which the app's own timers read.
     */
    protected static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30_000;
        while (System.currentTimeMillis() < end) {
            idleFor(20);
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        throw new AssertionError("timed out waiting for " + what);
    }

    protected static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        view.performClick();
        idle();
    }

    /** The last row of a list that shows the given text, waiting for the list to fill and scrolling to it. */
    protected static View row(View root, int listId, String text) {
        androidx.recyclerview.widget.RecyclerView list = root.findViewById(listId);
        View[] row = new View[1];
        waitFor("a row showing " + text, () -> {
            for (int i = 0; i < list.getChildCount(); i++) {
                if (texts(list.getChildAt(i)).contains(text)) {
                    row[0] = list.getChildAt(i);
                }
            }
            if (row[0] == null) {
                list.scrollBy(0, 300);
            }
            return row[0] != null;
        });
        return row[0];
    }

    /** Clicks the last row of a list that shows the given text. */
    protected static void clickRow(View root, int listId, String text) {
        row(root, listId, text).performClick();
        idle();
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Every visible text of a view tree, in order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** Answers the open picture picker with new image files, as choosing them in the gallery would. */
    protected static void pickImages(int count) {
        pick(".png", count);
    }

    /** Answers the open picture picker with new files of the given ending. */
    public static void pick(String ext, int count) {
        List<com.luck.picture.lib.entity.LocalMedia> picked = new ArrayList<>();
        try {
            for (int i = 0; i < count; i++) {
                java.io.File f = java.io.File.createTempFile("pick", ext);
                java.nio.file.Files.write(f.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', (byte) i});
                com.luck.picture.lib.entity.LocalMedia m = new com.luck.picture.lib.entity.LocalMedia();
                m.setPath(f.getPath());
                picked.add(m);
            }
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        com.luck.picture.lib.config.PictureSelectionConfig.listener.onResult(picked);
        idle();
    }

    /** Presses the OK button of the message dialog shown last. */
    protected static void confirmDialog() {
        waitFor("a dialog", () -> org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog() != null
                && org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog().isShowing());
        android.app.AlertDialog d = (android.app.AlertDialog) org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
        d.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    /** Waits until the loading dialog shown last has closed. */
    protected static void waitForLoading(String what) {
        waitFor(what, () -> !org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
    }

    /** Shows a screen again after the one started from it finished, as Android pauses and resumes it (fragments too). */
    protected static void backTo(Activity a) {
        org.robolectric.util.ReflectionHelpers.callInstanceMethod(Activity.class, a, "performPause");
        org.robolectric.util.ReflectionHelpers.callInstanceMethod(Activity.class, a, "performResume",
                org.robolectric.util.ReflectionHelpers.ClassParameter.from(boolean.class, false),
                org.robolectric.util.ReflectionHelpers.ClassParameter.from(String.class, "back"));
        idle();
    }

}
