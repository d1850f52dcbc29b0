package com.sj.shijie.ui.livecircle;

import android.content.Context;

import com.library.common.http.Url;
import com.library.common.img.GlideEngine;
import com.lwkandroid.rcvadapter.RcvSingleAdapter;
import com.lwkandroid.rcvadapter.holder.RcvHolder;
import com.shehuan.niv.NiceImageView;
import com.sj.shijie.R;
import com.sj.shijie.bean.StoreType;

/**
 * Adapter for the store category grid; one extra trailing cell is added after the data items.
 */
public class StoreTypeAdapter extends RcvSingleAdapter<StoreType> {
    public StoreTypeAdapter(Context context) {
        super(context, R.layout.item_store_type, null);
    }

    @Override
    public int getItemCount() {
        // At most nine categories are shown, plus the trailing "all" entry
        if (getDataSize() > 9) {
            return 10;
        }
        return super.getItemCount() + 1;
    }

    @Override
    public void onBindView(RcvHolder holder, StoreType itemData, int position) {
        // The last shown position is the appended "all" cell. It has no backing item,
        // so it gets a fixed icon and label instead of reading itemData.
        if (holder.getLayoutPosition() == getItemCount() - 1) {
            holder.setImgResource(R.id.img_goods, R.drawable.icon_all);
            holder.setTvText(R.id.tv_name, "全部分类");
            return;
        }
        NiceImageView imageView = (NiceImageView) holder.findView(R.id.img_goods);
        GlideEngine.createGlideEngine().loadImage(mContext, Url.baseUrlImg + itemData.getImage(), imageView);
        holder.setTvText(R.id.tv_name, itemData.getName());
    }
}
