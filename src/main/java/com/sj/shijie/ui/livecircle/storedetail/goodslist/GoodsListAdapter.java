/*
 * Binds goods items into list rows showing the image, name and price taken from each item's first
 * kind. It merges loaded pages into the list according to the page number.
 */
package com.sj.shijie.ui.livecircle.storedetail.goodslist;

import android.content.Context;

import com.obrarex.roundimageview.RoundImageView;
import com.library.common.http.Url;
import com.library.common.img.GlideEngine;
import com.lwkandroid.rcvadapter.RcvSingleAdapter;
import com.lwkandroid.rcvadapter.holder.RcvHolder;
import com.sj.shijie.R;
import com.sj.shijie.bean.GoodsItem;

import java.util.List;

public class GoodsListAdapter extends RcvSingleAdapter<GoodsItem> {

    public GoodsListAdapter(Context context) {
        super(context, R.layout.item_goods, null);
    }

    @Override
    public void onBindView(RcvHolder holder, GoodsItem item, int position) {
        // get(0) requires every item to have a non-empty kind list.
        GoodsItem.KindBean kindBean = item.getKind().get(0);
        RoundImageView imageView = holder.findView(R.id.img_goods);
        GlideEngine.createGlideEngine().loadImage(mContext, Url.baseUrlImg + kindBean.getImages(), imageView);
        holder.setTvText(R.id.tv_goods_name, item.getName());
        holder.setTvText(R.id.tv_price, "¥" + kindBean.getShowPrice());
        holder.setTvText(R.id.tv_view_count, "100人看过");
    }

    public void refreshDatas(List<GoodsItem> datas, int curPage) {
        // Page 1 replaces the whole list, as after a refresh, while any later page appends, so
        // page 3 arriving after page 2 adds its items below.
        if (curPage == 1) {
            super.refreshDatas(datas);
        } else {
            addDatas(datas);
        }
    }
}
