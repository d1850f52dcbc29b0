/*
 * Supplies the settings rows and sends the two server requests behind them. Each outcome goes back
 * through the view's onResult(int, Object) with code 0, 1 or -1. The view is cast to both Activity
 * and LifecycleOwner, so it must be both.
 */
package com.sj.shijie.ui.personal.setting;

import android.app.Activity;
import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;

import com.library.common.http.RequestListListener;
import com.library.common.http.RequestListener;
import com.library.common.utils.DataCleanUtil;
import com.library.common.utils.PackageUtils;
import com.sj.shijie.bean.SettingBean;
import com.sj.shijie.bean.User;
import com.sj.shijie.mvp.BasePresenterImpl;
import com.sj.shijie.util.RXHttpUtil2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rxhttp.wrapper.entity.UpFile;

public class SettingPresenter extends BasePresenterImpl<SettingContract.View> implements SettingContract.Presenter {

    /**
     * SettingActivity's click switch and SettingAdapter both rely on this row order by position,
     * with row 0 as the avatar row. The third row's title depends on whether a payment password is
     * already set. The two rows built with false as a third argument are the mobile and version
     * rows, which the activity does not act on.
     */
    public List<SettingBean> getSettingBeans() throws Exception {
        List<SettingBean> settingBeans = new ArrayList<>();
        settingBeans.add(new SettingBean("头像", ""));
        settingBeans.add(new SettingBean("昵称", User.getInstance().getNickname()));
        settingBeans.add(new SettingBean(TextUtils.isEmpty(User.getInstance().getMoneypassword()) ? "设置支付密码" : "修改支付密码", ""));
        settingBeans.add(new SettingBean("已绑定手机", User.getInstance().getMobile(), false));
        // The cache size is read when the list is built, so rebuilding the list reads it again.
        settingBeans.add(new SettingBean("清除缓存", DataCleanUtil.getTotalCacheSize((Activity) mView)));
        settingBeans.add(new SettingBean("当前版本", PackageUtils.packageName((Activity) mView), false));
        return settingBeans;
    }

    @Override
    public void upLoadFile(String url) {
        HashMap<String, Object> params = new HashMap<>();
        List<UpFile> upFiles = new ArrayList<>();
        // The file is sent as a single part named file0.
        upFiles.add(new UpFile("file0", url));
        RXHttpUtil2.requestUpLoadFileList((LifecycleOwner) mView, "api/common/upload", upFiles, params, String.class, new RequestListListener<String>() {
            @Override
            public void onResult(List<String> t) {
                // Code 0 hands the first returned string, the uploaded file's URL, to the view,
                // which then calls alterUserInfo with it.
                mView.onResult(0,t.get(0));
            }

            @Override
            public void onError(String msg) {
                super.onError(msg);
                // -1 matches no case in the view's switch, so it only closes the loading dialog.
                mView.onResult(-1,null);
            }
        });
    }

    @Override
    public void alterUserInfo(String url,String nickName) {
        Map<String, Object> params = new HashMap<>();
        // Both fields are always sent; callers pass an empty string for the field they are not
        // changing.
        params.put("avatar", url);
        params.put("nickname", nickName);
        params.put("nickname", nickName);
        RXHttpUtil2.requestByGetAsResponse((LifecycleOwner) mView, "api/user/profile", params, String.class, new RequestListener<String>() {
            @Override
            public void success(String data) {
                // Code 1 carries no data; the view applies the values it stored before the
                // request.
                mView.onResult(1,null);
            }

            @Override
            public void onError(String msg) {
                super.onError(msg);
                mView.onResult(-1,null);
            }
        });
    }
}
