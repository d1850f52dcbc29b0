/*
 * Binds each JianLi to an item_jinali row showing avatar, name and a one-line summary, and merges
 * loaded pages into its list.
 */
package com.sj.shijie.ui.personal.receivejianli;

import android.content.Context;

import com.alleno.devres.CircleImageView;
import com.library.common.http.Url;
import com.library.common.img.GlideEngine;
import com.lwkandroid.rcvadapter.RcvSingleAdapter;
import com.lwkandroid.rcvadapter.holder.RcvHolder;
import com.sj.shijie.R;
import com.sj.shijie.bean.JianLi;

import java.util.List;

public class ReceiveJinaliAdapter extends RcvSingleAdapter<JianLi> {
    public ReceiveJinaliAdapter(Context context) {
        // Starts with no data; rows arrive only through refreshDatas.
        super(context, R.layout.item_jinali, null);
    }

    @Override
    public void onBindView(RcvHolder holder, JianLi itemData, int position) {
        CircleImageView picImageView = holder.findView(R.id.img_head);
        GlideEngine.createGlideEngine().loadImage(mContext,Url.baseUrlImg +itemData.getUser_avatar(),picImageView,R.drawable.avatar);
        holder.setTvText(R.id.tv_name, itemData.getRe_name());
        // Joins job type, years and education with pipes, so type A, years 3 and education B show
        // as "A|3工作经验|B".
        holder.setTvText(R.id.tv_info, itemData.getJob_type() + "|" + itemData.getJob_years() + "工作经验|" + itemData.getEducational());
    }

    /**
     * Page 1 replaces the whole list, so a pull-to-refresh drops old rows; any later page is
     * appended.
     */
    public void refreshDatas(List<JianLi> jianLiList, int curPage) {
        if (curPage == 1)
            super.refreshDatas(jianLiList);
        else
            super.addDatas(jianLiList);
    }
}
