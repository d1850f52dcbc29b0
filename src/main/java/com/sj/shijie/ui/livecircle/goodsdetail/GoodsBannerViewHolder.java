/*
 * Builds each banner page as a new ImageView that fills its parent and is stretched with FIT_XY,
 * then loads the page's data into it through Glide. The data is cast to String and used as the
 * image address as is, so any other type throws ClassCastException.
 */
package com.sj.shijie.ui.livecircle.goodsdetail;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.library.common.img.GlideEngine;
import com.ms.banner.holder.BannerViewHolder;

public class GoodsBannerViewHolder implements BannerViewHolder<Object> {

    @Override
    public View createView(Context context, int position,Object data) {

        ImageView imageView = new ImageView(context);
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        imageView.setLayoutParams(lp);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        GlideEngine.createGlideEngine().loadImage(context, (String) data, imageView);
        return imageView;
    }
}
