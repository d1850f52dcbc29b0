// Stand-in for DialogV3's com.kongzue.dialog.v3.MessageDialog: an AlertDialog with OK/cancel buttons.
package com.kongzue.dialog.v3;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.widget.Button;

import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;

public class MessageDialog extends BaseDialog {
    private OnDialogButtonClickListener okListener;
    private OnDialogButtonClickListener cancelListener;

    private MessageDialog(Context context) {
        super(context);
    }

    public static MessageDialog show(Context context, CharSequence title, CharSequence message, CharSequence okText) {
        return show(context, title, message, okText, null);
    }

    public static MessageDialog show(Context context, CharSequence title, CharSequence message,
                                     CharSequence okText, CharSequence cancelText) {
        MessageDialog md = new MessageDialog(context);
        // Builds a plain platform AlertDialog with its standard look, whereas DialogV3 draws
        // MessageDialog in its own themed layout.
        AlertDialog.Builder b = new AlertDialog.Builder(context).setMessage(message);
        if (!TextUtils.isEmpty(title)) b.setTitle(title);
        if (okText != null) b.setPositiveButton(okText, null);
        if (cancelText != null) b.setNegativeButton(cancelText, null);
        AlertDialog d = b.create();
        md.showDialog(d);
        if (md.isShow) {
            md.hook(d.getButton(DialogInterface.BUTTON_POSITIVE), true);
            md.hook(d.getButton(DialogInterface.BUTTON_NEGATIVE), false);
        }
        return md;
    }

    /** The listener is read at click time, so it may be set after show. */
    private void hook(Button button, boolean ok) {
        if (button == null) return;
        button.setOnClickListener(v -> {
            OnDialogButtonClickListener l = ok ? okListener : cancelListener;
            if (l == null || !l.onClick(this, v)) doDismiss();
        });
    }

    public MessageDialog setOnOkButtonClickListener(OnDialogButtonClickListener listener) {
        okListener = listener;
        return this;
    }

    public MessageDialog setOnCancelButtonClickListener(OnDialogButtonClickListener listener) {
        cancelListener = listener;
        return this;
    }
}
