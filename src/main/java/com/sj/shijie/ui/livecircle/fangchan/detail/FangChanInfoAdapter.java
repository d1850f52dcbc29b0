/*
 * Renders each label/value row built by the presenter as one item_fang_chan_info item in the
 * detail screen's info list.
 */
package com.sj.shijie.ui.livecircle.fangchan.detail;

import android.content.Context;

import com.lwkandroid.rcvadapter.RcvSingleAdapter;
import com.lwkandroid.rcvadapter.holder.RcvHolder;
import com.sj.shijie.R;
import com.sj.shijie.bean.BaseBean;

import java.util.List;

public class FangChanInfoAdapter extends RcvSingleAdapter<BaseBean>{
    public FangChanInfoAdapter(Context context, List<BaseBean> dataList) {
        super(context, R.layout.item_fang_chan_info, dataList);
    }

    @Override
    public void onBindView(RcvHolder holder, BaseBean data, int position) {
        // The bean's id fills the label view and its name fills the value view, so each row shows
        // the two strings side by side.
        holder.setTvText(R.id.tv_name, data.getId());
        holder.setTvText(R.id.tv_name_value, data.getName());
    }
}
