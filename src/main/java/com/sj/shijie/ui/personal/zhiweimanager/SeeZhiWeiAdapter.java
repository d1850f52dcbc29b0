/*
 * Binds each ZhiWei posted position to an item_see_zhao_pin card and wires two buttons on it. The
 * open/close button changes nothing itself: it posts an OnZhiWeiStartOrShut event with the
 * position's id and current status, which ZhiWeiManagerActivity handles with a confirm dialog. The
 * résumé button starts ReceiveJianLiActivity with the position id as "zhiweiId". refreshDatas
 * replaces the list for page 1 and appends for later pages.
 */
package com.sj.shijie.ui.personal.zhiweimanager;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.library.common.http.Url;
import com.library.common.img.GlideEngine;
import com.lwkandroid.rcvadapter.RcvSingleAdapter;
import com.lwkandroid.rcvadapter.holder.RcvHolder;
import com.shehuan.niv.NiceImageView;
import com.sj.shijie.R;
import com.sj.shijie.bean.EventItemManager;
import com.sj.shijie.bean.ZhiWei;
import com.sj.shijie.ui.personal.receivejianli.ReceiveJianLiActivity;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SeeZhiWeiAdapter extends RcvSingleAdapter<ZhiWei> {
    public SeeZhiWeiAdapter(Context context) {
        super(context, R.layout.item_see_zhao_pin, null);
    }

    @Override
    public void onBindView(RcvHolder holder, final ZhiWei itemData, int position) {
        NiceImageView picImageView = holder.findView(R.id.img_head);
        GlideEngine.createGlideEngine().loadImage(mContext,Url.baseUrlImg +itemData.getAvatar(),picImageView,R.drawable.avatar);
        holder.setTvText(R.id.tv_name, itemData.getJob_name());
        holder.setTvText(R.id.tv_ex, itemData.getJob_years());
        holder.setTvText(R.id.tv_xl, itemData.getEducational());
        // An empty or null salary shows the fixed text 面谈; otherwise salary and settlement are
        // joined, so X and Y show as "X/Y".
        holder.setTvText(R.id.tv_xz, TextUtils.isEmpty(itemData.getSalary()) ? "面谈" : itemData.getSalary() + "/" + itemData.getSalary_settlement());
        holder.setTvText(R.id.tv_address, itemData.getAddress());
        holder.setTvText(R.id.tv_time, itemData.getCreatetime());

        // Status "normal" shows the close label; every other status, null included, shows the open
        // label.
        holder.setTvText(R.id.tv_start, TextUtils.equals("normal", itemData.getStatus()) ? "关闭招聘" : "开启招聘");

        holder.setClickListener(R.id.tv_start, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The event carries the status as bound. The receiver and presenter flip it, so
                // this must be the current value.
                EventBus.getDefault().post(new EventItemManager.OnZhiWeiStartOrShut(itemData.getId(), itemData.getStatus()));
            }
        });
        holder.setClickListener(R.id.tv_see_jinali, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, ReceiveJianLiActivity.class);
                intent.putExtra("zhiweiId", itemData.getId());
                mContext.startActivity(intent);
            }
        });
    }

    public void refreshDatas(List<ZhiWei> zhiWeiList, int curPage) {
        if (curPage == 1)
            super.refreshDatas(zhiWeiList);
        else
            super.addDatas(zhiWeiList);
    }
}
