/*
 * Binds one SKU line of a store order: product image, name, spec name, unit price and quantity.
 */
package com.sj.shijie.ui.personal.storeorder.storeorder;

import android.content.Context;

import com.library.common.http.Url;
import com.library.common.img.GlideEngine;
import com.lwkandroid.rcvadapter.RcvSingleAdapter;
import com.lwkandroid.rcvadapter.holder.RcvHolder;
import com.shehuan.niv.NiceImageView;
import com.sj.shijie.R;
import com.sj.shijie.bean.StoreOrder;

import java.util.List;

public class StoreOrderSkuAdapter extends RcvSingleAdapter<StoreOrder.KindBean> {
    public StoreOrderSkuAdapter(Context context, List<StoreOrder.KindBean> datas) {
        super(context, R.layout.item_confirm_order_sku, datas);
    }

    @Override
    public void onBindView(RcvHolder holder, StoreOrder.KindBean itemData, int position) {
        NiceImageView imageView = (NiceImageView) holder.findView(R.id.img_goods);
        // The image field is a path appended to Url.baseUrlImg, so it must be relative to that
        // base.
        GlideEngine.createGlideEngine().loadImage(mContext, Url.baseUrlImg + itemData.getImages(), imageView);
        holder.setTvText(R.id.tv_name, itemData.getP_name());
        holder.setTvText(R.id.tv_guige_name, itemData.getName());
        // Price and quantity are shown as stored, with the currency sign or x in front. Example:
        // price 12.50 and number 2 give ¥12.50 and x2.
        holder.setTvText(R.id.tv_price, "¥" + itemData.getP_price());
        holder.setTvText(R.id.tv_select_count, "x" + itemData.getNumber());
    }
}
