/*
 * Presents a bottom-aligned, cancellable scroll picker over a list of strings and reports the
 * chosen entry through ConfirmListener. with builds the dialog, setConfirmListener attaches the
 * callback, and show displays it; the views are wired when the library binds the layout. The
 * selected position is kept in curIndex, which the picker's scroll-finished event updates and the
 * confirm button reads.
 */
package com.sj.shijie.ui.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.alleno.devres.EasyPickerView;
import com.kongzue.dialog.v3.CustomDialog;
import com.sj.shijie.R;

import java.util.List;

public class SingleSelectDialog {
    private CustomDialog customDialog;
    private AppCompatActivity mActivity;
    /**
     * Starts at 0 and changes only when a scroll settles.
     */
    private int curIndex;
    private EasyPickerView easyPickerView;
    private TextView cancel, confirm;
    private ConfirmListener confirmListener;

    private List<String> values;

    public SingleSelectDialog setConfirmListener(ConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
        return this;
    }

    private SingleSelectDialog(AppCompatActivity mActivity, List<String> list) {
        this.mActivity = mActivity;
        this.values = list;
        customDialog = CustomDialog.build(mActivity, R.layout.layouy_picker, new CustomDialog.OnBindView() {
            @Override
            public void onBind(CustomDialog dialog, View v) {
                setDialogView(v);
            }
        }).setAlign(CustomDialog.ALIGN.BOTTOM).setCancelable(true);
    }

    private void setDialogView(View v) {
        cancel = v.findViewById(R.id.tv_cancel);
        confirm = v.findViewById(R.id.tv_confirm);
        easyPickerView = v.findViewById(R.id.easyPickerView);
        easyPickerView.setDataList(values);
        // Positions the picker at curIndex, which is 0 the first time the layout binds.
        easyPickerView.moveTo(curIndex);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the index as the status along with its string; the list must be
                // non-empty, because get(0) on an empty list throws IndexOutOfBoundsException.
                if (confirmListener != null)
                    confirmListener.confirm(curIndex,values.get(curIndex));
                dismiss();
            }
        });

        easyPickerView.setOnScrollChangedListener(new EasyPickerView.OnScrollChangedListener() {
            @Override
            public void onScrollChanged(int curIndex) {

            }

            @Override
            public void onScrollFinished(int curIndex) {
                // Only a settled scroll updates the selection. Scrolling from entry 0 to entry 3
                // and releasing sets curIndex to 3, so confirm then sends 3 and values.get(3); a
                // tap during a scroll reports the previous settled index.
                SingleSelectDialog.this.curIndex = curIndex;
            }
        });

    }


    public interface OnInputFinishPwd {
        void onInputFinish(String pwd);
    }


    public static SingleSelectDialog with(AppCompatActivity activity, List<String> list) {
        SingleSelectDialog dialog = new SingleSelectDialog(activity, list);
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
