package com.sj.shijie.ui.personal.login;

import android.content.Intent;
import android.text.TextUtils;

import com.sj.shijie.R;
import com.sj.shijie.bean.Constant;
import com.sj.shijie.bean.EventItemManager;
import com.sj.shijie.bean.User;
import com.sj.shijie.help.WXHelp;
import com.sj.shijie.mvp.MVPBaseActivity;
import com.sj.shijie.ui.main.MainActivity;
import com.sj.shijie.ui.personal.login.InputInviteCode.InputInviteCodeActivity;
import com.sj.shijie.ui.personal.xieyi.XieYiActivity;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Sign-in through WeChat: the WeChat answer comes back as a WeiXinCode event. A user without a
 * mobile number is new here and goes on to the invite code and phone binding screens.
 */
public class LoginActivity extends MVPBaseActivity<LoginContract.View, LoginPresenter> implements LoginContract.View {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void initViews() {
        findViewById(R.id.tv_wx_login).setOnClickListener(v -> WXHelp.getInstance().WXLogin());
        findViewById(R.id.tv_user_agreement).setOnClickListener(v -> showPage("用户协议", Constant.FUWUXY));
        findViewById(R.id.tv_privacy).setOnClickListener(v -> showPage("隐私政策", Constant.YINSIZC));
    }

    /** The agreement pages the server keeps, shown by XieYiActivity. */
    private void showPage(String title, String url) {
        startActivity(new Intent(mActivity, XieYiActivity.class).putExtra("title", title).putExtra("url", url));
    }

    @Override
    public boolean getRegisterEventBus() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void WeiXinCode(EventItemManager.WeiXinCode weiXinCode) {
        showDialog();
        mPresenter.wxLogin(weiXinCode.code);
    }

    @Override
    public void onResult(int what, Object data) {
        hideDialog();
        if (what == 1) {
            if (TextUtils.isEmpty(User.getInstance().getMobile())) {
                startActivity(new Intent(mActivity, InputInviteCodeActivity.class));
            } else {
                startActivity(new Intent(mActivity, MainActivity.class));
            }
            finish();
        }
    }
}
