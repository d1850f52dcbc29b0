/*
 * Takes the feedback text, refuses an empty one, shows the dialog and sends the text through the
 * presenter. A code 0 result thanks the user and closes the screen, while -1 only closes the
 * dialog, so the text stays for another try.
 */
package com.sj.shijie.ui.personal.feedback;

import android.text.TextUtils;
import android.widget.EditText;

import com.library.common.utils.EditTextUtils;
import com.minlu.toast.ToastUtils;
import com.sj.shijie.R;
import com.sj.shijie.mvp.MVPBaseActivity;

/**
 * 意见反馈: sends the typed text and closes once the server has it.
 */
public class FeedBackActivity extends MVPBaseActivity<FeedBackContract.View, FeedBackPresenter> implements FeedBackContract.View {
    private EditText etContent;

    @Override
    public void onResult(int code, Object result) {
        hideDialog();
        if (code == 0) {
            ToastUtils.show("提交成功，感谢您的反馈");
            finish();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feed_back;
    }

    @Override
    public void initViews() {
        setTitle("意见反馈", false, false);
        etContent = findViewById(R.id.et_content);
    }

    @Override
    public void initListener() {
        super.initListener();
        // Each valid tap sends a new request; the dialog is shown first, and onResult closes it
        // for both outcomes.
        findViewById(R.id.tv_submit).setOnClickListener(v -> {
            String content = EditTextUtils.getText(etContent);
            if (TextUtils.isEmpty(content)) {
                ToastUtils.show("请输入反馈内容");
                return;
            }
            showDialog();
            mPresenter.feedback(content);
        });
    }

    @Override
    public int[] hideSoftByEditViewIds() {
        return new int[]{R.id.et_content};
    }
}
