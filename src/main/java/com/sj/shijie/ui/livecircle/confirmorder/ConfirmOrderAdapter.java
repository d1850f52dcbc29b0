/*
 * Shows one row per store cart, each with its own spec list, pickup and delivery buttons and
 * delivery fee, and sums counts and prices across carts for the activity. A cart's disdata holds
 * the choice: 0 none, 1 pickup, 2 delivery. Its fee holds the delivery fee as a string. Choices
 * are written straight onto the Cart objects and reported to the activity through EventBus.
 */
package com.sj.shijie.ui.livecircle.confirmorder;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.library.common.utils.NumUtils;
import com.lwkandroid.rcvadapter.RcvSingleAdapter;
import com.lwkandroid.rcvadapter.holder.RcvHolder;
import com.minlu.toast.ToastUtils;
import com.sj.shijie.R;
import com.sj.shijie.bean.Cart;
import com.sj.shijie.bean.EventItemManager;
import com.sj.shijie.ui.livecircle.storedetail.StoreDetailActivity;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ConfirmOrderAdapter extends RcvSingleAdapter<Cart> {

    public ConfirmOrderAdapter(Context context, List<Cart> list) {
        super(context, R.layout.item_confirm_order, list);
    }

    @Override
    public void onBindView(RcvHolder holder, Cart itemData, int position) {
        TextView tv_store_name = (TextView) holder.findView(R.id.tv_store_name);

        tv_store_name.setText(itemData.getApply_name());
        RecyclerView recyclerView = (RecyclerView) holder.findView(R.id.recycler_view);
        // A new inner adapter is made on every bind to show this cart's specs.
        recyclerView.setAdapter(new ConfirmOrderSkuAdapter(mContext, itemData.getGuige()));

        TextView tv_go_home = (TextView) holder.findView(R.id.tv_go_home);
        TextView tv_delivery = (TextView) holder.findView(R.id.tv_delivery);
        TextView tv_delivery_fee = (TextView) holder.findView(R.id.tv_delivery_fee);

        tv_go_home.setSelected(itemData.disdata == 1);
        tv_delivery.setSelected(itemData.disdata == 2);
        // Each button shows only when the store offers that way, meaning its flag equals 1.
        tv_go_home.setVisibility(itemData.getIs_doordata() == 1 ? View.VISIBLE : View.GONE);
        tv_delivery.setVisibility(itemData.getIs_disdata() == 1 ? View.VISIBLE : View.GONE);
        tv_delivery_fee.setVisibility(itemData.disdata == 2 ? View.VISIBLE : View.GONE);
        // A fee of "0" shows the free-delivery text. An empty fee or the literal "null" shows the
        // fee label with no amount.
        tv_delivery_fee.setText(TextUtils.equals("0", itemData.fee) ? "免费配送" : ("配送费：¥" + (TextUtils.isEmpty(itemData.fee) || TextUtils.equals("null", itemData.fee) ? "" : itemData.fee)));


        tv_store_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, StoreDetailActivity.class);
                intent.putExtra("id", itemData.getApply_id());
                mContext.startActivity(intent);
            }
        });


        tv_go_home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pickup costs nothing, so fee is set to "0" before the activity recomputes the
                // total.
                itemData.disdata = 1;
                itemData.fee = "0";
                tv_go_home.setSelected(true);
                tv_delivery.setSelected(false);
                tv_delivery_fee.setVisibility(View.GONE);
                EventBus.getDefault().post(new EventItemManager.OnSelectedGoHome());
            }
        });

        tv_delivery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The event is posted before disdata becomes 2, and the activity's handler reads
                // the list in that state.
                EventBus.getDefault().post(new EventItemManager.CountDelivery(holder.getLayoutPosition(), itemData));
                itemData.disdata = 2;
                tv_go_home.setSelected(false);
                tv_delivery.setSelected(true);
                tv_delivery_fee.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Adds number × show price for every spec, plus each non-empty cart fee, using NumUtils string
     * arithmetic. Example: specs 2 × 10 and 1 × 5 with fee 3 total 28.
     */
    public String getCountPrice() {
        String count = "0";
        for (Cart cart : getDatas()) {
            for (Cart.GuigeBean guigeBean : cart.getGuige()) {
                count = NumUtils.add(count, NumUtils.multiply(guigeBean.getNumber() + "", guigeBean.getKind().getShowPrice()));
            }
            if (!TextUtils.isEmpty(cart.fee)) {
                count = NumUtils.add(count, cart.fee);
            }
        }
        return count;
    }

    /**
     * Total units across all carts, summing each spec's number.
     */
    public String getCount() {
        String count = "0";
        for (Cart cart : getDatas()) {
            for (Cart.GuigeBean guigeBean : cart.getGuige()) {
                count = NumUtils.add(count, guigeBean.getNumber() + "");
            }
        }
        return count;
    }

    /**
     * True when any cart is set to delivery, which is the case that needs an address.
     */
    public boolean isHaveSelectedAddress() {
        for (Cart cart : getDatas()) {
            if (cart.disdata == 2) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false with a toast as soon as one cart has no way chosen; an empty list passes.
     */
    public boolean isHaveSelectedDeliveryWay() {
        for (Cart cart : getDatas()) {
            if (cart.disdata == 0) {
                ToastUtils.show("亲，未选择完配送方式哦");
                return false;
            }
        }
        return true;
    }
}
