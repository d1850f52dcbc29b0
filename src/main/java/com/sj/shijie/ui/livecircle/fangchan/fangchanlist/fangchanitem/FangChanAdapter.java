/*
 * Binds each FangChan listing to one item_fang_chan row: first picture, name, area and layout,
 * fitment and deposit, and a price. refreshDatas lets the list replace rows on page 1 and append
 * later pages.
 */
package com.sj.shijie.ui.livecircle.fangchan.fangchanlist.fangchanitem;

import android.content.Context;
import android.widget.ImageView;

import com.library.common.http.Url;
import com.library.common.img.GlideEngine;
import com.lwkandroid.rcvadapter.RcvSingleAdapter;
import com.lwkandroid.rcvadapter.holder.RcvHolder;
import com.sj.shijie.R;
import com.sj.shijie.bean.FangChan;

import java.util.List;

public class FangChanAdapter extends RcvSingleAdapter<FangChan> {

    public FangChanAdapter(Context mContext) {
        super(mContext, R.layout.item_fang_chan, null);
    }

    @Override
    public void onBindView(RcvHolder holder, FangChan fangChan, int position) {
        ImageView img_fc= (ImageView) holder.findView(R.id.img_fc);
        // Only the first comma-separated path is loaded; e.g. "a.jpg,b.jpg" loads
        // baseUrlImg+"a.jpg", with avatar as the placeholder.
        GlideEngine.createGlideEngine().loadImage(mContext, Url.baseUrlImg+fangChan.getPic_paths().split(",")[0],img_fc, R.drawable.avatar);
        holder.setTvText(R.id.tv_name,fangChan.getEstate_name());
        holder.setTvText(R.id.tv_sp,fangChan.getAcreage()+"㎡ | "+fangChan.getHouse_type());
        holder.setTvText(R.id.tv_other,fangChan.getFitment()+"  "+fangChan.getRent_deposit());
        // Type 1 shows monthly rent, e.g. "1200元/月"; any other type shows the total in 万元.
        holder.setTvText(R.id.tv_price,fangChan.getType() == 1 ? fangChan.getRent()+"元/月" : fangChan.getAllmoney()+"万元");

    }

    /**
     * Page 1 replaces all rows; any later page is appended.
     */
    public void refreshDatas(List<FangChan> newDatas, int curPage) {
        if(curPage == 1){
            super.refreshDatas(newDatas);
        }else {
            addDatas(newDatas);
        }
    }
}
