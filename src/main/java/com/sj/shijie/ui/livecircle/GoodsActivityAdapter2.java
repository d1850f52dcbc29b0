/*
 * Binds goods rows from item_goods2, showing the first kind's image, the item's name and a single
 * price. It shares the page-aware refreshDatas used by the other goods adapters.
 */
package com.sj.shijie.ui.livecircle;

import android.content.Context;
import android.text.TextUtils;

import com.obrarex.roundimageview.RoundImageView;
import com.library.common.http.Url;
import com.library.common.img.GlideEngine;
import com.lwkandroid.rcvadapter.RcvSingleAdapter;
import com.lwkandroid.rcvadapter.holder.RcvHolder;
import com.sj.shijie.R;
import com.sj.shijie.bean.GoodsItem;

import java.util.List;

public class GoodsActivityAdapter2 extends RcvSingleAdapter<GoodsItem> {


    public GoodsActivityAdapter2(Context context) {
        super(context, R.layout.item_goods2, null);
    }

    @Override
    public void onBindView(RcvHolder holder, GoodsItem goodsItem, int position) {
        GoodsItem.KindBean kindBean = goodsItem.getKind().get(0);
        RoundImageView imageView = (RoundImageView) holder.findView(R.id.img_goods);
        GlideEngine.createGlideEngine().loadImage(mContext,Url.baseUrlImg+kindBean.getImages(), imageView);

        holder.setTvText(R.id.tv_goods_name, goodsItem.getName());

        // TextUtils.isEmpty treats null and "" alike, so the attribute price is shown when set and
        // the kind's plain price otherwise. With attrprice "" and price "30", the row shows "¥30".
        holder.setTvText(R.id.tv_price, "¥" + (TextUtils.isEmpty(kindBean.getAttrprice())?kindBean.getPrice():kindBean.getAttrprice()));

        holder.setTvText(R.id.tv_view_count, "100人看过");
    }

    /**
     * A second argument of 1 clears the list and replaces it; any other value appends.
     */
    public void refreshDatas(List<GoodsItem> source, int totalNum) {
        if (totalNum == 1)
            super.refreshDatas(source);
        else
            addDatas(source);
    }

}
