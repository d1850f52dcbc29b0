/*
 * Binds one store's items inside a CartAdapter row and lets the user toggle, change the quantity
 * of, or delete each item. It writes directly to the shared GuigeBean fields and reports every
 * change as an EventBus event rather than calling the parent. OnCartSkuStateChange carries the
 * parent row position. The count events carry the changed bean, and OnDeleteCart carries the item
 * id.
 */
package com.sj.shijie.ui.personal.cart;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.library.common.http.Url;
import com.library.common.img.GlideEngine;
import com.lwkandroid.rcvadapter.holder.RcvHolder;
import com.minlu.toast.ToastUtils;
import com.shehuan.niv.NiceImageView;
import com.sj.shijie.R;
import com.sj.shijie.bean.Cart;
import com.sj.shijie.bean.EventItemManager;
import com.sj.shijie.ui.view.slidemenu.SlidingMenuAdapter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CartSkuAdapter extends SlidingMenuAdapter<Cart.GuigeBean> {
    /**
     * The parent row's layout position when CartAdapter built this adapter. It is fixed for this
     * instance, and CartAdapter builds a new one on each bind.
     */
    private int pos;

    public CartSkuAdapter(Context context, List<Cart.GuigeBean> datas, int pos) {
        super(context, R.layout.item_cart_sku, datas);
        this.pos = pos;
    }

    @Override
    public void onBindView(final RcvHolder holder, final Cart.GuigeBean itemData, int position) {
        NiceImageView imgGoods = holder.findView(R.id.img_goods);
        // The image path is stored relative, so the shared image base URL is put in front.
        GlideEngine.createGlideEngine().loadImage(mContext, Url.baseUrlImg + itemData.getKind().getImages(), imgGoods);
        holder.setTvText(R.id.tv_name, itemData.getKind().getName());
        holder.setTvText(R.id.tv_price, "¥" + itemData.getKind().getShowPrice());
        holder.setTvText(R.id.tv_select_count, itemData.getNumber() + "");
        ImageView imgSelected = holder.findView(R.id.img_selected);
        imgSelected.setSelected(itemData.selected);
        imgSelected.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the bean's flag changes here; the event's position lets a listener
                // re-derive the store flag, for example with CartAdapter.setPosStatus.
                itemData.selected = !itemData.selected;
                EventBus.getDefault().post(new EventItemManager.OnCartSkuStateChange(pos));
            }
        });
        holder.setClickListener(R.id.tv_reduce, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Quantity may not go below 1: at 1 a toast refuses the decrement. Otherwise the
                // count drops by one, and only this row's text is updated, with no notify. Then a
                // count-change event and a handle event carrying the bean are posted.
                if (itemData.getNumber() == 1) {
                    ToastUtils.show("最少购买一件哦");
                } else {
                    itemData.setNumber(itemData.getNumber() - 1);
                    holder.setTvText(R.id.tv_select_count, itemData.getNumber() + "");
                    EventBus.getDefault().post(new EventItemManager.OnCartSkuCountChange());
                    EventBus.getDefault().post(new EventItemManager.OnCartSkuHandle(0, itemData));
                }
            }
        });
        holder.setClickListener(R.id.tv_add, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stock is the upper bound. With a show count of 5, a quantity of 5 shows a toast,
                // while 4 becomes 5.
                if (itemData.getNumber() == itemData.getKind().getShowCount()) {
                    ToastUtils.show("最多不能超出库存哦");
                } else {
                    itemData.setNumber(itemData.getNumber() + 1);
                    holder.setTvText(R.id.tv_select_count, itemData.getNumber() + "");
                    EventBus.getDefault().post(new EventItemManager.OnCartSkuCountChange());
                    EventBus.getDefault().post(new EventItemManager.OnCartSkuHandle(0, itemData));
                }
            }
        });
        holder.setClickListener(R.id.tv_delete, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the item id is posted; removing the item from the list and the server is
                // left to whoever receives the event.
                EventBus.getDefault().post(new EventItemManager.OnDeleteCart(itemData.getId()));

            }
        });
    }

    /**
     * Changes flags only, with no notify. The views catch up when the caller rebinds, as
     * CartAdapter does with notifyItemChanged.
     */
    public void setAllStatus(boolean selected) {
        for (Cart.GuigeBean guigeBean : getDatas()) {
            guigeBean.selected = selected;
        }

    }
}
