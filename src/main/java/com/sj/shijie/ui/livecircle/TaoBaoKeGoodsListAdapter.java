/*
 * Fills item_goods_taobaoke rows from TaoBaoGoodsItem data. It makes the picture URL usable, shows
 * "[]" descriptions as blank, prefixes the price with a currency sign and hides the coupon tag
 * when the amount is "0". refreshDatas either replaces the list or appends to it.
 */
package com.sj.shijie.ui.livecircle;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.obrarex.roundimageview.RoundImageView;
import com.library.common.img.GlideEngine;
import com.lwkandroid.rcvadapter.RcvSingleAdapter;
import com.lwkandroid.rcvadapter.holder.RcvHolder;
import com.sj.shijie.R;
import com.sj.shijie.bean.TaoBaoGoodsItem;

import java.util.List;

public class TaoBaoKeGoodsListAdapter extends RcvSingleAdapter<TaoBaoGoodsItem> {

    public TaoBaoKeGoodsListAdapter(Context context) {
        // Starts with no data; rows arrive through refreshDatas.
        super(context, R.layout.item_goods_taobaoke, null);
    }

    @Override
    public void onBindView(RcvHolder rcvHolder, TaoBaoGoodsItem data, int i) {
        RoundImageView img_goods = (RoundImageView) rcvHolder.findView(R.id.img_goods);
        // A URL that does not contain "http" is treated as scheme-relative and gets "https:"
        // prepended, so a value starting with "//" turns into an https address.
        GlideEngine.createGlideEngine().loadImage(mContext, data.getPict_url().contains("http") ? data.getPict_url() : "https:" + data.getPict_url(), img_goods);
        rcvHolder.setTvText(R.id.tv_goods_name, data.getTitle());
        rcvHolder.setTvText(R.id.tv_goods_recommended_words, TextUtils.equals("[]", data.getItem_description()) ? "" : data.getItem_description());
        rcvHolder.setTvText(R.id.tv_price, "¥" + data.getReserve_price());
        // The coupon amount is compared with the exact string "0", so a value such as "0.00" still
        // shows the tag.
        rcvHolder.setVisibility(R.id.tv_ticket, TextUtils.equals("0", data.getCoupon_amount()) ? View.GONE : View.VISIBLE);
        rcvHolder.setTvText(R.id.tv_ticket, data.getCoupon_amount() + "元券");
    }

    /**
     * Mode 1 replaces the whole list; any other value appends the new items after the existing
     * ones.
     */
    public void refreshDatas(List<TaoBaoGoodsItem> mData, int mRefreshMode) {

        if (mRefreshMode == 1) {
            super.refreshDatas(mData);
        } else {
            addDatas(mData);
        }

    }
}
