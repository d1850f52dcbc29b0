/*
 * Renders each StoreOrder as a card with the merchant name, status, a nested list of its SKUs, a
 * delivery and total line, and up to two action buttons chosen by the order's kind_state. The
 * action buttons do not act themselves; each posts an EventItemManager.OnOrderHandle carrying a
 * flag and the order to EventBus, where PersonalOrderFragment carries out the action. Clicks on
 * the SKU list open the order detail screen, and the merchant name opens the store screen.
 * refreshDatas lets the caller either replace the rows or append a page.
 */
package com.sj.shijie.ui.personal.personalorder.personalorder;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lwkandroid.rcvadapter.RcvSingleAdapter;
import com.lwkandroid.rcvadapter.holder.RcvHolder;
import com.lwkandroid.rcvadapter.listener.RcvItemViewClickListener;
import com.sj.shijie.R;
import com.sj.shijie.bean.EventItemManager;
import com.sj.shijie.bean.StoreOrder;
import com.sj.shijie.ui.livecircle.storedetail.StoreDetailActivity;
import com.sj.shijie.ui.personal.personalorder.personorderdetail.PersonOrderDetailActivity;
import com.sj.shijie.ui.personal.storeorder.storeorder.StoreOrderSkuAdapter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * @noinspection ALL
 */
public class PersonalOrderAdapter extends RcvSingleAdapter<StoreOrder> {

    /**
     * Starts with no data; rows arrive through refreshDatas. The item layout is the one used for
     * store orders.
     */
    public PersonalOrderAdapter(Context context) {
        super(context, R.layout.item_store_order, null);
    }

    @Override
    public void onBindView(RcvHolder holder, StoreOrder itemData, int position) {
        holder.setTvText(R.id.tv_user_name, itemData.getMerchant_name());
        holder.setTvText(R.id.tv_state, itemData.getKindStatusName());
        // A new StoreOrderSkuAdapter is built on every bind, so a recycled row never shows the
        // SKUs of the order it held before.
        RecyclerView recyclerView = (RecyclerView) holder.findView(R.id.recycler_view_sku);
        StoreOrderSkuAdapter storeOrderSkuAdapter = new StoreOrderSkuAdapter(mContext, itemData.getKind());
        recyclerView.setAdapter(storeOrderSkuAdapter);
        // Any SKU row opens the detail of the whole order, passing the order and store ids; the
        // clicked SKU and its position are not used.
        storeOrderSkuAdapter.setOnItemClickListener(new RcvItemViewClickListener<StoreOrder.KindBean>() {
            @Override
            public void onItemViewClicked(RcvHolder holder, StoreOrder.KindBean data, int position) {
                Intent intent = new Intent(mContext, PersonOrderDetailActivity.class);
                intent.putExtra("orderId", itemData.getProduct_order_id());
                intent.putExtra("storeId", itemData.getApply_id());
                mContext.startActivity(intent);
            }
        });
        // The merchant name opens the store screen for this order's apply_id.
        holder.setClickListener(R.id.tv_user_name, new View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                Intent intent = new Intent(mContext, StoreDetailActivity.class);
                intent.putExtra("id", itemData.getApply_id());
                mContext.startActivity(intent);
            }
        });
        // Free delivery is detected by an exact string match, so freight "0.00" gives the
        // free-delivery label while "0" or "5.00" give the fee text. For example, freight "5.00"
        // and allmoney "25.00" give the fee label with 5.00, followed by the amount due of 25.00.
        // Self pickup in disdata takes priority over both.
        holder.setTvText(R.id.tv_count, ((TextUtils.equals("上门自提", itemData.getDisdata()) ? "上门自提" : TextUtils.equals("0.00", itemData.getFreight()) ? "免费配送" : "配送费：¥" + itemData.getFreight()) + "  应付款：¥" + itemData.getAllmoney()));
        // Each kind_state sets the visibility, text and listener of the two buttons. The flags
        // posted are 0 pay, 1 apply for refund, 2 confirm receipt, 3 show code, 4 cancel refund,
        // and 5, which the fragment handles as delete. A state outside 1 to 9 changes nothing, so
        // a recycled row keeps the buttons of the order it showed before.
        switch (itemData.getKind_state()) {
            // Unpaid: only the pay button is shown; the second button gets a label and a flag 5
            // listener but stays hidden.
            case 1:
                holder.setTvText(R.id.tv_handle1, "去支付");
                holder.setTvText(R.id.tv_handle2, "取消订单");
                holder.setVisibility(R.id.tv_handle1, View.VISIBLE);
                holder.setVisibility(R.id.tv_handle2, View.GONE);
                holder.setClickListener(R.id.tv_handle1, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        EventBus.getDefault().post(new EventItemManager.OnOrderHandle(0, itemData));
                    }
                });
                holder.setClickListener(R.id.tv_handle2, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        EventBus.getDefault().post(new EventItemManager.OnOrderHandle(5, itemData));
                    }
                });
                break;
            // States 2, 7 and 9 bind the same single refund button, which posts flag 1.
            case 2:
                holder.setVisibility(R.id.tv_handle1, View.VISIBLE);
                holder.setVisibility(R.id.tv_handle2, View.GONE);
                holder.setTvText(R.id.tv_handle1, "申请退款");
                holder.setClickListener(R.id.tv_handle1, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        EventBus.getDefault().post(new EventItemManager.OnOrderHandle(1, itemData));
                    }
                });
                break;
            // A single confirm-receipt button that posts flag 2.
            case 3:
                holder.setVisibility(R.id.tv_handle1, View.VISIBLE);
                holder.setVisibility(R.id.tv_handle2, View.GONE);
                holder.setTvText(R.id.tv_handle1, "确认收货");
                holder.setClickListener(R.id.tv_handle1, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        EventBus.getDefault().post(new EventItemManager.OnOrderHandle(2, itemData));
                    }
                });
                break;
            // The only state that shows both buttons: refund (flag 1) and QR code display (flag
            // 3).
            case 4:
                holder.setVisibility(R.id.tv_handle1, View.VISIBLE);
                holder.setVisibility(R.id.tv_handle2, View.VISIBLE);
                holder.setTvText(R.id.tv_handle1, "申请退款");
                holder.setTvText(R.id.tv_handle2, "查看二维码");
                holder.setClickListener(R.id.tv_handle1, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        EventBus.getDefault().post(new EventItemManager.OnOrderHandle(1, itemData));
                    }
                });
                holder.setClickListener(R.id.tv_handle2, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        EventBus.getDefault().post(new EventItemManager.OnOrderHandle(3, itemData));
                    }
                });
                break;
            // States 5 and 8 hide both buttons, so these orders offer no action.
            case 5:
                holder.setVisibility(R.id.tv_handle1, View.GONE);
                holder.setVisibility(R.id.tv_handle2, View.GONE);
                break;
            // A cancel-refund button that posts flag 4.
            case 6:
                holder.setVisibility(R.id.tv_handle1, View.VISIBLE);
                holder.setVisibility(R.id.tv_handle2, View.GONE);
                holder.setTvText(R.id.tv_handle1, "取消退款");
                holder.setClickListener(R.id.tv_handle1, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        EventBus.getDefault().post(new EventItemManager.OnOrderHandle(4, itemData));
                    }
                });
                break;
            case 7:
                holder.setVisibility(R.id.tv_handle1, View.VISIBLE);
                holder.setVisibility(R.id.tv_handle2, View.GONE);
                holder.setTvText(R.id.tv_handle1, "申请退款");
                holder.setClickListener(R.id.tv_handle1, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        EventBus.getDefault().post(new EventItemManager.OnOrderHandle(1, itemData));
                    }
                });
                break;
            case 8:
                holder.setVisibility(R.id.tv_handle1, View.GONE);
                holder.setVisibility(R.id.tv_handle2, View.GONE);
                break;
            case 9:
                holder.setVisibility(R.id.tv_handle1, View.VISIBLE);
                holder.setVisibility(R.id.tv_handle2, View.GONE);
                holder.setTvText(R.id.tv_handle1, "申请退款");
                holder.setClickListener(R.id.tv_handle1, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        EventBus.getDefault().post(new EventItemManager.OnOrderHandle(1, itemData));
                    }
                });
                break;
        }
    }

    /**
     * count is the page number the fragment passes. Page 1 replaces the list, so a pull-to-refresh
     * drops the old rows, while page 2 or higher appends; for example, loading page 3 adds its
     * orders after those of pages 1 and 2.
     */
    public void refreshDatas(List<StoreOrder> datas, int count) {
        if (count == 1) {
            super.refreshDatas(datas);
        } else {
            addDatas(datas);
        }
    }
}
