/*
 * Renders a Dynamic with typedata 2 and flagdata 1 as a text post with a nested image grid. Each
 * bind builds a fresh ImgShowAdapter over the item's image list, and tapping an image opens a
 * full-screen preview of all the row's images. Counts, time and the like and collect taps work as
 * in ArticalAdapter, posting OnHandleZX events for the fragment to handle.
 */
package com.sj.shijie.ui.information.informationitem;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.library.common.img.GlideEngine;
import com.library.common.utils.TimeUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.lwkandroid.rcvadapter.base.RcvBaseItemView;
import com.lwkandroid.rcvadapter.holder.RcvHolder;
import com.lwkandroid.rcvadapter.listener.RcvItemViewClickListener;
import com.sj.shijie.R;
import com.sj.shijie.bean.Constant;
import com.sj.shijie.bean.Dynamic;
import com.sj.shijie.bean.EventItemManager;
import com.sj.shijie.bean.ImgShowAdapter;
import com.sj.shijie.bean.UpImg;

import java.util.ArrayList;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;

public class ImgDynamicAdapter extends RcvBaseItemView<Dynamic> {

    @Override
    public boolean isForViewType(Dynamic item, int position) {
        return  item.getTypedata() == 2 && item.getFlagdata() == 1;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_dynamic_img;
    }

    @Override
    public void onBindView(RcvHolder holder, Dynamic item, int position) {
        // The title view is filled from content here, unlike the article row, which uses getTitle.
        holder.setTvText(R.id.tv_zx_title, item.getContent());
        RecyclerView recyclerView = holder.findView(R.id.recycler_view_img);
        // A new inner adapter is made on every bind, so a recycled row never keeps the previous
        // item's images.
        ImgShowAdapter imgShowAdapter = new ImgShowAdapter(holder.getContext(), item.getImageList());
        imgShowAdapter.setOnItemClickListener(new RcvItemViewClickListener<UpImg>() {
            @Override
            public void onItemViewClicked(RcvHolder holder, UpImg item, int position) {
                // The inner holder and item shadow the outer ones, so this list is rebuilt from
                // every image in the row, using each one's whole-picture path, and the preview can
                // page through them all.
                ArrayList<LocalMedia> selectList = new ArrayList<>();
                for (UpImg upImg : imgShowAdapter.getDatas()) {
                    LocalMedia localMedia = new LocalMedia();
                    localMedia.setPath(upImg.getWholePic_path());
                    selectList.add(localMedia);
                }

                // The preview starts at the tapped image's position in the nested list, and the
                // cast needs the holder's context to be an Activity.
                PictureSelector.create((Activity) holder.getContext())
                        .themeStyle(R.style.picture_default_style)
                        .isNotPreviewDownload(true)
                        .loadImageEngine(GlideEngine.createGlideEngine())
                        .openExternalPreview(holder.getLayoutPosition(), selectList);
            }
        });
        recyclerView.setAdapter(imgShowAdapter);

        holder.setTvText(R.id.tv_zx_author, item.getNickname());
        holder.setTvText(R.id.tv_zx_like, item.getLikecount() + "");
        holder.setTvText(R.id.tv_zx_appraise, item.getCommentcount() + "");
        holder.setTvText(R.id.tv_zx_collect, item.getCollectcount() + "");
        // Parses createtime with Constant.PATTERN to milliseconds and formats it as short relative
        // time.
        holder.setTvText(R.id.tv_zx_time, TimeUtil.getTimeStringAutoShort2(new Date(TimeUtil.getStringToDate(item.getCreatetime(), Constant.PATTERN)), true));
        TextView tv_zx_like = holder.findView(R.id.tv_zx_like);
        TextView tv_zx_collect = holder.findView(R.id.tv_zx_collect);

        tv_zx_like.setSelected(item.getIslike() == 1);
        tv_zx_collect.setSelected(item.getIscollect() == 1);

        tv_zx_like.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new EventItemManager.OnHandleZX(1, item));
            }
        });

        tv_zx_collect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new EventItemManager.OnHandleZX(2, item));
            }
        });
    }

}
