// Stand-in for DialogV3's com.kongzue.dialog.util.InputInfo: settings of InputDialog's text field.
package com.kongzue.dialog.util;

import android.text.InputType;

public class InputInfo {
    private int inputType = InputType.TYPE_CLASS_TEXT;

    public int getInputType() {
        return inputType;
    }

    public InputInfo setInputType(int inputType) {
        this.inputType = inputType;
        return this;
    }
}
