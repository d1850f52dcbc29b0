/*
 * Binds each StoreType to an item_store_type row, loading its image into a rounded image view and
 * writing its name into a text view.
 */
package com.sj.shijie.ui.livecircle.morestoretype;

import android.content.Context;

import com.library.common.http.Url;
import com.library.common.img.GlideEngine;
import com.lwkandroid.rcvadapter.RcvSingleAdapter;
import com.lwkandroid.rcvadapter.holder.RcvHolder;
import com.shehuan.niv.NiceImageView;
import com.sj.shijie.R;
import com.sj.shijie.bean.StoreType;

public class MoreStoreTypeAdapter extends RcvSingleAdapter<StoreType> {


    public MoreStoreTypeAdapter(Context context) {
        // The list starts as null; rows appear only after refreshDatas supplies data.
        super(context, R.layout.item_store_type, null);
    }

    @Override
    public int getItemCount() {
        // Delegates unchanged, so the count is whatever the base adapter holds.
        return super.getItemCount();
    }

    @Override
    public void onBindView(RcvHolder holder, StoreType storeType, int position) {
        NiceImageView img_goods = (NiceImageView) holder.findView(R.id.img_goods);
        // The server path is appended straight to the base image URL with no separator added, so
        // for an image "a.png" the request goes to baseUrlImg followed directly by "a.png".
        GlideEngine.createGlideEngine().loadImage(mContext, Url.baseUrlImg + storeType.getImage(), img_goods);
        holder.setTvText(R.id.tv_name,storeType.getName());
    }


}
