/*
 * Binds goods items into item_goods2 rows, taking each row's image and price from the item's first
 * kind. Callers can either replace the whole list or append a page to it.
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

public class TuiJianGoodsListAdapter extends RcvSingleAdapter<GoodsItem> {
    public TuiJianGoodsListAdapter(Context context) {
        super(context, R.layout.item_goods2, null);
    }

    @Override
    public void onBindView(RcvHolder holder, GoodsItem itemData, int position) {
        // Only the first kind is read, so each item needs a non-empty kind list.
        GoodsItem.KindBean kindBean = itemData.getKind().get(0);
        RoundImageView imageView = (RoundImageView) holder.findView(R.id.img_goods);
        GlideEngine.createGlideEngine().loadImage(mContext, Url.baseUrlImg + kindBean.getImages(), imageView);

        holder.setTvText(R.id.tv_goods_name, itemData.getName());
        holder.setTvText(R.id.tv_price, "¥" + kindBean.getShowPrice());
        holder.setTvText(R.id.tv_view_count, "100人看过");
    }


    /**
     * Type 1 replaces all rows; any other type appends newDatas after the existing rows.
     */
    public void refreshDatas(List<GoodsItem> newDatas, int type) {
        if (type == 1) {
            super.refreshDatas(newDatas);
        } else {
            addDatas(newDatas);
        }
    }
}
