/*
 * Loads and shows another user's résumé by user id and lets the viewer call or chat with that
 * user. initViews takes the "userId" extra and asks the presenter for the résumé straight away.
 * The presenter answers in onResult, which stores the JianLi and fills the views through setView.
 * Until a successful result arrives, jianLi is null and both click branches do nothing.
 */
package com.sj.shijie.ui.livecircle.zhaopin.seejianli;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alleno.devres.CircleImageView;
import com.kongzue.dialog.interfaces.OnMenuItemClickListener;
import com.kongzue.dialog.v3.BottomMenu;
import com.library.common.http.Url;
import com.library.common.img.GlideEngine;
import com.library.common.utils.DeviceUtil;
import com.sj.shijie.R;
import com.sj.shijie.bean.JianLi;
import com.sj.shijie.bean.WorkExp;
import com.sj.shijie.mvp.MVPBaseActivity;
import com.sj.shijie.ui.msg.chat.ChatActivity;

public class SeeJianLiActivity extends MVPBaseActivity<SeeJianLiContract.View, SeeJianLiPresenter> implements SeeJianLiContract.View {

    @BindView(R.id.img_head)
    CircleImageView img_head;//头像
    @BindView(R.id.tv_name)
    TextView tv_name;//姓名
    @BindView(R.id.tv_info)
    TextView tv_info;//简介
    @BindView(R.id.tv_skill)
    TextView tv_skill;//技能
    @BindView(R.id.tv_school)
    TextView tv_school;//院校名称
    @BindView(R.id.tv_school_info)
    TextView tv_school_info;//院校信息
    @BindView(R.id.tv_self_appraise)
    TextView tv_self_appraise;//自我评价
    @BindView(R.id.recycler_view_work_exp)
    RecyclerView recycler_view_work_exp;//工作经验
    /**
     * Taken from the "userId" extra and passed unchanged to the presenter, even when null.
     */
    private String userId;
    private SeeWorkExpAdapter workExpAdapter;
    private JianLi jianLi;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_see_jian_li;
    }

    @Override
    public void onResult(int code, Object data) {
        hideDialog();
        if(code == 0){
            jianLi = (JianLi) data;
            setView();
        }
    }

    @Override
    public void initViews() {
        if (getIntent() != null) {
            userId = getIntent().getStringExtra("userId");
        }
        setTitle("查看简历",false,false);

        mPresenter.getMyJianLi(userId);

    }

    private void setView() {

        // The avatar path from the résumé is prefixed with Url.baseUrlImg to form the image URL.
        GlideEngine.createGlideEngine().loadImage(mActivity, Url.baseUrlImg+jianLi.getAvatar(), img_head, R.drawable.picture_image_placeholder);//头像
        tv_name.setText(jianLi.getRe_name());//姓名
        // Gender 1 shows 男 and any other value 女; e.g. gender 1, birth 1995-06, job 设计, years 3年
        // gives 男 · 1995-06 · 设计 · 3年经验.
        tv_info.setText((jianLi.getGender() == 1?"男":"女") + " · " + jianLi.getBirth_ymd() + " · " + jianLi.getJob_name() + " · " + jianLi.getJob_years() + "经验");//简介
        tv_skill.setText(jianLi.getSkills());//技能
        tv_school.setText(jianLi.getGraduation_school());//院校名称
        tv_school_info.setText(jianLi.getEducational() + " · " + jianLi.getProfessional());//院校信息
        tv_self_appraise.setText(jianLi.getIntroduce());//自我评价

        // The work field holds JSON array text that fastjson parses into WorkExp items; each
        // result builds a new adapter that replaces the old one.
        workExpAdapter = new SeeWorkExpAdapter(mActivity, JSON.parseArray(jianLi.getWork(), WorkExp.class));
        recycler_view_work_exp.setAdapter(workExpAdapter);
    }

    @OnClick({R.id.tv_mobile_connect, R.id.tv_chat_connect})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_mobile_connect://拨打电话
                // Dialing needs a loaded résumé with a non-empty phone; the single-entry menu
                // dials on index 0.
                if(jianLi!=null&&!TextUtils.isEmpty(jianLi.getPhone())) {
                    BottomMenu.show(mActivity, new String[]{jianLi.getPhone()}, new OnMenuItemClickListener() {
                        @Override
                        public void onClick(String text, int index) {
                            if(index==0){
                                DeviceUtil.call(mActivity,jianLi.getPhone());
                            }
                        }
                    });
                }
                break;
            case R.id.tv_chat_connect://消息
                if (jianLi!=null) {
                    // Opens ChatActivity with the résumé owner's id, avatar and nickname under the
                    // same toUserId, toImgHead and toNickName keys the job detail screen uses.
                    Intent intent = new Intent(mActivity, ChatActivity.class);
                    intent.putExtra("toUserId", jianLi.getUser_id());
                    intent.putExtra("toImgHead", jianLi.getAvatar());
                    intent.putExtra("toNickName", jianLi.getNickname());
                    startActivity(intent);
                }
                break;
        }
    }
}
