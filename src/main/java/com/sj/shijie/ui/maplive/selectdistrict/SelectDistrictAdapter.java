/*
 * Shows each CityEntity as one item_city row with its name in tv_name. It starts with no data, and
 * refreshDatas fills it after the district request returns.
 */
package com.sj.shijie.ui.maplive.selectdistrict;

import android.content.Context;

import com.lwkandroid.rcvadapter.RcvSingleAdapter;
import com.lwkandroid.rcvadapter.holder.RcvHolder;
import com.sj.shijie.R;
import com.zaaach.citypicker.city.CityEntity;

public class SelectDistrictAdapter extends RcvSingleAdapter<CityEntity> {
    public SelectDistrictAdapter(Context context) {
        super(context, R.layout.item_city, null);
    }

    @Override
    public void onBindView(final RcvHolder holder, CityEntity data, final int position) {
        holder.setTvText(R.id.tv_name, data.getName());

    }

}
