/*
 * Binds each goods line of an order detail into the confirm-order item layout: the image from the
 * image base URL plus the line's path, then the name, spec name, price and the quantity as "x"
 * plus the number.
 */
package com.sj.shijie.ui.personal.storeorder.storeorderdetail;

import android.content.Context;

import com.library.common.http.Url;
import com.library.common.img.GlideEngine;
import com.lwkandroid.rcvadapter.RcvSingleAdapter;
import com.lwkandroid.rcvadapter.holder.RcvHolder;
import com.shehuan.niv.NiceImageView;
import com.sj.shijie.R;
import com.sj.shijie.bean.OrderDetail;

import java.util.List;

/**
 * The goods lines of one order's detail (buyer's and seller's detail screens).
 */
public class OrderDetailSkuAdapter extends RcvSingleAdapter<OrderDetail.KindBean> {
    public OrderDetailSkuAdapter(Context context, List<OrderDetail.KindBean> datas) {
        super(context, R.layout.item_confirm_order_sku, datas);
    }

    @Override
    public void onBindView(RcvHolder holder, OrderDetail.KindBean itemData, int position) {
        NiceImageView imageView = (NiceImageView) holder.findView(R.id.img_goods);
        // An images value of "a.jpg" loads Url.baseUrlImg followed by "a.jpg"; a null path would
        // be joined as the text "null".
        GlideEngine.createGlideEngine().loadImage(mContext, Url.baseUrlImg + itemData.getImages(), imageView);
        holder.setTvText(R.id.tv_name, itemData.getP_name());
        holder.setTvText(R.id.tv_guige_name, itemData.getK_name());
        holder.setTvText(R.id.tv_price, "¥" + itemData.getPrice());
        // The original-price field of the shared layout is always cleared here.
        holder.setTvText(R.id.tv_orignal_price, "");
        holder.setTvText(R.id.tv_select_count, "x" + itemData.getNumber());
    }
}
