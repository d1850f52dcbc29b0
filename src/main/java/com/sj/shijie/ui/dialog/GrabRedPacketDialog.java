/*
 * Wraps a cancelable CustomDialog built from the grab-red-packet layout: callers create it with
 * `with`, optionally chain setOnClickListener, then call show. When the dialog binds its layout,
 * setDialogView wires the image so that a tap runs the listener and then dismisses the dialog.
 */
package com.sj.shijie.ui.dialog;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.kongzue.dialog.v3.CustomDialog;
import com.sj.shijie.R;

public class GrabRedPacketDialog {

    /**
     * Optional; if it stays null, tapping the image only dismisses the dialog.
     */
    private OnClickListener onClickListener;
    private AppCompatActivity mActivity;
    private CustomDialog customDialog;
    private ImageView img_red_package;

    public GrabRedPacketDialog setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
        return this;
    }

    private GrabRedPacketDialog(AppCompatActivity activity) {
        this.mActivity = activity;
        // The bind callback runs on the inflated layout, so the image and its click handler exist
        // only from then on. setOnClickListener may still be called before show, because the
        // handler reads the field at click time.
        customDialog = CustomDialog.build(mActivity, R.layout.dialog_grab_package, new CustomDialog.OnBindView() {
            @Override
            public void onBind(CustomDialog dialog, View v) {
                setDialogView(v);
            }
        }).setAlign(CustomDialog.ALIGN.DEFAULT)
                .setCancelable(true);

    }

    private void setDialogView(View view) {
        img_red_package = view.findViewById(R.id.img_red_package);
        img_red_package.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener runs before dismiss is called.
                if (onClickListener != null) {
                    onClickListener.onClick();
                }
                dismiss();
            }
        });
    }

    /**
     * The only way to create an instance, since the constructor is private.
     */
    public static GrabRedPacketDialog with(AppCompatActivity context) {
        return new GrabRedPacketDialog(context);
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

    public interface OnClickListener {
        void onClick();
    }

    /**
     * Reports the CustomDialog's own isShow flag.
     */
    public boolean isShowing() {
        return customDialog.isShow;
    }
}
