/*
 * Displays a cancellable, centered dialog with one image loaded from a server path; with stores
 * the activity and the path, and the image request is made when the library binds the layout.
 */
package com.sj.shijie.ui.dialog;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.kongzue.dialog.v3.CustomDialog;
import com.library.common.http.Url;
import com.library.common.img.GlideEngine;
import com.sj.shijie.R;

public class ShowQRCodeDialog {
    private CustomDialog customDialog;
    private ImageView img_qr_code;
    private AppCompatActivity mActivity;
    private String imgUrl;

    public interface OnInputFinishPwd {
        void onInputFinish(String pwd);
    }

    private ShowQRCodeDialog(AppCompatActivity mActivity, String imgUrl) {
        this.mActivity = mActivity;
        this.imgUrl = imgUrl;
        customDialog = CustomDialog.build(mActivity, R.layout.dialog_show_qr_code, new CustomDialog.OnBindView() {
            @Override
            public void onBind(CustomDialog dialog, View v) {
                setDialogView(v);
            }
        }).setAlign(CustomDialog.ALIGN.DEFAULT).setCancelable(true);
    }

    private void setDialogView(View v) {
        img_qr_code = v.findViewById(R.id.img_qr_code);
        // The stored path is appended to Url.baseUrlImg, so callers pass a path relative to that
        // base; a null path would be concatenated as the text null.
        GlideEngine.createGlideEngine().loadImage(mActivity, Url.baseUrlImg + imgUrl, img_qr_code);
    }


    /**
     * Builds the dialog but does not show it; call show afterwards.
     */
    public static ShowQRCodeDialog with(AppCompatActivity activity, String imgUrl) {
        ShowQRCodeDialog dialog = new ShowQRCodeDialog(activity, imgUrl);
        return dialog;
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

    public boolean isShowing() {
        return customDialog.isShow;
    }
}
