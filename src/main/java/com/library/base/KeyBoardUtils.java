package com.library.base;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * Opens and closes the soft keyboard for an input field.
 */
public class KeyBoardUtils {

    public static void openKeyboard(EditText editText) {
        InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null)
            return;
        // The keyboard serves the focused input of the window; the field takes focus if
        // it does not have it.
        View focused = editText.getRootView().findFocus();
        if (focused != editText) {
            editText.requestFocus();
            focused = editText;
        }
        imm.showSoftInput(focused, InputMethodManager.SHOW_IMPLICIT);
    }

    public static void closeKeyboard(EditText editText) {
        InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null)
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }
}
