/*
 * Binds flash-sale rows from item_miaosha, taking the image and both prices from the item's first
 * kind: the sale price from getAttrprice and the original price from getPrice. Both prices are
 * built as SpannableStrings so the leading currency sign is drawn at half size. The original price
 * is also struck through.
 */
package com.sj.shijie.ui.livecircle;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.text.style.StrikethroughSpan;
import android.widget.TextView;

import com.obrarex.roundimageview.RoundImageView;
import com.library.common.http.Url;
import com.library.common.img.GlideEngine;
import com.lwkandroid.rcvadapter.RcvSingleAdapter;
import com.lwkandroid.rcvadapter.holder.RcvHolder;
import com.sj.shijie.R;
import com.sj.shijie.bean.GoodsItem;

import java.util.List;

public class GoodsActivityAdapter extends RcvSingleAdapter<GoodsItem> {


    public GoodsActivityAdapter(Context context) {
        super(context, R.layout.item_miaosha, null);
    }

    @Override
    public void onBindView(RcvHolder holder, GoodsItem goodsItem, int position) {

        RoundImageView imageView = (RoundImageView) holder.findView(R.id.img_goods);
        GlideEngine.createGlideEngine().loadImage(mContext, Url.baseUrlImg+goodsItem.getKind().get(0).getImages(), imageView);

        holder.setTvText(R.id.tv_goods_name, goodsItem.getName());

        TextView tvPrice = (TextView) holder.findView(R.id.tv_price);
        // The span runs from index 0 to 1, so it covers only the ¥ sign. RelativeSizeSpan(0.5f)
        // draws that sign at half the TextView's size, so "¥12.5" shows a small ¥ before a
        // full-size 12.5.
        SpannableString spannableString=new SpannableString("¥"+goodsItem.getKind().get(0).getAttrprice());
        RelativeSizeSpan sizeSpan=new RelativeSizeSpan(0.5f);
        spannableString.setSpan(sizeSpan,0,1,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvPrice.setText(spannableString);


        // Original price: smaller currency sign and struck through
        TextView tvOriginPrice = (TextView) holder.findView(R.id.tv_orignal_price);
        SpannableString spannableString2=new SpannableString("¥"+goodsItem.getKind().get(0).getPrice());
        RelativeSizeSpan sizeSpan2=new RelativeSizeSpan(0.5f);
        StrikethroughSpan strikethroughSpan=new StrikethroughSpan();
        spannableString2.setSpan(sizeSpan2,0,1,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The end index is the price length plus one for the ¥ prefix, so the strike covers the
        // whole text. For "99.00", the text "¥99.00" has length 6 and the span runs from 0 to 6.
        // getPrice must not be null here, or length() throws.
        spannableString2.setSpan(strikethroughSpan,0,goodsItem.getKind().get(0).getPrice().length()+1,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvOriginPrice.setText(spannableString2);



    }

    public void refreshDatas(List<GoodsItem> source, int totalNum) {
        if (totalNum == 1)
            super.refreshDatas(source);
        else
            addDatas(source);
    }

}
