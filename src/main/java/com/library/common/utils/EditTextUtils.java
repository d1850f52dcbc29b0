package com.library.common.utils;

import android.widget.TextView;

/**
 * Reads input fields.
 */
public class EditTextUtils {

    /** The field's text without surrounding spaces; "" for none. */
    public static String getText(TextView textView) {
        return textView == null || textView.getText() == null ? "" : textView.getText().toString().trim();
    }
}
