/*
 * Binds DynamicAppraise entries into item_dynamic_appraise rows showing the avatar, nickname,
 * content and creation time. refreshDatas replaces or appends the list depending on the page
 * number.
 */
package com.sj.shijie.ui.information.informationdetail;

import android.content.Context;

import com.library.common.http.Url;
import com.library.common.img.GlideEngine;
import com.lwkandroid.rcvadapter.RcvSingleAdapter;
import com.lwkandroid.rcvadapter.holder.RcvHolder;
import com.shehuan.niv.NiceImageView;
import com.sj.shijie.R;
import com.sj.shijie.bean.DynamicAppraise;

import java.util.List;

public class InformationAppraiseAdapter extends RcvSingleAdapter<DynamicAppraise> {

    public InformationAppraiseAdapter(Context context) {
        // The adapter starts with no data; rows appear only after refreshDatas or addDatas
        // supplies them.
        super(context, R.layout.item_dynamic_appraise,null);
    }

    @Override
    public void onBindView(RcvHolder rcvHolder, DynamicAppraise dynamicAppraise, int i) {
        NiceImageView nicImgHead = (NiceImageView) rcvHolder.findView(R.id.img_head);
        // The avatar value is appended directly to Url.baseUrlImg, so it has to be a path relative
        // to that base.
        GlideEngine.createGlideEngine().loadImage(mContext, Url.baseUrlImg+dynamicAppraise.getAvatar(), nicImgHead);

        rcvHolder.setTvText(R.id.tv_nick_name,dynamicAppraise.getNickname());
        rcvHolder.setTvText(R.id.tv_content,dynamicAppraise.getContent());
        rcvHolder.setTvText(R.id.tv_time,dynamicAppraise.getCreatetime());
    }

    public void refreshDatas(List<DynamicAppraise> list, int mPageNumber) {
        // Page 1 replaces the whole list, and any other page number appends. For example, page 2
        // adds its items after page 1's, with no check that the pages arrive in order.
        if (mPageNumber == 1) {
            super.refreshDatas(list);
        } else {
            addDatas(list);
        }
    }
}
