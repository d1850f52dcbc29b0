/*
 * Renders top-level category names and marks a single selected row. That row is set to selected,
 * gets a white background and shows its line; every other row gets the default colour and hides
 * the line.
 */
package com.sj.shijie.ui.livecircle.storetype;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.lwkandroid.rcvadapter.RcvSingleAdapter;
import com.lwkandroid.rcvadapter.holder.RcvHolder;
import com.sj.shijie.R;
import com.sj.shijie.bean.StoreType;

public class StoreTypeOneAdapter extends RcvSingleAdapter<StoreType> {

    /**
     * Starts at 0, so the first row is highlighted before any tap. This matches onResult
     * preselecting the first category.
     */
    private int checkedPos;

    public StoreTypeOneAdapter(Context context) {
        super(context, R.layout.item_store_type_one, null);
    }

    public void setStateChange(int checkedPos) {
        // Tapping the row that is already selected skips the redraw. Any other tap rebinds every
        // visible row through notifyDataSetChanged.
        if (this.checkedPos != checkedPos) {
            this.checkedPos = checkedPos;
            notifyDataSetChanged();
        }
    }

    @Override
    public void onBindView(RcvHolder holder, StoreType data, int position) {
        TextView tvOneName = (TextView)holder.findView(R.id.tv_one_name);
        tvOneName.setText(data.getName());
        // Selection is checked against the holder's layout position. The same comparison decides
        // the background and the line visibility below.
        tvOneName.setSelected(checkedPos == holder.getLayoutPosition());
        tvOneName.setBackgroundColor(ContextCompat.getColor(mContext, checkedPos == holder.getLayoutPosition() ? R.color.white : R.color.default_color));
        holder.setVisibility(R.id.line, checkedPos == holder.getLayoutPosition() ? View.VISIBLE : View.GONE);
    }
}
