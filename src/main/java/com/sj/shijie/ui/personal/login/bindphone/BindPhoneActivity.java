/*
 * Lets the user bind a phone number to their account. Tapping the get-code button checks the phone
 * field and asks the presenter to check the number; only when that check succeeds (result type 2)
 * does the activity request an SMS code. The presenter reports back through onResult with an int
 * type: 0 starts a 60-second countdown and disables the button, 1 opens the main screen and closes
 * this one, and -1 only dismisses the loading dialog. The bind button needs both fields filled
 * before it calls the presenter.
 */
package com.sj.shijie.ui.personal.login.bindphone;

import android.content.Intent;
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
import com.sj.shijie.mvp.MVPBaseActivity;
import com.sj.shijie.ui.main.MainActivity;

public class BindPhoneActivity extends MVPBaseActivity<BindPhoneContract.View, BindPhonePresenter> implements BindPhoneContract.View {

    @BindView(R.id.tiet_phone)
    TextInputEditText tietPhone;
    @BindView(R.id.tiet_code)
    TextInputEditText tietCode;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    /**
     * Built once in initViews and started only when result type 0 reports the code was sent.
     */
    private CountDownTimer downTimer;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_phone;
    }

    @Override
    public void initViews() {
        setTitle("绑定手机号",false,false);

        // Runs 60000 ms in total and ticks every 1000 ms, so the label counts down in whole
        // seconds, for example 59s, 58s and so on; onFinish restores the label and re-enables the
        // button.
        downTimer = new CountDownTimer(60000, 1000) {//毫秒
            @Override
            public void onTick(long millisUntilFinished) {
                tvGetCode.setText(millisUntilFinished / 1000 + "s");
            }

            @Override
            public void onFinish() {
                tvGetCode.setText("获取验证码");
                tvGetCode.setEnabled(true);
            }
        };
    }

    @Override
    public int[] hideSoftByEditViewIds() {
        return new int[]{R.id.tiet_phone,R.id.tiet_code};
    }

    @Override
    public void onResult(int resultType, Object result) {
        // Every result type hides the dialog first, including type 2, which shows it again at once
        // for the code request.
        hideDialog();
        switch (resultType) {
            // A failure from any of the three requests ends here; the button stays enabled, so the
            // user can retry.
            case -1:

                break;
            case 0:
                ToastUtils.show("验证码已发送");
                downTimer.start();
                // Kept disabled for the whole countdown so repeated taps cannot send more codes;
                // onFinish turns it back on.
                tvGetCode.setEnabled(false);
                break;
            case 1:
                //绑定成功，跳转到首页面
                startActivity(new Intent(mActivity,MainActivity.class));
                finish();
                break;
            case 2:
                //获取验证码
                showDialog();
                // Reads the phone field again when the check result arrives, so any edit made
                // while the check was running is what gets sent.
                mPresenter.getCode(EditTextUtils.getText(tietPhone));
                break;
        }
    }

    @OnClick({R.id.tv_get_code, R.id.tv_bind})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_get_code:
                if (TextUtils.isEmpty(EditTextUtils.getText(tietPhone))) {
                    ToastUtils.show("请输入手机号");
                    return;
                }
                //发送获取验证码前，首先检查该手机号是否已经注册过
                mPresenter.checkPhone(EditTextUtils.getText(tietPhone));
                break;
            case R.id.tv_bind:
                if (TextUtils.isEmpty(EditTextUtils.getText(tietPhone))) {
                    ToastUtils.show("请输入手机号");
                    return;
                }
                if (TextUtils.isEmpty(EditTextUtils.getText(tietCode))) {
                    ToastUtils.show("请输入验证码");
                    return;
                }
                showDialog();
                mPresenter.bind(EditTextUtils.getText(tietPhone),EditTextUtils.getText(tietCode));
                break;
        }
    }
}
