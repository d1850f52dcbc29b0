/*
 * Binds flash-sale goods into the item_goods3 row, taking the image and sale price from the item's
 * first kind. The fragment's flash-sale strip uses this adapter.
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

public class MiaoShaGoodsListAdapter extends RcvSingleAdapter<GoodsItem> {


    public MiaoShaGoodsListAdapter(Context context) {
        super(context, R.layout.item_goods3, null);
    }

    @Override
    public void onBindView(RcvHolder holder, GoodsItem goodsItem, int position) {
        // The kind list must not be empty; its first entry supplies both the image and the price.
        GoodsItem.KindBean kindBean = goodsItem.getKind().get(0);

        RoundImageView imageView = (RoundImageView) holder.findView(R.id.img_goods);
        GlideEngine.createGlideEngine().loadImage(mContext,Url.baseUrlImg+kindBean.getImages(), imageView);

        holder.setTvText(R.id.tv_goods_name, goodsItem.getName());

        holder.setTvText(R.id.tv_price, "¥" + kindBean.getAttrprice());

        holder.setTvText(R.id.tv_view_count, "100人看过");
    }

    /**
     * A second argument of 1 replaces the data, and any other value appends. The fragment calls
     * the inherited one-argument refreshDatas instead.
     */
    public void refreshDatas(List<GoodsItem> source, int totalNum) {
        if (totalNum == 1)
            super.refreshDatas(source);
        else
            addDatas(source);
    }

}
