/*
 * Screen for setting or changing the payment password; the title and the success message depend on
 * whether the current User already has one. onViewClicked checks the input, shows a progress
 * dialog and asks SetPayPWDPresenter to send a code or save the password. The presenter answers
 * through onResult with a type code: 0 starts a 60-second resend countdown, 1 closes the screen,
 * and any other value only hides the dialog.
 */
package com.sj.shijie.ui.personal.setpaypwd;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputEditText;
import com.library.common.utils.EditTextUtils;
import com.minlu.toast.ToastUtils;
import com.sj.shijie.R;
import com.sj.shijie.bean.User;
import com.sj.shijie.mvp.MVPBaseActivity;

public class SetPayPWDActivity extends MVPBaseActivity<SetPayPWDContract.View, SetPayPWDPresenter> implements SetPayPWDContract.View {

    @BindView(R.id.tiet_phone)
    TextInputEditText tietPhone;
    @BindView(R.id.tiet_code)
    TextInputEditText tietCode;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.tiet_first_pwd)
    TextInputEditText tietFirstPwd;
    @BindView(R.id.tiet_re_pwd)
    TextInputEditText tietRePwd;
    @BindView(R.id.tv_bind)
    TextView tvBind;
    private CountDownTimer downTimer;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_set_pay_pwd;
    }

    @Override
    public void initViews() {
        setTitle(TextUtils.isEmpty(User.getInstance().getMoneypassword()) ? "设置支付密码" : "修改支付密码", false, false);
        // 60000 ms with one-second ticks; onTick prints the whole seconds left, so l = 45300 shows
        // 45s.
        downTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long l) {
                tvGetCode.setText(l / 1000 + "s");
            }

            @Override
            public void onFinish() {
                tvGetCode.setText("获取验证码");
                tvGetCode.setEnabled(true);
            }
        };
    }


    @Override
    public void onResult(int type, Object res) {
        // The dialog is hidden for every type, including the -1 sent on request errors, so each
        // showDialog in onViewClicked is matched here.
        hideDialog();
        if (type == 0) {//验证码
            ToastUtils.show("验证码已发送");
            downTimer.start();
            tvGetCode.setEnabled(false);

        } else if (type == 1) {//设置
            // This runs before the presenter stores the new password in User, so a first-time
            // setup still reads as empty and picks the set message.
            ToastUtils.show(TextUtils.isEmpty(User.getInstance().getMoneypassword()) ? "设置成功" : "修改成功");
            finish();
        }
    }

    @OnClick({R.id.tv_get_code, R.id.tv_bind})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_get_code://获取验证码
                if (TextUtils.isEmpty(EditTextUtils.getText(tietPhone))) {
                    ToastUtils.show("请输入手机号");
                    return;
                }
                showDialog();
                mPresenter.getCode(EditTextUtils.getText(tietPhone));
                break;
            case R.id.tv_bind://绑定
                // The checks run in order: password, match, phone, code. The first failure toasts
                // and returns before showDialog, so no dialog appears without a request.
                if (TextUtils.isEmpty(EditTextUtils.getText(tietFirstPwd))) {
                    ToastUtils.show("请输入支付密码");
                    return;
                }
                if (!TextUtils.equals(EditTextUtils.getText(tietFirstPwd), EditTextUtils.getText(tietRePwd))) {
                    ToastUtils.show("两次输入密码不一致");
                    return;
                }
                if (TextUtils.isEmpty(EditTextUtils.getText(tietPhone))) {
                    ToastUtils.show("请输入手机号");
                    return;
                }
                if (TextUtils.isEmpty(EditTextUtils.getText(tietCode))) {
                    ToastUtils.show("请输入验证码");
                    return;
                }
                showDialog();
                mPresenter.setPayPwd(EditTextUtils.getText(tietFirstPwd), EditTextUtils.getText(tietPhone), EditTextUtils.getText(tietCode));
                break;
        }
    }

    @Override
    public int[] hideSoftByEditViewIds() {
        // The four input ids handed to the base activity for its soft-keyboard handling.
        return new int[]{R.id.tiet_first_pwd, R.id.tiet_re_pwd, R.id.tiet_phone, R.id.tiet_code};
    }

}
