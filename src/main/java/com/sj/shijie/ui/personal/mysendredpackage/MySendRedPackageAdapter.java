/*
 * Binds each RedPackage to a row and accepts pages from the activity. The avatar and nickname on
 * every row come from the User instance, not from the package. Only the time and the number/price
 * pair are read from the package itself.
 */
package com.sj.shijie.ui.personal.mysendredpackage;

import android.content.Context;

import com.alleno.devres.CircleImageView;
import com.library.common.http.Url;
import com.library.common.img.GlideEngine;
import com.lwkandroid.rcvadapter.RcvSingleAdapter;
import com.lwkandroid.rcvadapter.holder.RcvHolder;
import com.sj.shijie.R;
import com.sj.shijie.bean.RedPackage;
import com.sj.shijie.bean.User;

import java.util.List;

public class MySendRedPackageAdapter extends RcvSingleAdapter<RedPackage> {

    public MySendRedPackageAdapter(Context context) {
        super(context, R.layout.item_red_package, null);
    }

    @Override
    public void onBindView(RcvHolder rcvHolder, RedPackage redPackage, int viewType) {
        CircleImageView circleImageView = rcvHolder.findView(R.id.img_user_head);
        GlideEngine.createGlideEngine().loadImage(mContext, Url.baseUrlImg + User.getInstance().getAvatar(), circleImageView, R.drawable.avatar);
        rcvHolder.setTvText(R.id.tv_nick_name, User.getInstance().getNickname());
        rcvHolder.setTvText(R.id.tv_time, redPackage.getCreatetime());
        // Shown as the number, then the price, separated by a slash; for example, 5 and 20 become
        // "5/20".
        rcvHolder.setTvText(R.id.tv_value, redPackage.getNumber() + "/" + redPackage.getPrice());
    }

    /**
     * Page 1 replaces the list; any later page is appended.
     */
    public void refreshDatas(List<RedPackage> datas, int curPage) {
        if (curPage == 1) {
            super.refreshDatas(datas);
        } else {
            addDatas(datas);
        }
    }
}
