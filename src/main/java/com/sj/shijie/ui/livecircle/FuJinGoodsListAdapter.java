/*
 * Binds nearby-goods items into the item_goods3 row. The item's first kind supplies the image and
 * price, and the item itself supplies the name. Pages either replace the list or extend it through
 * refreshDatas.
 */
package com.sj.shijie.ui.livecircle;

import android.content.Context;

import com.obrarex.roundimageview.RoundImageView;
import com.library.common.http.Url;
import com.library.common.img.GlideEngine;
import com.lwkandroid.rcvadapter.RcvSingleAdapter;
import com.lwkandroid.rcvadapter.holder.RcvHolder;
import com.sj.shijie.R;
import com.sj.shijie.bean.GoodsItem;

import java.util.List;

public class FuJinGoodsListAdapter extends RcvSingleAdapter<GoodsItem> {


    public FuJinGoodsListAdapter(Context context) {
        super(context, R.layout.item_goods3, null);
    }

    @Override
    public void onBindView(RcvHolder holder, GoodsItem goodsItem, int position) {
        // Every item must carry at least one kind; an empty kind list throws
        // IndexOutOfBoundsException here.
        GoodsItem.KindBean goodsItem1 = goodsItem.getKind().get(0);
        RoundImageView imageView = (RoundImageView) holder.findView(R.id.img_goods);
        // The kind's image path is appended to Url.baseUrlImg to form the address that GlideEngine
        // loads into the rounded view.
        GlideEngine.createGlideEngine().loadImage(mContext,Url.baseUrlImg+goodsItem1.getImages(), imageView);

        holder.setTvText(R.id.tv_goods_name, goodsItem.getName());

        holder.setTvText(R.id.tv_price, "¥" + goodsItem1.getShowPrice());

        holder.setTvText(R.id.tv_view_count, "100人看过");
    }

    // Page 1 replaces the list, later pages append to it
    public void refreshDatas(List<GoodsItem> source, int totalNum) {
        if (totalNum == 1)
            super.refreshDatas(source);
        else
            addDatas(source);
    }

}
