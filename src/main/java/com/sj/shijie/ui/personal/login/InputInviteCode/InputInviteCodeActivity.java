/*
 * Screen where a user either submits an inviter's phone number or skips this step, then moves on
 * to phone binding or the main screen. Tapping commit with a non-empty field shows a progress
 * dialog and passes the text to the presenter's bind, which later calls onResult. Skipping decides
 * the next screen at once. Both paths pick that screen by whether the shared User instance has a
 * mobile number stored.
 */
package com.sj.shijie.ui.personal.login.InputInviteCode;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputEditText;
import com.library.common.utils.EditTextUtils;
import com.minlu.toast.ToastUtils;
import com.sj.shijie.R;
import com.sj.shijie.bean.User;
import com.sj.shijie.mvp.MVPBaseActivity;
import com.sj.shijie.ui.main.MainActivity;
import com.sj.shijie.ui.personal.login.bindphone.BindPhoneActivity;

public class InputInviteCodeActivity extends MVPBaseActivity<InputInviteCodeContract.View, InputInviteCodePresenter> implements InputInviteCodeContract.View{
    @BindView(R.id.tiet_input_invite_code)
    TextInputEditText tiet_input_invite_code;

    @Override
    public void onResult(int result, Object data) {
        hideDialog();
        // Result 0 means the presenter's request succeeded. Any other value only hides the dialog
        // and leaves this screen open, so the user can edit the number and try again.
        if (result == 0){
            if (TextUtils.isEmpty(User.getInstance().getMobile())){
                startActivity(new Intent(mActivity, BindPhoneActivity.class));
            }else{
                startActivity(new Intent(mActivity, MainActivity.class));
            }
            finish();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_input_invite_code;
    }

    @Override
    public void initViews() {

    }

    @Override
    public int[] hideSoftByEditViewIds() {
        return new int[]{R.id.tiet_input_invite_code};
    }
    
    @OnClick({R.id.tv_commit, R.id.tv_adjust})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_adjust:
                // With no stored mobile number, skipping opens phone binding without finishing
                // this activity, so it stays on the back stack. Only the branch to the main screen
                // finishes it.
                if (TextUtils.isEmpty(User.getInstance().getMobile())){
                    startActivity(new Intent(mActivity, BindPhoneActivity.class));
                }else{
                    startActivity(new Intent(mActivity, MainActivity.class));
                    finish();
                }
                break;
            case R.id.tv_commit:
                // An empty field is rejected locally with a toast, so bind is never called with
                // empty text.
                if (TextUtils.isEmpty(EditTextUtils.getText(tiet_input_invite_code))){
                    ToastUtils.show("请输入邀请人邀请手机号");
                }else{
                    // The dialog stays up until onResult hides it, on both success and failure.
                    showDialog();
                    mPresenter.bind(EditTextUtils.getText(tiet_input_invite_code));
                }
                break;
        }
    }
}
