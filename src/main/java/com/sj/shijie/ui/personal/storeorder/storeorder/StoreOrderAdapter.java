/*
 * Binds one store order per row: the buyer name, a state label, a nested list of its SKUs, a
 * delivery and amount line, and up to two action buttons chosen by the order's kind_state. The
 * buttons do no work here; they post an OnOrderHandle event with a flag and the order to the
 * default EventBus, and the subscribed fragment asks for confirmation and calls the presenter.
 * refreshDatas replaces or appends rows depending on the page number.
 */
package com.sj.shijie.ui.personal.storeorder.storeorder;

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
import com.sj.shijie.ui.personal.storeorder.storeorderdetail.StoreOrderDetailActivity;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class StoreOrderAdapter extends RcvSingleAdapter<StoreOrder> {
    public StoreOrderAdapter(Context context) {
        // Starts with no data; rows arrive through refreshDatas.
        super(context, R.layout.item_person_order, null);
    }

    @Override
    public void onBindView(RcvHolder holder, StoreOrder itemData, int position) {
        holder.setTvText(R.id.tv_user_name, itemData.getNickname());
        holder.setTvText(R.id.tv_state, itemData.getKindStatusName());

        RecyclerView recyclerView = (RecyclerView) holder.findView(R.id.recycler_view_sku);
        // A new SKU adapter is made on every bind, so a reused row never shows the previous
        // order's items.
        StoreOrderSkuAdapter skuAdapter = new StoreOrderSkuAdapter(mContext, itemData.getKind());
        recyclerView.setAdapter(skuAdapter);
        skuAdapter.setOnItemClickListener(new RcvItemViewClickListener<StoreOrder.KindBean>() {
            @Override
            public void onItemViewClicked(RcvHolder skuHolder, StoreOrder.KindBean bean, int skuPosition) {
                // Clicking a SKU row opens the detail of the whole order
                Intent intent = new Intent(mContext, StoreOrderDetailActivity.class);
                // Uses the same extras and keys as the fragment's row click, so the detail screen
                // gets both ids either way.
                intent.putExtra("orderId", itemData.getProduct_order_id());
                intent.putExtra("storeId", itemData.getApply_id());
                mContext.startActivity(intent);
            }

        });

        // The text has two parts, delivery then amount. If disdata is not the self-pickup label, a
        // freight of exactly "0.00" gives the free-delivery text and any other freight gives the
        // fee. The match is on text, so "0" shows as a fee. Example: freight "5.00" and allmoney
        // "25.00" give 配送费：¥5.00  应付款：¥25.00.
        holder.setTvText(R.id.tv_count, (!TextUtils.equals("上门自提", itemData.getDisdata())
                ? (TextUtils.equals("0.00", itemData.getFreight()) ? "免费配送" : "配送费：¥" + itemData.getFreight())
                : "上门自提") + "  应付款：¥" + itemData.getAllmoney());

        // Each listed state sets the visibility of both buttons, because holders are reused and
        // would otherwise keep the last order's buttons. States 2, 4 and 6 show actions, and the
        // others hide both. A state outside 1 to 9 matches no case and leaves the buttons as the
        // row's previous binding set them.
        switch (itemData.getKind_state()) {
            case 1:
                holder.setVisibility(R.id.tv_handle1, View.GONE);
                holder.setVisibility(R.id.tv_handle2, View.GONE);
                break;
            case 2:
                holder.setVisibility(R.id.tv_handle1, View.VISIBLE);
                holder.setVisibility(R.id.tv_handle2, View.GONE);
                holder.setTvText(R.id.tv_handle1, "确认发货");
                holder.setClickListener(R.id.tv_handle1, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Flag 4 leads the fragment to confirm and send state 3 to handleEvent.
                        EventBus.getDefault().post(new EventItemManager.OnOrderHandle(4, itemData));
                    }
                });
                break;
            case 3:
                holder.setVisibility(R.id.tv_handle1, View.GONE);
                holder.setVisibility(R.id.tv_handle2, View.GONE);
                break;
            case 4:
                holder.setVisibility(R.id.tv_handle1, View.VISIBLE);
                holder.setVisibility(R.id.tv_handle2, View.GONE);
                holder.setTvText(R.id.tv_handle1, "确认自提");
                holder.setClickListener(R.id.tv_handle1, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Flag 7 leads to handleEvent with state 5.
                        EventBus.getDefault().post(new EventItemManager.OnOrderHandle(7, itemData));
                    }
                });
                break;
            case 5:
                holder.setVisibility(R.id.tv_handle1, View.GONE);
                holder.setVisibility(R.id.tv_handle2, View.GONE);
                break;
            case 6:
                holder.setTvText(R.id.tv_handle1, "同意");
                holder.setTvText(R.id.tv_handle2, "拒绝");
                holder.setVisibility(R.id.tv_handle1, View.VISIBLE);
                holder.setVisibility(R.id.tv_handle2, View.VISIBLE);
                holder.setClickListener(R.id.tv_handle1, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Flag 5 leads to agreeRefund; flag 6 below leads to handleEvent with
                        // state 7.
                        EventBus.getDefault().post(new EventItemManager.OnOrderHandle(5, itemData));
                    }
                });
                holder.setClickListener(R.id.tv_handle2, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        EventBus.getDefault().post(new EventItemManager.OnOrderHandle(6, itemData));
                    }
                });
                break;
            case 7:
                holder.setVisibility(R.id.tv_handle1, View.GONE);
                holder.setVisibility(R.id.tv_handle2, View.GONE);
                break;
            case 8:
                holder.setVisibility(R.id.tv_handle1, View.GONE);
                holder.setVisibility(R.id.tv_handle2, View.GONE);
                break;
            case 9:
                holder.setVisibility(R.id.tv_handle1, View.GONE);
                holder.setVisibility(R.id.tv_handle2, View.GONE);
                break;
        }
    }

    /**
     * Page 1 replaces the list and any later page appends. Example: pages 1 and 2 of 10 rows give
     * 20 rows, and a new page 1 leaves 10.
     */
    public void refreshDatas(List<StoreOrder> datas, int curPage) {
        if (curPage == 1)
            super.refreshDatas(datas);
        else
            addDatas(datas);
    }
}
