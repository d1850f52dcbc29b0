/*
 * Binds merchant rows from item_tj_business, showing only an image and the merchant name from each
 * StoreDetailInfo. It adds no paging helper.
 */
package com.sj.shijie.ui.livecircle;

import android.content.Context;

import com.obrarex.roundimageview.RoundImageView;
import com.library.common.http.Url;
import com.library.common.img.GlideEngine;
import com.lwkandroid.rcvadapter.RcvSingleAdapter;
import com.lwkandroid.rcvadapter.holder.RcvHolder;
import com.sj.shijie.R;
import com.sj.shijie.bean.StoreDetailInfo;

public class StoreRecommendAdapter extends RcvSingleAdapter<StoreDetailInfo> {


    public StoreRecommendAdapter(Context context) {
        super(context, R.layout.item_tj_business, null);
    }

    @Override
    public void onBindView(RcvHolder holder, StoreDetailInfo storeDetail, int position) {

        RoundImageView imageView = (RoundImageView) holder.findView(R.id.img_goods);
        // The store image path is joined to Url.baseUrlImg and loaded into the rounded view with
        // id img_goods, the same id the goods rows use.
        GlideEngine.createGlideEngine().loadImage(mContext, Url.baseUrlImg+storeDetail.getImage(), imageView);

        holder.setTvText(R.id.tv_name, storeDetail.getMerchant_name());

    }
}
