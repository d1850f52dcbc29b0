/*
 * Shows a cancellable, centered dialog with a code-entry field for a payment password and hands
 * the finished entry to a caller-supplied callback. with builds the dialog, setOnInputFinishPwd
 * attaches the callback, and show displays it and then opens the soft keyboard. The views are
 * looked up only when the dialog library binds the layout, and the listeners read the callback
 * field when an event fires, so it may be set before or after show.
 */
package com.sj.shijie.ui.dialog;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.alleno.devres.VerificationCodeInput;
import com.kongzue.dialog.v3.CustomDialog;
import com.sj.shijie.R;
import com.sj.shijie.ui.personal.setpaypwd.SetPayPWDActivity;

import java.util.Timer;
import java.util.TimerTask;

public class InputPayPwdUtil {
    private CustomDialog customDialog;
    private VerificationCodeInput input_code;
    private ImageView img_shut;
    private TextView tv_forget_pwd;
    private AppCompatActivity mActivity;

    public InputPayPwdUtil setOnInputFinishPwd(OnInputFinishPwd onInputFinishPwd) {
        this.onInputFinishPwd = onInputFinishPwd;
        return this;
    }

    private OnInputFinishPwd onInputFinishPwd;


    public interface OnInputFinishPwd {
        void onInputFinish(String pwd);
    }

    /**
     * Private so that instances come only from with; the layout is built here, but its views are
     * wired later in setDialogView when the library binds it.
     */
    private InputPayPwdUtil(AppCompatActivity mActivity) {
        this.mActivity = mActivity;
        customDialog = CustomDialog.build(mActivity, R.layout.dialog_input_pay_pwd, new CustomDialog.OnBindView() {
            @Override
            public void onBind(CustomDialog dialog, View v) {
                setDialogView(v);
            }
        }).setAlign(CustomDialog.ALIGN.DEFAULT).setCancelable(true);
    }

    private void setDialogView(View v) {
        img_shut = v.findViewById(R.id.img_shut);
        input_code = v.findViewById(R.id.input_code);
        tv_forget_pwd = v.findViewById(R.id.tv_forget_pwd);

        img_shut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        input_code.setOnCompleteListener(new VerificationCodeInput.Listener() {
            @Override
            public void onComplete(String code, boolean isComplete) {
                // Partial entries are ignored; once the entry is complete, the callback gets the
                // code if one is set, and the dialog closes.
                if (isComplete) {
                    if (onInputFinishPwd != null) {
                        onInputFinishPwd.onInputFinish(code);
                    }
                    dismiss();
                }
            }
        });

        tv_forget_pwd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the password-setup screen; this handler does not dismiss the dialog.
                mActivity.startActivity(new Intent(mActivity, SetPayPWDActivity.class));
            }
        });
    }


    public static InputPayPwdUtil with(AppCompatActivity activity) {
        InputPayPwdUtil dialog = new InputPayPwdUtil(activity);
        return dialog;
    }

    public void show() {
        if (customDialog != null) {
            customDialog.show();
            // Bring up the soft keyboard shortly after the dialog appears
            final Timer timer = new Timer();
            // Waits 220 ms so the dialog is on screen before the keyboard is toggled; the Timer is
            // cancelled inside the task, so its thread ends after this single run.
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    InputMethodManager imm = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
                    // toggleSoftInput flips the keyboard state, so it opens the keyboard only if
                    // it is currently hidden.
                    imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                    timer.cancel();
                }
            }, 220);
        }
    }

    public void dismiss() {
        if (customDialog != null) {
            customDialog.doDismiss();
        }
    }

    public boolean isShowing() {
        return customDialog.isShow;
    }
}
