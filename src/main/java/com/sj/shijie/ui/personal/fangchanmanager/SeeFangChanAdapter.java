/*
 * Binds each property listing to a row and turns the row's status button into an event. Tapping
 * the button posts OnZhiWeiStartOrShut with the listing's id and current status, for
 * FangChanManagerActivity to confirm and send. refreshDatas takes a page number: page 1 replaces
 * the rows and later pages append to them.
 */
package com.sj.shijie.ui.personal.fangchanmanager;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.library.common.http.Url;
import com.library.common.img.GlideEngine;
import com.lwkandroid.rcvadapter.RcvSingleAdapter;
import com.lwkandroid.rcvadapter.holder.RcvHolder;
import com.sj.shijie.R;
import com.sj.shijie.bean.EventItemManager;
import com.sj.shijie.bean.FangChan;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SeeFangChanAdapter extends RcvSingleAdapter<FangChan> {

    public SeeFangChanAdapter(Context context) {
        // Starts with no data; rows arrive through refreshDatas.
        super(context, R.layout.item_see_fang_chan, null);
    }

    @Override
    public void onBindView(RcvHolder holder, FangChan itemData, int position) {
        ImageView imgFc = holder.findView(R.id.img_fc);
        // Only the first of the comma-separated picture paths is shown, so "a.jpg,b.jpg" loads
        // Url.baseUrlImg + "a.jpg".
        GlideEngine.createGlideEngine().loadImage(mContext, Url.baseUrlImg + itemData.getPic_paths().split(",")[0], imgFc,R.drawable.avatar);
        holder.setTvText(R.id.tv_name, itemData.getEstate_name());
        holder.setTvText(R.id.tv_sp, itemData.getAcreage() + "㎡ | " + itemData.getHouse_type());
        holder.setTvText(R.id.tv_other, itemData.getFitment() + "  " + itemData.getRent_deposit());
        // Type 1 listings show the monthly rent in 元/月; any other type shows the total price in
        // 万元.
        holder.setTvText(R.id.tv_price, itemData.getType() == 1 ? itemData.getRent() + "元/月" : itemData.getAllmoney() + "万元");
        holder.setTvText(R.id.tv_up, TextUtils.equals("normal", itemData.getStatus()) ? "下架" : "上架");
        holder.setClickListener(R.id.tv_up, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Posts the status as it was bound; the activity's confirmation dialog and the
                // presenter's flip both read this value.
                EventBus.getDefault().post(new EventItemManager.OnZhiWeiStartOrShut(itemData.getId(), itemData.getStatus()));
            }
        });
    }

    public void refreshDatas(List<FangChan> mDatas, int curPage) {
        // Page 1 replaces the rows, so a refresh or a reload after a toggle clears old entries;
        // any other page is appended.
        if (curPage == 1) {
            super.refreshDatas(mDatas);
        } else {
            addDatas(mDatas);
        }
    }
}
