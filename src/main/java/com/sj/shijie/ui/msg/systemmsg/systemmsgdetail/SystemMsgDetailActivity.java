/*
 * Shows one system message: initViews reads a SystemMsgs parcel from the launching intent under
 * the key "systemMsgs" and writes its title, creation time and content into three text views.
 */
package com.sj.shijie.ui.msg.systemmsg.systemmsgdetail;

import android.widget.TextView;

import butterknife.BindView;

import com.sj.shijie.R;
import com.sj.shijie.bean.SystemMsgs;
import com.sj.shijie.mvp.MVPBaseActivity;

public class SystemMsgDetailActivity extends MVPBaseActivity<SystemMsgDetailContract.View, SystemMsgDetailPresenter> implements SystemMsgDetailContract.View{
    @BindView(R.id.tv_msg_title)
    TextView tvMsgTitle;
    @BindView(R.id.tv_msg_time)
    TextView tvMsgTime;
    @BindView(R.id.tv_msg_content)
    TextView tvMsgContent;
    private SystemMsgs systemMsgs;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_system_msg_detail;
    }

    @Override
    public void initViews() {
        if (getIntent()!=null){
            // The caller must supply this extra, because the lines below read it without a null
            // check.
            systemMsgs = getIntent().getParcelableExtra("systemMsgs");
        }
        setTitle("消息详情",false,false);
        tvMsgTitle.setText(systemMsgs.getTitle());
        tvMsgTime.setText(systemMsgs.getCreatetime());
        tvMsgContent.setText(systemMsgs.getContent());
    }

    /**
     * The presenter makes no requests, so no result ever needs handling here.
     */
    @Override
    public void onResult(int type, Object object) {

    }
}
