/*
 * Shows a red package's pictures in a RecyclerView. Each UpImg built by the presenter's
 * getUpImgList becomes one item_red_package_detail_img row.
 */
package com.sj.shijie.ui.maplive.redpackagedetail;

import android.content.Context;
import android.widget.ImageView;

import com.library.common.img.GlideEngine;
import com.lwkandroid.rcvadapter.RcvSingleAdapter;
import com.lwkandroid.rcvadapter.holder.RcvHolder;
import com.sj.shijie.R;
import com.sj.shijie.bean.UpImg;

import java.util.List;

public class RedPackageDetailImgAdapter extends RcvSingleAdapter<UpImg> {

    public RedPackageDetailImgAdapter(Context context, List<UpImg> data) {
        super(context, R.layout.item_red_package_detail_img, data);
    }

    @Override
    public void onBindView(RcvHolder rcvHolder, UpImg upImg, int i) {
        ImageView img=(ImageView) rcvHolder.findView(R.id.img);
        // pic_path already includes the image base URL added in getUpImgList, so it is loaded as
        // given.
        GlideEngine.createGlideEngine().loadImageByRadio(mContext, upImg.getPic_path(),img);

    }
}
