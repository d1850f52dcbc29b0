/*
 * Registration screen that binds name, password, repeat-password and code fields, and runs a
 * two-minute countdown on the get-code button once onResult reports type 0. Clicks on the get-code
 * and register buttons reach onViewClicked, whose branches take no action. RegisterPresenter adds
 * nothing to its base, so no code shown here sends a request.
 */
package com.sj.shijie.ui.personal.register;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputEditText;
import com.minlu.toast.ToastUtils;
import com.sj.shijie.R;
import com.sj.shijie.mvp.MVPBaseActivity;

public class RegisterActivity extends MVPBaseActivity<RegisterContract.View, RegisterPresenter> implements RegisterContract.View {

    @BindView(R.id.tiet_name)
    TextInputEditText tietName;
    @BindView(R.id.tiet_pwd)
    TextInputEditText tietPwd;
    @BindView(R.id.tiet_pwd_again)
    TextInputEditText tietPwdAgain;
    @BindView(R.id.tiet_code)
    TextInputEditText tietCode;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.tv_register)
    TextView tvRegister;
    /**
     * Built in initViews, so initViews must run before onResult can start it.
     */
    private CountDownTimer mDownTimer;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register;
    }


    @Override
    public void initViews() {
        setTitle("注册");
        // 120000 ms in total with a tick each second; onTick subtracts one second before dividing,
        // so a tick at l = 119400 shows 118.
        mDownTimer = new CountDownTimer(1000 * 60 * 2, 1000) {
            @Override
            public void onTick(long l) {
                tvGetCode.setText((l - 1000) / 1000 + "s后重发");

            }

            @Override
            public void onFinish() {
                tvGetCode.setText("获取验证码");
                tvGetCode.setEnabled(true);
            }
        };
    }

    @OnClick({R.id.tv_get_code, R.id.tv_register})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_get_code:
                break;
            case R.id.tv_register:
                break;
        }
    }

    @Override
    public void onResult(int type, Object res) {
        if (type == 0) {
            mDownTimer.start();
            //验证码
            ToastUtils.show("验证码发送成功");
            // The button stays disabled until onFinish re-enables it, which blocks repeat code
            // requests during the countdown.
            tvGetCode.setEnabled(false);
        }
    }
}
