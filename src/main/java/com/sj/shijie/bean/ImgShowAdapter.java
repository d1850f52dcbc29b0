/*
 * Binds the UpImg list given at construction to show_img_item rows and loads each full path
 * through GlideEngine. Unlike ImgAdapter, it has no add tile, no delete button and no cap.
 */
package com.sj.shijie.bean;

import android.content.Context;

import com.library.common.img.GlideEngine;
import com.lwkandroid.rcvadapter.RcvSingleAdapter;
import com.lwkandroid.rcvadapter.holder.RcvHolder;
import com.shehuan.niv.NiceImageView;
import com.sj.shijie.R;

import java.util.List;

/*
 * 圖片轉盤
 * */
public class ImgShowAdapter extends RcvSingleAdapter<UpImg> {


    public ImgShowAdapter(Context context, List<UpImg> datas) {
        super(context, R.layout.show_img_item, datas);
    }

    @Override
    public void onBindView(RcvHolder holder, UpImg upImg, int position) {
        NiceImageView img = (NiceImageView) holder.findView(R.id.img);
        GlideEngine.createGlideEngine().loadImage(mContext, upImg.getWholePic_path(), img);
    }


}
