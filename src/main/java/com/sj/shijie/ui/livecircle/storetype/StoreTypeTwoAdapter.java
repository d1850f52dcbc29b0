/*
 * Shows each child category's name in the second-level item layout. StoreTypeActivity handles the
 * taps on these rows and starts the store list.
 */
package com.sj.shijie.ui.livecircle.storetype;

import android.content.Context;

import com.lwkandroid.rcvadapter.RcvSingleAdapter;
import com.lwkandroid.rcvadapter.holder.RcvHolder;
import com.sj.shijie.R;
import com.sj.shijie.bean.StoreType;

public class StoreTypeTwoAdapter extends RcvSingleAdapter<StoreType> {

    private int checkedPos;

    public StoreTypeTwoAdapter(Context context) {
        // Starts with no data. StoreTypeActivity fills it with the selected category's children.
        super(context, R.layout.item_store_type_two, null);
    }

    @Override
    public void onBindView(RcvHolder holder, StoreType data, int position) {
        holder.setTvText(R.id.tv_two_name, data.getName());
    }
}
