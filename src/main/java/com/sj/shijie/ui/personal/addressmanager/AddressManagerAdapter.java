/*
 * Shows each Address row and turns its buttons into actions. Edit opens EditAddressActivity with
 * the address. Delete and the default checkbox post HandleAddress events, with flags 1 and 0, for
 * the activity to handle.
 */
package com.sj.shijie.ui.personal.addressmanager;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.lwkandroid.rcvadapter.RcvSingleAdapter;
import com.lwkandroid.rcvadapter.holder.RcvHolder;
import com.sj.shijie.R;
import com.sj.shijie.bean.Address;
import com.sj.shijie.bean.EventItemManager;
import com.sj.shijie.ui.personal.addressmanager.editaddress.EditAddressActivity;

import org.greenrobot.eventbus.EventBus;

/**
 * 地址管理
 */
public class AddressManagerAdapter extends RcvSingleAdapter<Address> {

    public AddressManagerAdapter(Context context) {
        // Starts with no data, and rows arrive later through refreshDatas.
        super(context, R.layout.item_address, null);
    }

    @Override
    public void onBindView(RcvHolder holder, Address itemData, int position) {
        // 去掉监听
        ((CheckBox) holder.findView(R.id.cb_set_def)).setOnCheckedChangeListener(null);
        holder.setTvText(R.id.tv_name, itemData.getName());
        holder.setTvText(R.id.tv_phone, itemData.getTel());
        holder.setTvText(R.id.tv_address, itemData.getCity() + itemData.getAddres());
        // The checkbox listener was cleared above. Because of that, setting the checked state from
        // defaultdata here posts no HandleAddress event for a recycled row.
        holder.setChecked(R.id.cb_set_def, itemData.getDefaultdata() == 1);
        holder.setClickListener(R.id.tv_edit, new View.OnClickListener() {  // 编辑
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, EditAddressActivity.class);
                intent.putExtra("address", itemData);
                mContext.startActivity(intent);
            }
        });
        holder.setClickListener(R.id.tv_delete, v -> {
            EventBus.getDefault().post(new EventItemManager.HandleAddress(1, itemData));
        });
        CheckBox loBottomBtn1 = (CheckBox) holder.findView(R.id.cb_set_def);
        // 绑定监听
        loBottomBtn1.setOnCheckedChangeListener((CompoundButton compoundButton, boolean checked) -> {
            // Unchecking also posts flag 0, with defaultdata set to 0, so both setting and
            // clearing the default get saved.
            itemData.setDefaultdata(checked ? 1 : 0);
            EventBus.getDefault().post(new EventItemManager.HandleAddress(0, itemData));
        });
    }
}
