/*
 * Draws each received red package as a row with avatar, name, time and amount. It also merges
 * pages into its list, replacing the rows for page 1 and appending for later pages.
 */
package com.sj.shijie.ui.personal.mygetredpackage;

import android.content.Context;
import android.text.TextUtils;

import com.alleno.devres.CircleImageView;
import com.library.common.http.Url;
import com.library.common.img.GlideEngine;
import com.lwkandroid.rcvadapter.RcvSingleAdapter;
import com.lwkandroid.rcvadapter.holder.RcvHolder;
import com.sj.shijie.R;
import com.sj.shijie.bean.RedPackage;

import java.util.List;

public class MyGetRedPackageAdapter extends RcvSingleAdapter<RedPackage> {

    public MyGetRedPackageAdapter(Context context) {
        // Starts with no data; rows arrive through refreshDatas.
        super(context, R.layout.item_red_package, null);
    }

    @Override
    public void onBindView(RcvHolder holder, RedPackage data, int pos) {
        CircleImageView imgHead = holder.findView(R.id.img_user_head);
        // An empty apply_id selects the user's avatar and nick name; otherwise the merchant's
        // avatar and name are shown. The avatar drawable is passed as the default image.
        GlideEngine.createGlideEngine().loadImage(mContext, Url.baseUrlImg +
                        (TextUtils.isEmpty(data.getApply_id()) ?
                                data.getAvatar() :
                                data.getMerchant_avatar()),
                imgHead, R.drawable.avatar);
        holder.setTvText(R.id.tv_nick_name, TextUtils.isEmpty(data.getApply_id()) ?
                data.getNick_name() :
                data.getMerchant());

        holder.setTvText(R.id.tv_time, data.getCreatetime());
        // The amount is prefixed with a plus sign, so an ad price of 5 shows as "+5".
        holder.setTvText(R.id.tv_value, "+" + data.getAd_price());
    }

    /**
     * Page 1 replaces the list and any other page appends. For example, a refresh returning 10
     * items leaves 10 rows, and a page 2 of 4 items then makes 14.
     */
    public void refreshDatas(List<RedPackage> datas, int curPage) {
        if(curPage == 1){
            super.refreshDatas(datas);
        }else{
            addDatas(datas);
        }
    }
}
