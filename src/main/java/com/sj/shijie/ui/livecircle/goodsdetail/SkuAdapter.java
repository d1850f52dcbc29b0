/*
 * Drives a single-choice list of goods kinds, each shown as a tappable label whose colours follow
 * the kind's selected flag. A tap marks that row as the only selected kind, remembers it, redraws
 * every row and posts the kind on the default EventBus. isHaveSelected reads the flags, while
 * getSelectedKindBean returns only what the last tap stored.
 */
package com.sj.shijie.ui.livecircle.goodsdetail;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.library.base.activity.BaseActivity;
import com.lwkandroid.rcvadapter.RcvSingleAdapter;
import com.lwkandroid.rcvadapter.holder.RcvHolder;
import com.sj.shijie.R;
import com.sj.shijie.bean.GoodsItem;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SkuAdapter extends RcvSingleAdapter<GoodsItem.KindBean> {

    /**
     * Returns null until a row has been tapped, even when isHaveSelected already sees a flag set
     * in the data.
     */
    public GoodsItem.KindBean getSelectedKindBean() {
        return selectedKindBean;
    }

    private GoodsItem.KindBean selectedKindBean;

    public SkuAdapter(Context context, List<GoodsItem.KindBean> mDatas) {
        super(context, R.layout.item_sku, mDatas);
    }

    @Override
    public void onBindView(final RcvHolder holder, final GoodsItem.KindBean itemData, int position) {
        TextView tvName = (TextView) holder.findView(R.id.tv_name);
        tvName.setText(itemData.getName());
        // mContext must be a BaseActivity, or these casts throw ClassCastException; selected rows
        // get the accent shape and white text, others the default shape and black text.
        tvName.setBackground(itemData.selected ? ((BaseActivity) mContext).getDrawable(R.drawable.shape_bg_m_r_6) : ((BaseActivity) mContext).getDrawable(R.drawable.shape_bg_def_r_6));
        tvName.setTextColor(itemData.selected ? ((BaseActivity) mContext).getMyColor(R.color.white) : ((BaseActivity) mContext).getMyColor(R.color.font_black));

        tvName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flags are updated before notifyDataSetChanged so every row rebinds with the
                // new colours; with three rows, tapping row 1 clears rows 0 and 2 and sets row 1.
                refreshState(holder.getPosition());
                notifyDataSetChanged();
                EventBus.getDefault().post(itemData);
            }
        });
    }

    /**
     * True as soon as any kind has its flag set, false for an empty list.
     */
    public boolean isHaveSelected() {
        boolean isSelected = false;
        List<GoodsItem.KindBean> datas = getDatas();
        for (GoodsItem.KindBean x : datas) {
            if (x.selected == true) {
                isSelected = true;
                break;
            }
        }
        return isSelected;
    }

    /**
     * Sets the flag only at position and clears it everywhere else, so at most one kind stays
     * selected after a tap.
     */
    private void refreshState(int position) {
        List<GoodsItem.KindBean> datas = getDatas();
        for (int i = 0; i < datas.size(); i++) {
            if (i == position) {
                datas.get(i).selected = true;
                selectedKindBean = datas.get(i);
            } else {
                datas.get(i).selected = false;
            }
        }
    }


}
