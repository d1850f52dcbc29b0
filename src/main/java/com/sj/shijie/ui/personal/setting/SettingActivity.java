/*
 * Drives the user settings screen: it builds the setting rows from the presenter, reacts to taps
 * on them and handles logout. An avatar change takes two steps: the picked image is uploaded
 * first, and its returned URL is then sent as a profile update. A nickname change goes straight to
 * the profile update. Both paths end in onResult with code 1, which writes the new values into the
 * User singleton, posts a UserInfoChange event and rebuilds the rows. Cache clearing runs on a
 * background thread and then updates its row on the main thread.
 */
package com.sj.shijie.ui.personal.setting;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.interfaces.OnInputDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.v3.InputDialog;
import com.kongzue.dialog.v3.MessageDialog;
import com.library.base.base.AppManager;
import com.library.common.YLog;
import com.library.common.sharedpreference.SharedUtils;
import com.library.common.utils.DataCleanUtil;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.lwkandroid.rcvadapter.holder.RcvHolder;
import com.lwkandroid.rcvadapter.listener.RcvItemViewClickListener;
import com.minlu.toast.ToastUtils;
import com.sj.shijie.R;
import com.sj.shijie.bean.EventItemManager;
import com.sj.shijie.bean.SettingBean;
import com.sj.shijie.bean.User;
import com.sj.shijie.mvp.MVPBaseActivity;
import com.sj.shijie.ui.personal.login.LoginActivity;
import com.sj.shijie.ui.personal.setpaypwd.SetPayPWDActivity;
import com.sj.shijie.util.ImgUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * The class also acts as the image picker's result listener, so the picked media arrive in
 * onResult(List<LocalMedia>).
 */
public class SettingActivity extends MVPBaseActivity<SettingContract.View, SettingPresenter> implements SettingContract.View, OnResultCallbackListener<LocalMedia> {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    private SettingAdapter settingAdapter;
    /**
     * Holds the last avatar URL returned by an upload. It is kept after use, so a later successful
     * profile update writes the same URL into User again.
     */
    private String url;
    /**
     * Holds the nickname last typed into the input dialog; it is copied into User only when the
     * server reports success.
     */
    private String nickName;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    /**
     * Single callback for both presenter requests: 0 carries the uploaded image URL, 1 reports a
     * successful profile update, and -1 matches no case, so only the loading dialog is hidden.
     */
    @Override
    public void onResult(int what, Object o) {
        // Called before the switch so that every outcome, including -1, dismisses the loading
        // dialog; case 0 reopens it because a second request follows.
        hideDialog();
        switch (what) {
            case 0:
                url = (String) o;
                showDialog();
                // Sends the new avatar URL with an empty nickname.
                mPresenter.alterUserInfo(url, "");
                break;
            case 1:
                // Only non-empty values overwrite User, so a nickname-only update leaves the
                // current avatar as it is.
                if (!TextUtils.isEmpty(url)) {
                    User.getInstance().setAvatar(url);
                }
                if (!TextUtils.isEmpty(nickName)) {
                    User.getInstance().setNickname(nickName);
                }
                EventBus.getDefault().post(new EventItemManager.UserInfoChange());
                try {
                    // Rebuilds every row from the updated User, so the nickname text and the row-0
                    // avatar image show the change.
                    settingAdapter.refreshDatas(mPresenter.getSettingBeans());
                } catch (Exception e) {
                }
                break;
        }
    }

    @Override
    public void initViews() {
        setTitle("设置", false, false);
        recyclerView.addItemDecoration(new DividerItemDecoration(mActivity, DividerItemDecoration.VERTICAL));
        // getSettingBeans declares a checked Exception, so the call has to sit inside a try block.
        try {
            recyclerView.setAdapter(settingAdapter = new SettingAdapter(mActivity, mPresenter.getSettingBeans()));
        } catch (Exception e) {
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        settingAdapter.setOnItemClickListener(new RcvItemViewClickListener<SettingBean>() {
            @Override
            public void onItemViewClicked(RcvHolder holder, SettingBean t, int position) {
                // Positions follow the row order in SettingPresenter.getSettingBeans: 0 avatar, 1
                // nickname, 2 payment password, 4 cache. The mobile row (3) and version row (5)
                // have no case, so tapping them does nothing.
                switch (holder.getLayoutPosition()){
                    case 0:
                        // Passes this activity as the picker listener, so the chosen image comes
                        // back through onResult(List<LocalMedia>).
                        ImgUtils.takePhoto(mActivity, 1, SettingActivity.this);
                        break;
                    case 1:
                        InputDialog.build(mActivity)
                                .setTitle("请输入昵称")
                                .setMessage("")
                                .setOnOkButtonClickListener(new OnInputDialogButtonClickListener() {
                                    @Override
                                    public boolean onClick(BaseDialog baseDialog, View v, String inputStr) {
                                        showDialog();
                                        // Stored before the request so that case 1 of onResult can
                                        // apply it once the server accepts it.
                                        nickName = inputStr;
                                        // Sends the typed nickname with an empty avatar; onResult
                                        // copies only non-empty values into User.
                                        mPresenter.alterUserInfo("", inputStr);
                                        return false;
                                    }
                                }).show();
                        break;
                    case 2:
                        startActivity(new Intent(mActivity,SetPayPWDActivity.class));
                        break;
                    case 4:
                        // Clearing runs on a new thread. The single emitted item only signals that
                        // it finished, so the row update runs on the main thread.
                        Observable.create(new ObservableOnSubscribe<String>() {
                            @Override
                            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                                DataCleanUtil.clearAllCache(mActivity);
                                emitter.onNext("start");
                            }
                        }).subscribeOn(Schedulers.newThread())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Consumer<String>() {
                                    @Override
                                    public void accept(String s) throws Exception {
                                        // Sets the cache row's display text directly rather than
                                        // reading the cache size again.
                                        settingAdapter.getDatas().get(holder.getLayoutPosition()).setValue("0M");
                                        settingAdapter.notifyItemChanged(holder.getLayoutPosition());
                                        ToastUtils.show("清理成功");
                                    }
                                });
                        break;
                }
            }
        });
    }

    @OnClick(R.id.tv_login_out)
    public void onViewClicked() {
        // Logout asks for confirmation first; nothing happens unless the OK button is pressed.
        MessageDialog.show(mActivity, null, "确定退出登录？", "确定", "取消")
                .setOnOkButtonClickListener(new OnDialogButtonClickListener() {
                    @Override
                    public boolean onClick(BaseDialog baseDialog, View v) {
                        // Other activities are closed first, passing this class as the one to
                        // skip. This activity stays alive to launch the login screen, then
                        // finishes itself.
                        AppManager.getInstance().finishAllActivityToIgnore(SettingActivity.class);
                        // Wipes the stored shared preferences before the login screen opens.
                        SharedUtils.clear();
                        startActivity(new Intent(mActivity, LoginActivity.class));
                        finish();
                        baseDialog.doDismiss();
                        return true;
                    }
                });
    }

    @Override
    public void onResult(List<LocalMedia> result) {
        // Only the first picked item is used. The compressed path is preferred, and the original
        // path is the fallback when the compressed path is empty.
        LocalMedia localMedia = result.get(0);
        YLog.e("************Path=" + localMedia.getPath() + "*************" + "CompressPath=" + localMedia.getCompressPath());
        showDialog();
        mPresenter.upLoadFile(TextUtils.isEmpty(localMedia.getCompressPath()) ? localMedia.getPath() : localMedia.getCompressPath());
    }

    @Override
    public void onCancel() {

    }
}
