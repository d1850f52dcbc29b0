/*
 * Shows one property listing passed in through the intent and lets the user contact the person who
 * posted it. initViews reads the FangChan parcelable once. It fills the banner, text fields and
 * info list from it, and asks the presenter to turn the picture paths and attributes into banner
 * URLs and label/value rows. The same fangChan field is read later by the click handler, which
 * offers a phone call or opens a chat with the poster.
 */
package com.sj.shijie.ui.livecircle.fangchan.detail;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alleno.devres.CircleImageView;
import com.kongzue.dialog.interfaces.OnMenuItemClickListener;
import com.kongzue.dialog.v3.BottomMenu;
import com.library.common.http.Url;
import com.library.common.img.GlideEngine;
import com.library.common.utils.DeviceUtil;
import com.minlu.toast.ToastUtils;
import com.ms.banner.Banner;
import com.sj.shijie.R;
import com.sj.shijie.bean.FangChan;
import com.sj.shijie.bean.User;
import com.sj.shijie.mvp.MVPBaseActivity;
import com.sj.shijie.ui.livecircle.goodsdetail.GoodsBannerViewHolder;
import com.sj.shijie.ui.msg.chat.ChatActivity;

public class FangChanDetailActivity extends MVPBaseActivity<FangChanDetailContract.View, FangChanDetailPresenter> implements FangChanDetailContract.View {


    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.tv_navigation)
    TextView tv_navigation;
    @BindView(R.id.tv_fw_des)
    TextView tv_fw_des;
    @BindView(R.id.tv_nick_name)
    TextView tv_nick_name;
    @BindView(R.id.recycler_view_info)
    RecyclerView recycler_view_info;
    @BindView(R.id.img_head)
    CircleImageView img_head;

    /**
     * Listing read from the "fangchan" extra in initViews. It stays null when the extra is absent,
     * and both click branches check it before use.
     */
    private FangChan fangChan;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fangwu_detail;
    }

    @Override
    public void onResult(int type, Object data) {

    }

    @Override
    public void initViews() {
        if (getIntent() != null) {
            // getParcelableExtra returns null when no "fangchan" extra was put. In that case
            // everything under the null check below is skipped and the views keep what the layout
            // gives them.
            fangChan = getIntent().getParcelableExtra("fangchan");
        }
        setTitle("房产详情", false, false);

        if (fangChan != null) {
            banner.setAutoPlay(true)
                    .setLoop(true)
                    .setBannerStyle(2)
                    .setPages(mPresenter.getBannersUrls(fangChan.getPic_paths()), new GoodsBannerViewHolder())
                    .start();
            tv_name.setText(fangChan.getEstate_name());
            tv_time.setText(fangChan.getCreatetime());
            // Type 1 shows the monthly rent and any other type shows the total price. For example,
            // rent 2500 becomes "2500元/月" and allmoney 120 becomes "120万元".
            tv_price.setText(fangChan.getType() == 1 ? fangChan.getRent() + "元/月" : fangChan.getAllmoney() + "万元");
            tv_navigation.setText(fangChan.getAddress());
            tv_fw_des.setText(fangChan.getDescription());
            tv_nick_name.setText(fangChan.getLinkman());
            recycler_view_info.setAdapter(new FangChanInfoAdapter(mActivity, mPresenter.getInfo(fangChan)));
            // The avatar path is appended to the image base URL, and the avatar drawable resource
            // is passed along with it.
            GlideEngine.createGlideEngine().loadImage(mActivity, Url.baseUrlImg + fangChan.getAvatar(), img_head, R.drawable.avatar);
        }
    }


    @OnClick({R.id.tv_mobile_connect, R.id.tv_chat_connect})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_mobile_connect:
                // No menu is shown when there is no listing or no phone number.
                if (fangChan == null || TextUtils.isEmpty(fangChan.getTel())) {
                    return;
                }
                // The bottom menu has a single entry, the number itself, so tapping it arrives as
                // index 0 and dials that number.
                BottomMenu.show(mActivity, new String[]{fangChan.getTel()}, new OnMenuItemClickListener() {
                    @Override
                    public void onClick(String text, int index) {
                        if (index == 0) {
                            DeviceUtil.call(mActivity, fangChan.getTel());
                        }
                    }
                });
                break;
            case R.id.tv_chat_connect:
                if (fangChan == null) {
                    return;
                }
                // TextUtils.equals compares the logged-in user's id with the poster's id and
                // tolerates nulls. A match shows a toast instead of opening a chat, so users
                // cannot chat with themselves.
                if (TextUtils.equals(User.getInstance().getId(), fangChan.getUser_id())) {
                    ToastUtils.show("此信息是自己发布的");
                } else {
                    // ChatActivity receives the poster's id, avatar path and nickname under the
                    // toUserId, toImgHead and toNickName keys.
                    Intent intent = new Intent(mActivity, ChatActivity.class);
                    intent.putExtra("toUserId", fangChan.getUser_id());
                    intent.putExtra("toImgHead", fangChan.getAvatar());
                    intent.putExtra("toNickName", fangChan.getNickname());
                    startActivity(intent);
                }
                break;
            default:
                break;
        }
    }
}
