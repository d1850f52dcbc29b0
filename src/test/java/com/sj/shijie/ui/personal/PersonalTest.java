package com.sj.shijie.ui.personal;

import android.app.AlertDialog;
import android.view.View;


import com.ittianyu.bottomnavigationviewex.BottomNavigationViewEx;
import com.sj.shijie.AppTest;
import com.sj.shijie.R;
import com.sj.shijie.ui.main.MainActivity;

import org.robolectric.shadows.ShadowAlertDialog;


/** Steps the personal pages' tests share. */
public abstract class PersonalTest extends AppTest {

    /** Opens the app for a user and shows the "me" tab. */
    protected static MainActivity openMe(String token) {
        MainActivity main = openMain(token);
        waitFor("the tabs", () -> main.getSupportFragmentManager().findFragmentById(R.id.fragment) != null);
        ((BottomNavigationViewEx) main.findViewById(R.id.bnve)).setSelectedItemId(R.id.i_my);
        idle();
        return main;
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
        confirmDialog();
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


}
