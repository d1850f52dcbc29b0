// Stand-in for DialogV3's com.kongzue.dialog.v3.InputDialog: an AlertDialog with a text field.
package com.kongzue.dialog.v3;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.widget.EditText;

import com.kongzue.dialog.interfaces.OnInputDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.util.InputInfo;

public class InputDialog extends BaseDialog {
    private CharSequence title;
    private CharSequence message;
    private CharSequence hint;
    private InputInfo inputInfo;
    private OnInputDialogButtonClickListener okListener;
    private EditText editText;

    private InputDialog(Context context) {
        super(context);
    }

    public static InputDialog build(Context context) {
        return new InputDialog(context);
    }

    public InputDialog setTitle(CharSequence title) {
        this.title = title;
        return this;
    }

    public InputDialog setMessage(CharSequence message) {
        this.message = message;
        return this;
    }

    public InputDialog setHintText(CharSequence hint) {
        this.hint = hint;
        return this;
    }

    public InputDialog setInputInfo(InputInfo inputInfo) {
        this.inputInfo = inputInfo;
        return this;
    }

    public InputDialog setOnOkButtonClickListener(OnInputDialogButtonClickListener listener) {
        okListener = listener;
        return this;
    }

    public EditText getEditText() {
        return editText;
    }

    public InputDialog show() {
        editText = new EditText(context);
        editText.setHint(hint);
        if (inputInfo != null) editText.setInputType(inputInfo.getInputType());
        // Builds a plain platform AlertDialog whose button texts are fixed to "确定" and "取消".
        // DialogV3 instead draws InputDialog in its own themed layout.
        AlertDialog.Builder b = new AlertDialog.Builder(context).setView(editText)
                .setPositiveButton("确定", null).setNegativeButton("取消", null);
        if (!TextUtils.isEmpty(title)) b.setTitle(title);
        if (!TextUtils.isEmpty(message)) b.setMessage(message);
        AlertDialog d = b.create();
        showDialog(d);
        if (isShow) {
            d.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(v -> {
                String text = editText.getText().toString();
                if (okListener == null || !okListener.onClick(this, v, text)) doDismiss();
            });
        }
        return this;
    }
}
