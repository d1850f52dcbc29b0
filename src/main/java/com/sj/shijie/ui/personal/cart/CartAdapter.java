/*
 * Shows one cart row per store and nests a CartSkuAdapter in each row for that store's items. The
 * selected flags on the Cart and Cart.GuigeBean objects themselves are the only selection state,
 * so the adapters and the totals read and write the same beans. A store toggle flips the store and
 * all its items, rebinds the row and posts OnCartStateChange over EventBus. setPosStatus
 * recomputes a store flag from its items. getCountPrice, getCount and getSelectedCarts read the
 * flags to build totals and the checkout list.
 */
package com.sj.shijie.ui.personal.cart;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.library.common.utils.NumUtils;
import com.lwkandroid.rcvadapter.RcvSingleAdapter;
import com.lwkandroid.rcvadapter.holder.RcvHolder;
import com.sj.shijie.R;
import com.sj.shijie.bean.Cart;
import com.sj.shijie.bean.EventItemManager;
import com.sj.shijie.ui.livecircle.storedetail.StoreDetailActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CartAdapter extends RcvSingleAdapter<Cart> {
    public CartAdapter(Context context) {
        super(context, R.layout.item_cart, null);
    }

    @Override
    public void onBindView(RcvHolder holder, final Cart itemData, int position) {
        TextView tvStoreName = ((TextView) holder.findView(R.id.tv_store_name));
        tvStoreName.setText(itemData.getApply_name());
        tvStoreName.setSelected(itemData.selected);
        RecyclerView recyclerView = holder.findView(R.id.recycler_view);
        // A new child adapter is built on every bind and given this row's position so its item
        // events can name the store. It is final so the click handler below can reach the same
        // instance.
        final CartSkuAdapter cartSkuAdapter = new CartSkuAdapter(mContext, itemData.getGuige(), holder.getLayoutPosition());
        recyclerView.setAdapter(cartSkuAdapter);
        tvStoreName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, StoreDetailActivity.class);
                intent.putExtra("id", itemData.getApply_id());
                mContext.startActivity(intent);
            }
        });


        ImageView imgSelected = holder.findView(R.id.img_selected);
        imgSelected.setSelected(itemData.selected);
        imgSelected.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The store flag is flipped first and copied to every item. notifyItemChanged then
                // rebinds the row, and the rebind builds a new CartSkuAdapter that reads the
                // updated item flags. The child adapter's setAllStatus does not redraw anything
                // itself.
                itemData.selected = !itemData.selected;
                cartSkuAdapter.setAllStatus(itemData.selected);
                notifyItemChanged(holder.getLayoutPosition());
                // Posted only after all flags are written, so a listener that recomputes totals
                // sees the new selection.
                EventBus.getDefault().post(new EventItemManager.OnCartStateChange());
            }
        });

    }

    // type 1 replaces the current list, any other value appends
    public void refreshDatas(List<Cart> list, int type) {
        if (type == 1) {
            refreshDatas(list);
        } else {
            addDatas(list);
        }
    }

    /**
     * A store counts as selected only when every item is selected. For items [true, false] it
     * becomes false. An empty item list leaves it true.
     */
    public void setPosStatus(int pos) {
        boolean selected = true;
        for (Cart.GuigeBean bean : getDatas().get(pos).getGuige()) {
            if (!bean.selected) {
                selected = false;
                break;
            }
        }
        getDatas().get(pos).selected = selected;
        notifyItemChanged(pos);
    }

    /**
     * Writes the same flag to every store and item. notifyDataSetChanged rebinds all rows, which
     * rebuilds every child adapter from the new flags.
     */
    public void setAllStatus(boolean selected) {
        for (Cart cart : getDatas()) {
            cart.selected = selected;
            for (Cart.GuigeBean guigeBean : cart.getGuige()) {
                guigeBean.selected = selected;
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Checks only the store flags, not the items. It returns true when the list is empty.
     */
    public boolean isAllSlected() {
        for (Cart cart : getDatas()) {
            if (!cart.selected) {
                return false;
            }
        }
        return true;
    }

    /**
     * Sums number × show price over selected items and keeps the amounts as strings through
     * NumUtils. For example, 2 at 12.50 plus 1 at 3.00 adds 25 and 3 for 28. It stays "0.00" when
     * nothing is selected.
     */
    public String getCountPrice() {
        String price = "0.00";
        for (Cart cart : getDatas()) {
            for (Cart.GuigeBean bean : cart.getGuige())
                if (bean.selected) {
                    price = NumUtils.add(price, NumUtils.multiply(bean.getNumber() + "", bean.getKind().getShowPrice()));
                }
        }
        return price;
    }


    /**
     * Adds up quantities, not the number of entries. Selected items with quantities 2 and 3 give
     * 5.
     */
    public String getCount() {
        String count = "0";
        for (Cart cart : getDatas()) {
            for (Cart.GuigeBean bean : cart.getGuige())
                if (bean.selected) {
                    count = NumUtils.add(count, bean.getNumber() + "");
                }
        }
        return count;
    }

    /**
     * Builds a new Cart per store that holds only its selected items and copies the store's id,
     * name and three flags. Stores with no selected item are left out. The GuigeBean objects are
     * the same references as in the adapter, not copies.
     */
    public ArrayList<Cart> getSelectedCarts() {
        ArrayList<Cart> carts = new ArrayList<>();
        for (Cart cart : getDatas()) {
            Cart c = new Cart();
            ArrayList<Cart.GuigeBean> guigeBeanArrayList = new ArrayList<>();
            for (Cart.GuigeBean guigeBean : cart.getGuige()) {
                if (guigeBean.selected) {
                    guigeBeanArrayList.add(guigeBean);
                }
            }
            if (guigeBeanArrayList.size() > 0) {
                c.setApply_id(cart.getApply_id());
                c.setApply_name(cart.getApply_name());
                c.setIs_doordata(cart.getIs_doordata());
                c.setIs_disdata(cart.getIs_disdata());
                c.setIs_epdata(cart.getIs_epdata());
                c.setGuige(guigeBeanArrayList);
                carts.add(c);
            }
        }
        return carts;
    }
}
