/*
 * Binds StoreDetailInfo rows to the store item layout: image, name, description, address and
 * distance. It also lets the list screen replace or extend its rows by page number.
 */
package com.sj.shijie.ui.livecircle.storelist;

import android.content.Context;

import com.obrarex.roundimageview.RoundImageView;
import com.library.common.http.Url;
import com.library.common.img.GlideEngine;
import com.library.common.utils.NumUtils;
import com.lwkandroid.rcvadapter.RcvSingleAdapter;
import com.lwkandroid.rcvadapter.holder.RcvHolder;
import com.sj.shijie.R;
import com.sj.shijie.bean.StoreDetailInfo;

import java.util.List;

public class StoreListAdapter extends RcvSingleAdapter<StoreDetailInfo> {

    public StoreListAdapter(Context context) {
        // Starts with no data. Rows arrive only through refreshDatas.
        super(context, R.layout.item_store, null);
    }

    @Override
    public void onBindView(RcvHolder holder, StoreDetailInfo data, int position) {
        RoundImageView imgStore = (RoundImageView)holder.findView(R.id.img_store);

        // The image value from the data is appended to the shared image base URL before it is
        // loaded.
        GlideEngine.createGlideEngine().loadImage(mContext, Url.baseUrlImg + data.getImage(), imgStore);
        holder.setTvText(R.id.tv_store_name, data.getMerchant_name());
        holder.setTvText(R.id.tv_store_des, data.getDescription());
        // City and address are joined with no separator between them.
        holder.setTvText(R.id.tv_store_address, data.getCity() + data.getAddress());
        // The distance is formatted by NumUtils.saveTwo and followed by the metre unit text.
        holder.setTvText(R.id.tv_store_distance, NumUtils.saveTwo(data.getJuli()) + "米");
    }

    /**
     * Page 1 replaces the whole list and any other page appends to it. For example, with the
     * presenter's limit of 10, page 2's ten rows follow the ten rows of page 1.
     */
    public void refreshDatas(List<StoreDetailInfo> newDatas, int page) {
        if (page == 1) {
            super.refreshDatas(newDatas);
        } else {
            addDatas(newDatas);
        }
    }
}
