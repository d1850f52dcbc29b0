/*
 * Shows a list of beans as toggleable name labels and reports the chosen ones as a single
 * comma-separated string. The choice lives in each bean's selected field: the click listener flips
 * it and the label's selected state mirrors it, so getSelected reads the beans, not the views.
 */
package com.sj.shijie.ui.livecircle.zhaopin;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lwkandroid.rcvadapter.RcvSingleAdapter;
import com.lwkandroid.rcvadapter.holder.RcvHolder;
import com.sj.shijie.R;
import com.sj.shijie.bean.BaseBean;

import java.util.List;

public class FuLiAdapter extends RcvSingleAdapter<BaseBean> {

    public FuLiAdapter(Context context, List<BaseBean> list) {
        super(context, R.layout.item_fuli, list);
    }

    @Override
    public void onBindView(RcvHolder holder, BaseBean itemData, int position) {
        TextView tv_name = holder.findView(R.id.tv_name);
        tv_name.setText(itemData.getName());
        tv_name.setSelected(itemData.selected);
        tv_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bean changes along with the view, so onBindView restores the choice when a
                // recycled row is bound again.
                itemData.selected = !itemData.selected;
                tv_name.setSelected(itemData.selected);
            }
        });
    }

    public String getSelected() {
        StringBuilder builder = new StringBuilder();
        for (BaseBean baseBean : getDatas()) {
            if (baseBean.selected) {
                builder.append(baseBean.getName() + ",");
            }
        }
        // Drops the trailing comma: with A and C selected the builder holds "A,C," and "A,C" is
        // returned; with nothing selected "" is returned.
        return builder.length() > 0 ? (builder.toString().substring(0, builder.toString().length() - 1)) : "";
    }
}
