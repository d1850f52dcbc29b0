/*
 * Lists filter options as tappable labels. Tapping a label selects it and clears all the others,
 * reset selects the first item, and getSelected reads the choice back as text. Selection lives in
 * each BaseBean's selected flag, so every change is made in the list passed to the constructor.
 */
package com.sj.shijie.ui.livecircle.fangchan.fangchanlist.fangchanfilter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.lwkandroid.rcvadapter.RcvSingleAdapter;
import com.lwkandroid.rcvadapter.holder.RcvHolder;
import com.sj.shijie.R;
import com.sj.shijie.bean.BaseBean;

import java.util.List;

public class FangChanFilterAdapter extends RcvSingleAdapter<BaseBean> {

    public FangChanFilterAdapter(Context context, List<BaseBean> list) {
        super(context, R.layout.item_fuli, list);
    }

    @Override
    public void onBindView(RcvHolder holder, BaseBean baseBean, int i) {
        TextView tv_name = holder.findView(R.id.tv_name);
        tv_name.setText(baseBean.getName());
        tv_name.setSelected(baseBean.selected);
        tv_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read at click time rather than captured at bind time, so it
                // stays correct after the list changes.
                reSetState(holder.getLayoutPosition());
            }
        });
    }

    private void reSetState(int position) {
        for (int i = 0; i < getDatas().size(); i++) {
            if (i != position) {
                getDatas().get(i).selected = false;
            } else {
                getDatas().get(i).selected = true;
            }
        }
        notifyDataSetChanged();
    }

    public void reSetState() {
        for (int i = 0; i < getDatas().size(); i++) {
            // The first item is the default choice; the presenter's lists put 不限 there. An empty
            // list ends with nothing selected.
            if (i == 0) {
                getDatas().get(i).selected = true;
            } else {
                getDatas().get(i).selected = false;
            }
        }
        notifyDataSetChanged();
    }

    // Last selected name wins; a selected "不限" clears the result to "".
    public String getSelected() {
        String selected = "";
        for (BaseBean baseBean : getDatas()) {
            if (baseBean.selected) {
                selected = TextUtils.equals("不限", baseBean.getName()) ? "" : baseBean.getName();
            }
        }
        return selected;
    }
}
