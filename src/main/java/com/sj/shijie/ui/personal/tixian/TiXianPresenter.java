/*
 * Sends the withdrawal as a POST and the account binding as a GET, reporting 0 or 1 on success and
 * -1 on failure to the view's onResult. If the withdrawal fails with the server message saying an
 * account must be linked first, it also shows a confirmation dialog whose OK button starts
 * WXHelp's login. mView is cast to both LifecycleOwner and AppCompatActivity, so the view must be
 * both.
 */
package com.sj.shijie.ui.personal.tixian;

import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleOwner;

import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.v3.MessageDialog;
import com.library.common.http.RequestListener;
import com.sj.shijie.help.WXHelp;
import com.sj.shijie.mvp.BasePresenterImpl;
import com.sj.shijie.util.RXHttpUtil2;

import java.util.HashMap;
import java.util.Map;

public class TiXianPresenter extends BasePresenterImpl<TiXianContract.View> implements TiXianContract.Presenter{
    @Override
    public void tixian(String balance,String alipay) {
        Map<String, Object> map = new HashMap<>();
        map.put("money", balance);
        // typedata is fixed at 1, and number carries the second argument, which the activity fills
        // from the account field.
        map.put("typedata", 1);
        map.put("number", alipay);

        RXHttpUtil2.requestByPostAsResponse((LifecycleOwner) mView, "api/my/deposit", map, String.class, new RequestListener<String>() {
            @Override
            public void success(String result) {
                mView.onResult(0, result);
            }

            @Override
            public void onError(String errorMsg) {
                super.onError(errorMsg);
                // Matching is on the exact message text, so any change to the server's wording
                // skips the dialog; onResult(-1) still follows either way.
                if (TextUtils.equals("请先关联微信号", errorMsg)) {
                    MessageDialog.show((AppCompatActivity) mView, null, "确认去关联微信号？", "确定", "取消")
                            .setOnOkButtonClickListener(new OnDialogButtonClickListener() {
                                @Override
                                public boolean onClick(BaseDialog baseDialog, View v) {
                                    WXHelp.getInstance().WXLogin();
                                    baseDialog.doDismiss();
                                    return true;
                                }
                            });
                }

                mView.onResult(-1, null);
            }
        });
    }

    @Override
    public void bindWx(String code) {
        Map<String, Object> map = new HashMap<>();
        map.put("code", code);
        map.put("platform", "wx");

        RXHttpUtil2.requestByGetAsResponse((LifecycleOwner) mView, "api/user/bindwx", map, String.class, new RequestListener<String>() {
            @Override
            public void success(String result) {
                // Returns code 1 with no payload, which the activity turns into a prompt to retry
                // the withdrawal.
                mView.onResult(1, null);
            }

            @Override
            public void onError(String errorMsg) {
                super.onError(errorMsg);
                mView.onResult(-1, null);
            }
        });
    }
}
