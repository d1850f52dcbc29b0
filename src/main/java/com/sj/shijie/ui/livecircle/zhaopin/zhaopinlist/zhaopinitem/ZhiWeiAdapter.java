/*
 * Binds job postings into item_zhao_pin rows: avatar, title, experience, education, salary,
 * address, time and an apply button. The apply button only posts an OnApplyZhiWei event with the
 * row's id on the default EventBus and leaves confirmation and the request to the subscriber.
 * refreshDatas decides by page number whether a result replaces the list or extends it.
 */
package com.sj.shijie.ui.livecircle.zhaopin.zhaopinlist.zhaopinitem;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.library.common.http.Url;
import com.library.common.img.GlideEngine;
import com.lwkandroid.rcvadapter.RcvSingleAdapter;
import com.lwkandroid.rcvadapter.holder.RcvHolder;
import com.shehuan.niv.NiceImageView;
import com.sj.shijie.R;
import com.sj.shijie.bean.EventItemManager;
import com.sj.shijie.bean.ZhiWei;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ZhiWeiAdapter extends RcvSingleAdapter<ZhiWei> {

    public ZhiWeiAdapter(Context context) {
        super(context, R.layout.item_zhao_pin, null);
    }

    @Override
    public void onBindView(final RcvHolder holder, final ZhiWei itemData, int position) {
        NiceImageView imgHead = (NiceImageView) holder.findView(R.id.img_head);
        // The avatar path is appended to Url.baseUrlImg, and R.drawable.avatar is passed to the
        // loader.
        GlideEngine.createGlideEngine().loadImage(mContext, Url.baseUrlImg + itemData.getAvatar(), imgHead, R.drawable.avatar);
        holder.setTvText(R.id.tv_name, itemData.getJob_name());
        holder.setTvText(R.id.tv_ex, itemData.getJob_years());
        holder.setTvText(R.id.tv_xl, itemData.getEducational());
        // An empty salary shows a fixed label; otherwise salary "5000" with settlement "month"
        // shows "5000/month".
        holder.setTvText(R.id.tv_xz, TextUtils.isEmpty(itemData.getSalary()) ? "面谈" : itemData.getSalary() + "/" + itemData.getSalary_settlement());
        holder.setTvText(R.id.tv_address, itemData.getAddress());
        holder.setTvText(R.id.tv_time, itemData.getCreatetime());


        TextView tvTd = (TextView) holder.findView(R.id.tv_td);

        // The button is enabled only when is_apply is 0, and any other value disables it.
        tvTd.setEnabled(itemData.getIs_apply() == 0);
        tvTd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new EventItemManager.OnApplyZhiWei(itemData.getId()));
            }
        });
    }

    /**
     * Page 1 replaces all rows; any other page appends, so page 2 with 10 rows after a first page
     * of 10 leaves 20 rows.
     */
    public void refreshDatas(List<ZhiWei> indexDatas, int curPage) {
        if (curPage == 1) {
            super.refreshDatas(indexDatas);
        } else {
            addDatas(indexDatas);
        }
    }
}
