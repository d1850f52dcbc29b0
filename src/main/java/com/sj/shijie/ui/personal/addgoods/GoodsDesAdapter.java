/*
 * Displays the description entries, starting with no data: entries with conType 0 are shown as
 * text, and other entries load an image from the image server.
 */
package com.sj.shijie.ui.personal.addgoods;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.library.common.http.Url;
import com.library.common.img.GlideEngine;
import com.lwkandroid.rcvadapter.RcvSingleAdapter;
import com.lwkandroid.rcvadapter.holder.RcvHolder;
import com.sj.shijie.R;
import com.sj.shijie.bean.GoodsDes;

public class GoodsDesAdapter extends RcvSingleAdapter<GoodsDes> {

    public GoodsDesAdapter(Context context) {
        super(context, R.layout.item_red_package_detail_img,null);
    }

    @Override
    public void onBindView(RcvHolder holder, GoodsDes goodsDes, int position) {
        // conType 0 shows only the text view, and 1 shows only the image view.
        holder.setVisibility(R.id.tv_text,goodsDes.getConType()==0?View.VISIBLE:View.GONE);
        holder.setVisibility(R.id.img,goodsDes.getConType()==1?View.VISIBLE:View.GONE);
        if (goodsDes.getConType()==0){
            holder.setTvText(R.id.tv_text,goodsDes.getContent());
        }else {
            ImageView img = holder.findView(R.id.img);
            // The content is a path relative to Url.baseUrlImg, so the prefix is added before
            // loading.
            GlideEngine.createGlideEngine().loadImageByRadio(mContext, Url.baseUrlImg+goodsDes.getContent(), img);
        }

    }
}
