/*
 * Runs the launch screen: it requests a set of permissions and waits at least 3000 ms, then routes
 * onward. The permission callback and MyHandler each report one of these two events through
 * isCanNext, and nextActivity runs on the second. With no saved token the guide opens. With a
 * token, the presenter checks it, and onResult opens login or the main screen depending on whether
 * the user has a mobile number.
 */
package com.sj.shijie.ui.splash;

import android.Manifest;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.cretin.tools.fanpermission.FanPermissionListener;
import com.cretin.tools.fanpermission.FanPermissionUtils;
import com.leaf.library.StatusBarUtil;
import com.library.common.YLog;
import com.library.common.sharedpreference.SharedUtils;
import com.minlu.toast.ToastUtils;
import com.sj.shijie.R;
import com.sj.shijie.bean.User;
import com.sj.shijie.mvp.MVPBaseActivity;
import com.sj.shijie.ui.main.MainActivity;
import com.sj.shijie.ui.personal.login.LoginActivity;

import java.lang.ref.WeakReference;

public class SplashActivity extends MVPBaseActivity<SplashContract.View, SplashPresenter>
        implements SplashContract.View {

    /**
     * Two events gate moving on: the permission result and the 3000 ms minimum display. Whichever
     * arrives first only sets this flag; the second calls nextActivity.
     */
    private boolean isCanNext;//是否可以跳下一页面
    /**
     * Launch time, read by MyHandler to work out how much of the 3000 ms is left.
     */
    private long startMillis;
    /**
     * Saved token read in initViews; an empty value means the guide opens instead of a token
     * check.
     */
    private String token = "";

    /**
     * Created with the activity; it holds the activity only weakly, so queued delayed messages do
     * not keep a finished activity alive.
     */
    private MyHandler mHandler = new MyHandler(this);

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    public void onResult(int what, Object data) {
        // Closes the dialog shown by nextActivity. Only what 1, a successful token check, routes
        // onward; any other code only closes the dialog.
        hideDialog();
        if(what==1){
            // A user with no mobile number after the check is sent to log in rather than to the
            // main screen.
            if(TextUtils.isEmpty(User.getInstance().getMobile())){
                startActivity(new Intent(mActivity, LoginActivity.class));
            }else{
                ToastUtils.show("登录成功");
                startActivity(new Intent(mActivity, MainActivity.class));
            }
            finish();
        }
    }

    @Override
    public void initViews() {
        StatusBarUtil.setDarkMode(this);
        token = SharedUtils.getString("token");
        startMillis = System.currentTimeMillis();
        getPermission();
        // Message 0 starts the 3000 ms timer at once; MyHandler reposts it until enough time has
        // passed.
        mHandler.sendEmptyMessage(0);
    }

    @Override
    public boolean isSetStatusBar() {
        return false;
    }

    private void getPermission() {
        // setForceAllPermissionsGranted(false) lets the flow continue on a partial grant, so
        // either callback counts as the permission event.
        FanPermissionUtils.with(this)
                .addPermissions(Manifest.permission.CALL_PHONE)
                .addPermissions(Manifest.permission.CAMERA)
                .addPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
                .addPermissions(Manifest.permission.ACCESS_COARSE_LOCATION)
                .addPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .addPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
                .addPermissions(Manifest.permission.READ_PHONE_STATE)
                .addPermissions(Manifest.permission.RECORD_AUDIO)
                .setPermissionsCheckListener(new FanPermissionListener() {
                    @Override
                    public void permissionRequestSuccess() {
                        //权限获取成功，判断是否可以跳转到下一个界面
                        if (isCanNext) {
                            nextActivity();
                        } else {
                            isCanNext = true;
                        }
                    }

                    @Override
                    public void permissionRequestFail(String[] grantedPermissions, String[] deniedPermissions, String[] forceDeniedPermissions) {
                        // The denials are logged and shown as a toast; the app still moves on.
                        for (String s : grantedPermissions) {
                            YLog.e("************grantedPermissions********" + s);
                        }
                        for (String s : deniedPermissions) {
                            YLog.e("************deniedPermissions********" + s);
                        }
                        for (String s : forceDeniedPermissions) {
                            YLog.e("************forceDeniedPermissions********" + s);
                        }
                        ToastUtils.show("app未能获取全部的权限，影响功能正常使用");
                        if (isCanNext) {
                            nextActivity();
                        } else {
                            isCanNext = true;
                        }
                    }
                })
                .createConfig()
                .setForceAllPermissionsGranted(false)
                .buildConfig().startCheckPermission();
    }

    private void nextActivity() {
        // Example: on first install there is no token, so the guide opens and this screen
        // finishes; with a token, a dialog shows while the presenter checks it.
        if (TextUtils.isEmpty(token)) {
            startActivity(new Intent(mActivity, GuideActivity.class));
            finish();
        } else {
            showDialog();
            mPresenter.tokenLogin();
        }
    }

    private static class MyHandler extends Handler {

        WeakReference<SplashActivity> weak;

        MyHandler(SplashActivity activity) {
            weak = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            // The weak reference is null once the activity has been collected, and then the
            // message is dropped.
            SplashActivity activity = weak.get();
            if (activity == null) {
                return;
            }

            if (msg.what == 0) {
                long startInterval = System.currentTimeMillis() - activity.startMillis;
                YLog.e("startMillis = " + startInterval);
                // Example: the first message runs 40 ms after start, so it reposts itself with a
                // 2960 ms delay; the next run sees at least 3000 and reports the timer event.
                if (startInterval < 3000) {
                    sendEmptyMessageDelayed(0, 3000 - startInterval);
                } else {
                    if (activity.isCanNext) {
                        activity.nextActivity();
                    } else {
                        activity.isCanNext = true;
                    }
                }
            }
        }
    }
}
