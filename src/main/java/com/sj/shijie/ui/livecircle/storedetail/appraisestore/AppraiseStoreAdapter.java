/*
 * Shows a store's reviews as a list, where each row gets an avatar, nickname, time, star rating,
 * text and a nested list of pictures. Tapping a picture opens a full-screen preview of all that
 * review's pictures, starting at the tapped one. refreshDatas replaces the rows on page 1 and
 * appends them on later pages, so callers page by passing the page index.
 */
package com.sj.shijie.ui.livecircle.storedetail.appraisestore;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.RatingBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.alleno.devres.CircleImageView;
import com.library.common.http.Url;
import com.library.common.img.GlideEngine;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.lwkandroid.rcvadapter.RcvSingleAdapter;
import com.lwkandroid.rcvadapter.holder.RcvHolder;
import com.lwkandroid.rcvadapter.listener.RcvItemViewClickListener;
import com.sj.shijie.R;
import com.sj.shijie.bean.Appraise;
import com.sj.shijie.bean.ImgShowAdapter;
import com.sj.shijie.bean.UpImg;

import java.util.ArrayList;
import java.util.List;

public class AppraiseStoreAdapter extends RcvSingleAdapter<Appraise> {


    public AppraiseStoreAdapter(Context context) {
        // Starts with no data; rows arrive through refreshDatas.
        super(context, R.layout.item_appraise_store, null);
    }

    @Override
    public void onBindView(RcvHolder rcvHolder, Appraise appraise, int i) {
        CircleImageView circleImageView = (CircleImageView) rcvHolder.findView(R.id.img_head);
        // The avatar field holds a path that is appended to Url.baseUrlImg to form the image URL.
        GlideEngine.createGlideEngine().loadImage(mContext, Url.baseUrlImg + appraise.getAvatar(), circleImageView, R.drawable.avatar);
        rcvHolder.setTvText(R.id.tv_nick_name, appraise.getNickname());
        rcvHolder.setTvText(R.id.tv_time, appraise.getCreatetime());
        RatingBar ratingBar = (RatingBar) rcvHolder.findView(R.id.rb_level);
        // Uses the same height sizing as the review screen, but this rating bar sits in a
        // ConstraintLayout, so the cast differs.
        Drawable bitmap = mContext.getDrawable(R.drawable.ratingbar_full);
        Bitmap btp = Bitmap.createBitmap(bitmap.getIntrinsicWidth(), bitmap.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        int height = btp.getHeight();
        if (height != 0) {
            //设置RatingBar的高度
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) ratingBar.getLayoutParams();
            layoutParams.height = height;
            ratingBar.setLayoutParams(layoutParams);
        }
        ratingBar.setRating(appraise.getStar());
        rcvHolder.setTvText(R.id.tv_content,appraise.getContent());
        RecyclerView recyclerView=(RecyclerView)rcvHolder.findView(R.id.recycler_view_img);
        // A new image adapter is made on each bind, so a recycled row never shows the previous
        // review's pictures.
        ImgShowAdapter imgShowAdapter=new ImgShowAdapter(rcvHolder.getContext(),appraise.getImageList());
        imgShowAdapter.setOnItemClickListener(new RcvItemViewClickListener<UpImg>() {
            @Override
            public void onItemViewClicked(RcvHolder holder, UpImg item, int position) {
                // The preview needs LocalMedia, so each image's full path is copied into one, and
                // the list is rebuilt on each tap from the adapter's current data.
                List<LocalMedia> list=new ArrayList<>();
                List<UpImg> mlist=imgShowAdapter.getDatas();
                for(UpImg img:mlist){
                    LocalMedia localMedia=new LocalMedia();
                    localMedia.setPath(img.getWholePic_path());
                    list.add(localMedia);
                }
                PictureSelector.create((Activity) holder.getContext())
                        .themeStyle(R.style.picture_default_style)
                        .isNotPreviewDownload(true)// 预览图片长按是否可以下载
                        .loadImageEngine(GlideEngine.createGlideEngine())
                        .openExternalPreview(holder.getLayoutPosition(), list);
            }
        });
        recyclerView.setAdapter(imgShowAdapter);
    }

    public void refreshDatas(List<Appraise> datas, int pageIndex) {
        // For example, with 10 rows shown, page 1 leaves only the new 10 rows and page 2 leaves
        // 20.
        if (pageIndex == 1) {
            super.refreshDatas(datas);
        } else {
            addDatas(datas);
        }
    }
}
