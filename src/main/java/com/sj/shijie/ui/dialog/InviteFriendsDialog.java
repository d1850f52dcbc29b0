/*
 * Shows a cancelable share dialog with two targets, reports which one was tapped as an int code
 * through OnClickListener, then closes. Callers build it with `with`, set the listener and then
 * call show. Both TextViews get their click handlers only when the CustomDialog binds its inflated
 * layout.
 */
package com.sj.shijie.ui.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.kongzue.dialog.v3.CustomDialog;
import com.sj.shijie.R;

public class InviteFriendsDialog {

    private OnClickListener onClickListener;
    private AppCompatActivity mActivity;
    private CustomDialog customDialog;
    /**
     * Tapping this view reports code 1.
     */
    private TextView img_share_wxpyq;
    /**
     * Tapping this view reports code 0.
     */
    private TextView img_share_wx;

    public InviteFriendsDialog setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
        return this;
    }

    private InviteFriendsDialog(AppCompatActivity activity) {
        this.mActivity = activity;
        customDialog = CustomDialog.build(mActivity, R.layout.dialog_invite_friends, new CustomDialog.OnBindView() {
            @Override
            public void onBind(CustomDialog dialog, View v) {
                setDialogView(v);
            }
        }).setAlign(CustomDialog.ALIGN.DEFAULT)
                .setCancelable(true);

    }

    private void setDialogView(View view) {
        img_share_wx = view.findViewById(R.id.img_share_wx);
        img_share_wxpyq = view.findViewById(R.id.img_share_wxpyq);
        // Each handler passes its code to the listener first, if one is set, and then dismisses.
        // The codes 0 and 1 are the only values this class sends to onClick.
        img_share_wxpyq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onClickListener != null) {
                    onClickListener.onClick(1);
                }
                dismiss();

            }
        });
        img_share_wx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onClickListener != null) {
                    onClickListener.onClick(0);
                }
                dismiss();

            }
        });
    }

    public static InviteFriendsDialog with(AppCompatActivity context) {
        return new InviteFriendsDialog(context);
    }

    public void show() {
        if (customDialog != null) {
            customDialog.show();
        }
    }

    public void dismiss() {
        if (customDialog != null) {
            customDialog.doDismiss();
        }
    }

    /**
     * Receives 0 from img_share_wx and 1 from img_share_wxpyq.
     */
    public interface OnClickListener {
        void onClick(int i);
    }

    public boolean isShowing() {
        return customDialog.isShow;
    }
}
