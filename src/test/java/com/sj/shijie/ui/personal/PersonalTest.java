package com.sj.shijie.ui.personal;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ittianyu.bottomnavigationviewex.BottomNavigationViewEx;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.sj.shijie.AppTest;
import com.sj.shijie.R;
import com.sj.shijie.ui.main.MainActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;

/** Steps the personal pages' tests share. */
public abstract class PersonalTest extends AppTest {

    /**
     * Screens of earlier tests are never destroyed here and stay on the app-wide EventBus, where
     * they would answer this test's events (a WeChat sign-in code...): they are let go.
     */
    @Before
    @After
    public void forgetOldScreens() throws Exception {
        java.lang.reflect.Field f = EventBus.class.getDeclaredField("typesBySubscriber");
        f.setAccessible(true);
        for (Object s : new java.util.ArrayList<>(((java.util.Map<?, ?>) f.get(EventBus.getDefault())).keySet()))
            if (s instanceof android.app.Activity || s instanceof androidx.fragment.app.Fragment) EventBus.getDefault().unregister(s);
    }

    /** Opens the app for a user and shows the "me" tab. */
    protected static MainActivity openMe(String token) {
        MainActivity main = openMain(token);
        waitFor("the tabs", () -> main.getSupportFragmentManager().findFragmentById(R.id.fragment) != null);
        ((BottomNavigationViewEx) main.findViewById(R.id.bnve)).setSelectedItemId(R.id.i_my);
        idle();
        return main;
    }

    /** The first row of a list that shows the given text, waiting for the list to fill. */
    protected static View row(View root, int listId, String text) {
        RecyclerView list = root.findViewById(listId);
        View[] row = new View[1];
        waitFor("a row showing " + text, () -> {
            for (int i = 0; i < list.getChildCount(); i++)
                if (texts(list.getChildAt(i)).contains(text)) row[0] = list.getChildAt(i);
            return row[0] != null;
        });
        return row[0];
    }

    protected static void tap(View view) {
        view.performClick();
        idle();
    }

    /** Shows a screen again after the one started from it finished, as Android pauses and resumes it. */
    protected static void backTo(android.app.Activity a) {
        android.app.Instrumentation i = new android.app.Instrumentation();
        i.callActivityOnPause(a);
        i.callActivityOnResume(a);
        idle();
    }

    /** Presses a button (BUTTON_POSITIVE...) of the dialog shown last. */
    protected static void pressDialog(int which) {
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(which).performClick();
        idle();
    }

    /** Types into the text field of the input dialog shown last and presses its OK button. */
    protected static void answerInput(String text) {
        AlertDialog d = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        android.widget.EditText field = find(d.getWindow().getDecorView());
        field.setText(text);
        confirm();
    }

    private static android.widget.EditText find(View v) {
        if (v instanceof android.widget.EditText) return (android.widget.EditText) v;
        if (v instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                android.widget.EditText e = find(((android.view.ViewGroup) v).getChildAt(i));
                if (e != null) return e;
            }
        return null;
    }

    protected static void confirm() {
        pressDialog(DialogInterface.BUTTON_POSITIVE);
    }

    /** Answers the open picture picker with one new image file, as choosing it would. */
    protected static void pickImage() throws Exception {
        File f = File.createTempFile("pick", ".png");
        Files.write(f.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        LocalMedia m = new LocalMedia();
        m.setPath(f.getPath());
        PictureSelectionConfig.listener.onResult(Collections.singletonList(m));
        idle();
    }
}
