/*
 * Binds one Cart.GuigeBean to each row of the confirm-order list. It shows the spec image loaded
 * from the image base URL, the product and spec names, the shown price, the struck-through
 * original price, and the quantity as "x" plus the number.
 */
package com.sj.shijie.ui.livecircle.confirmorder;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StrikethroughSpan;
import android.widget.TextView;

import com.library.common.http.Url;
import com.library.common.img.GlideEngine;
import com.lwkandroid.rcvadapter.RcvSingleAdapter;
import com.lwkandroid.rcvadapter.holder.RcvHolder;
import com.shehuan.niv.NiceImageView;
import com.sj.shijie.R;
import com.sj.shijie.bean.Cart;

import java.util.List;

public class ConfirmOrderSkuAdapter extends RcvSingleAdapter<Cart.GuigeBean> {

    public ConfirmOrderSkuAdapter(Context context, List<Cart.GuigeBean> list) {
        super(context, R.layout.item_confirm_order_sku, list);
    }

    @Override
    public void onBindView(RcvHolder holder, Cart.GuigeBean bean, int pos) {
        NiceImageView img_goods = holder.findView(R.id.img_goods);
        GlideEngine.createGlideEngine().loadImage(mContext, Url.baseUrlImg + bean.getKind().getImages(), img_goods);
        holder.setTvText(R.id.tv_name, bean.getP_name());
        holder.setTvText(R.id.tv_guige_name, bean.getKind().getName());
        holder.setTvText(R.id.tv_price, "¥" + bean.getKind().getShowPrice());
        /***********设置  原价的格式***********/
        TextView tv_orignal_price = holder.findView(R.id.tv_orignal_price);
        tv_orignal_price.setText("¥" + bean.getKind().getPrice());

        SpannableString spannableString = new SpannableString("¥" + bean.getKind().getPrice());
        StrikethroughSpan span = new StrikethroughSpan();
        // The span ends at price length + 1 so it covers the "¥" prefix plus every price
        // character; for price "99" it runs from index 0 to 3, the whole text. A null price throws
        // here.
        spannableString.setSpan(span, 0, bean.getKind().getPrice().length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        tv_orignal_price.setText(spannableString);

        holder.setTvText(R.id.tv_select_count, "x" + bean.getNumber());
    }
}
