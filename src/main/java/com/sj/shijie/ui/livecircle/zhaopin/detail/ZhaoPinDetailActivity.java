/*
 * Shows one job posting passed in through the Intent and lets the viewer apply for it, call the
 * poster or open a chat with them. initViews reads the ZhiWei extra once and fills the text views,
 * and the ButterKnife binding sets the fields below and sends the three clickable views to
 * onViewClicked. Applying goes through a confirm popup to ZhaoPinDetailPresenter.apply, whose
 * outcome comes back to onResult, so zhiwei must be loaded before any click does anything.
 */
package com.sj.shijie.ui.livecircle.zhaopin.detail;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.kongzue.dialog.interfaces.OnMenuItemClickListener;
import com.kongzue.dialog.v3.BottomMenu;
import com.library.common.utils.DeviceUtil;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.minlu.toast.ToastUtils;
import com.sj.shijie.R;
import com.sj.shijie.bean.User;
import com.sj.shijie.bean.ZhiWei;
import com.sj.shijie.mvp.MVPBaseActivity;
import com.sj.shijie.ui.msg.chat.ChatActivity;

public class ZhaoPinDetailActivity extends MVPBaseActivity<ZhaoPinDetailContract.View, ZhaoPinDetailPresenter> implements ZhaoPinDetailContract.View {

    @BindView(R.id.tv_name)
    TextView tv_name;//名称
    @BindView(R.id.tv_xz)
    TextView tv_xz;//薪资
    @BindView(R.id.tv_p_name)
    TextView tv_p_name;//联系人
    @BindView(R.id.tv_ex)
    TextView tv_ex;//工作年限
    @BindView(R.id.tv_xl)
    TextView tv_xl;//学历
    @BindView(R.id.tv_jz_or_qz)
    TextView tv_jz_or_qz;//全职/兼职
    @BindView(R.id.tv_address)
    TextView tv_address;//地址
    @BindView(R.id.tv_content)
    TextView tv_content;//内容
    @BindView(R.id.tv_apply)
    TextView tv_apply;//申请

    /**
     * Posting read from the "zhiwei" extra; it stays null when the extra is absent, and every
     * click branch then does nothing.
     */
    private ZhiWei zhiwei;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_zhao_pin_detail;
    }

    @Override
    public void onResult(int code, Object data) {
        hideDialog();
        if(code == 0){
            ToastUtils.show("申请成功");
            tv_apply.setEnabled(false);
        }
    }

    @Override
    public void initViews() {
        if (getIntent() != null) {
            zhiwei = getIntent().getParcelableExtra("zhiwei");
        }
        setTitle("招聘详情",false,false);

        if (zhiwei != null) {
            tv_name.setText(zhiwei.getJob_name());
            // An empty or null salary shows 面谈; otherwise salary and settlement are joined, e.g.
            // "5000" and "月" give "5000/月".
            tv_xz.setText(TextUtils.isEmpty(zhiwei.getSalary())?"面谈":(zhiwei.getSalary()+"/"+zhiwei.getSalary_settlement()));
            tv_p_name.setText("发布者：" + zhiwei.getLinkman());
            tv_ex.setText(zhiwei.getJob_years());
            tv_xl.setText(zhiwei.getEducational());
            // Only job_status 1 counts as full time; any other value shows 兼职.
            tv_jz_or_qz.setText(zhiwei.getJob_status()==1?"全职":"兼职");
            tv_address.setText(zhiwei.getAddress());//地址
            // Builds one block of labelled sections; plain string concatenation turns a null
            // String field into the text null.
            tv_content.setText(
                    "工作内容：\n\n"+zhiwei.getJob_duty()+
                    "\n\n招聘人数：\n\n"+zhiwei.getCount()+
                    "\n\n福利待遇：\n\n"+zhiwei.getJod_treatment()+
                    "\n\n联系方式：\n\n"+"称呼："+zhiwei.getLinkman()+"\n\n电话："+"\n\n"+zhiwei.getTel());
            tv_apply.setText(zhiwei.getIs_apply()==1?"已申请职位":"申请职位");
            // The apply view is clickable only when is_apply is exactly 0.
            tv_apply.setEnabled(zhiwei.getIs_apply()==0);
        }
    }

    @OnClick({R.id.tv_apply, R.id.tv_p, R.id.tv_private_letters})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_apply://申请职位
                if(zhiwei!=null) {
                    new XPopup.Builder(getContext())
                            .asConfirm("申请职位", "确认申请。", "取消", "确定",
                                    new OnConfirmListener() {
                                        @Override
                                        public void onConfirm() {
                                            showDialog();
                                            // Sends the posting's id; onResult hides the dialog
                                            // shown just before.
                                            mPresenter.apply(zhiwei.getId());
                                        }
                                    }, null, false)
                            .show();
                }

                break;
            case R.id.tv_p://拨打电话
                // TextUtils.isEmpty also covers a null number, so no menu opens without a phone.
                if (zhiwei!=null&&!TextUtils.isEmpty(zhiwei.getTel())){
                    BottomMenu.show(mActivity, new String[]{zhiwei.getTel()}, new OnMenuItemClickListener() {
                        @Override
                        public void onClick(String text, int index) {
                            // The menu has a single entry, the number, so index 0 is the only
                            // choice, and it dials through DeviceUtil.call.
                            if(index==0){
                                DeviceUtil.call(mActivity,zhiwei.getTel());
                            }
                        }
                    });
                }
                break;
            case R.id.tv_private_letters://私信
                if(zhiwei!=null){
                    // TextUtils.equals is null-safe; when the current user posted this job, a
                    // toast replaces the chat.
                    if(TextUtils.equals(User.getInstance().getId(),zhiwei.getUser_id())){
                        ToastUtils.show("此职位是自己发布的");
                    }else {
                        // ChatActivity gets the poster's id, avatar and nickname under the
                        // toUserId, toImgHead and toNickName keys.
                        Intent intent = new Intent(mActivity, ChatActivity.class);
                        intent.putExtra("toUserId", zhiwei.getUser_id());
                        intent.putExtra("toImgHead", zhiwei.getAvatar());
                        intent.putExtra("toNickName", zhiwei.getNickname());
                        startActivity(intent);
                    }
                }

                break;
        }
    }
}
