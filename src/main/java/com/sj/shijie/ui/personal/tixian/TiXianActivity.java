/*
 * Shows the balance and collects a withdrawal amount and an account, checks both, asks for
 * confirmation, then hands them to the presenter and shows a progress dialog until onResult
 * arrives. Code 0 means a submitted withdrawal and closes the screen. Code 1 means a completed
 * binding and leaves the screen open so the user can submit again. A binding starts from a
 * WeiXinCode event on the event bus, and its code is passed to the presenter's bindWx.
 */
package com.sj.shijie.ui.personal.tixian;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.v3.MessageDialog;
import com.library.common.utils.EditTextUtils;
import com.minlu.toast.ToastUtils;
import com.sj.shijie.R;
import com.sj.shijie.bean.EventItemManager;
import com.sj.shijie.bean.User;
import com.sj.shijie.mvp.MVPBaseActivity;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TiXianActivity extends MVPBaseActivity<TiXianContract.View,TiXianPresenter> implements TiXianContract.View {

    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.et_input_value)
    EditText etInputValue;
    @BindView(R.id.et_input_wx)
    EditText etInputWx;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ti_xian;
    }

    @Override
    public void initViews() {
        setTitle("提现", false, false);
        tvBalance.setText(User.getInstance().getMoney());
    }

    @Override
    public void onResult(int resultCode, Object result) {
        hideDialog();
        // Every code, including -1 for failure, first hides the progress dialog; only 0 and 1 add
        // a toast.
        switch (resultCode) {
            case 0:
                ToastUtils.show("提现申请成功，请耐心等待");
                finish();
                break;
            case 1:
                ToastUtils.show("绑定成功，请继续提现");
                break;
        }
    }

    @OnClick({R.id.tv_take_all, R.id.tv_tixian, R.id.tv_tixian_by_connect})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_take_all:
                // Copies the full balance text into the amount field, so it still goes through the
                // same checks on submit.
                etInputValue.setText(User.getInstance().getMoney());
                break;
            case R.id.tv_tixian_by_connect:
                break;
            case R.id.tv_tixian:
                if (TextUtils.isEmpty(EditTextUtils.getText(etInputValue))) {
                    ToastUtils.show("请输入提现金额");
                    return;
                } else if (parseAmount(EditTextUtils.getText(etInputValue)) < 1) {
                    ToastUtils.show("提现金额要大于1元");
                    return;
                }

                if (TextUtils.isEmpty(EditTextUtils.getText(etInputWx))) {
                    ToastUtils.show("请输入绑定的微信号");
                    return;
                }

                MessageDialog.show(mActivity, null, "确认提现？", "确定", "取消")
                        .setOnOkButtonClickListener(new OnDialogButtonClickListener() {
                            @Override
                            public boolean onClick(BaseDialog baseDialog, View v) {
                                // The progress dialog shown here is hidden again in onResult,
                                // whichever code the presenter returns.
                                showDialog();
                                mPresenter.tixian(EditTextUtils.getText(etInputValue), EditTextUtils.getText(etInputWx));
                                baseDialog.doDismiss();
                                return true;
                            }
                        });
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void WeiXinCode(EventItemManager.WeiXinCode weiXinCode) {
        showDialog();
        mPresenter.bindWx(weiXinCode.code);
    }

    @Override
    public boolean getRegisterEventBus() {
        return true;
    }

    /**
     * Returns -1 instead of throwing for text Float.parseFloat rejects, which keeps every bad
     * entry below the minimum.
     */
    private static float parseAmount(String text) {
        try {
            return Float.parseFloat(text);
        } catch (NumberFormatException e) {
            return -1;
        }
    }
}
