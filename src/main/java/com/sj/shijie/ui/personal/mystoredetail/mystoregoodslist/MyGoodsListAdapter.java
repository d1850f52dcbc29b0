/*
 * Renders one store goods row per GoodsItem and turns row taps into EventBus events or screen
 * launches. The type given at construction picks the row mode. Mode 0 is for ordinary goods and
 * shows a list/delist toggle plus flash-sale and special-price buttons; any other value is for
 * activity goods and shows only a delete button. Paging callers pass their page number to
 * refreshDatas, which replaces the data on page 1 and appends on later pages.
 */
package com.sj.shijie.ui.personal.mystoredetail.mystoregoodslist;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.library.common.http.Url;
import com.library.common.img.GlideEngine;
import com.lwkandroid.rcvadapter.RcvSingleAdapter;
import com.lwkandroid.rcvadapter.holder.RcvHolder;
import com.shehuan.niv.NiceImageView;
import com.sj.shijie.R;
import com.sj.shijie.bean.EventItemManager;
import com.sj.shijie.bean.GoodsItem;
import com.sj.shijie.bean.User;
import com.sj.shijie.ui.livecircle.storedetail.setmiaosha.SetMiaoShaActivity;
import com.sj.shijie.ui.livecircle.storedetail.setspecialprice.SetSpecialPriceActivity;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MyGoodsListAdapter extends RcvSingleAdapter<GoodsItem> {
    /**
     * Row mode, fixed for the adapter's lifetime: the list fragment passes 0 for ordinary goods,
     * or the parsed type for activity goods, e.g. 2 for the special-price tab.
     */
    private int type;


    public MyGoodsListAdapter(Context context, int type) {
        // Starts with no data; rows arrive through refreshDatas.
        super(context, R.layout.item_my_store_goods, null);
        this.type = type;
    }

    public void refreshDatas(List<GoodsItem> datas, int curPage) {
        if (curPage == 1) {
            super.refreshDatas(datas);
        } else {
            addDatas(datas);

        }
    }

    @Override
    public void onBindView(RcvHolder holder, GoodsItem itemData, int position) {
        // The image, price and delete id all come from the first kind, so each item needs at least
        // one kind entry.
        List<GoodsItem.KindBean> kind = itemData.getKind();
        GoodsItem.KindBean kindBean = kind.get(0);
        NiceImageView imgGoods = (NiceImageView) holder.findView(R.id.img_goods);
        GlideEngine.createGlideEngine().loadImage(mContext, Url.baseUrlImg + kindBean.getImages(), imgGoods);
        holder.setTvText(R.id.tv_goods_name, itemData.getName());
        holder.setTvText(R.id.tv_price, "¥" + kindBean.getShowPrice());
        holder.setTvText(R.id.tv_view_count, "100人看过");
        TextView tvUpDown = (TextView) holder.findView(R.id.tv_up_down);
        TextView tvMiaosha = (TextView) holder.findView(R.id.tv_miaosha);
        TextView tvSpecial = (TextView) holder.findView(R.id.tv_special);
        holder.setVisibility(R.id.tv_delte_huodong, type == 0 ? View.GONE : View.VISIBLE);
        tvUpDown.setVisibility(type == 0 ? View.VISIBLE : View.GONE);
        // Worked example for mode 0: an item at state "0" shows only the toggle. Any other state
        // also shows the special-price button, and shows the flash-sale button as well during
        // flash-sale dates.
        tvMiaosha.setVisibility(type == 0 && User.getInstance().isInMiaoShaDate() && !TextUtils.equals(itemData.getState(), "0") ? View.VISIBLE : View.GONE);
        tvSpecial.setVisibility(type != 0 || TextUtils.equals(itemData.getState(), "0") ? View.GONE : View.VISIBLE);
        tvUpDown.setText(TextUtils.equals(itemData.getState(), "0") ? "上架" : "下架");
        holder.setClickListener(R.id.tv_delte_huodong, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new EventItemManager.OnDeleteMiaoShaOrTeJia(itemData.getKind().get(0).getId(), type));
            }
        });
        tvUpDown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the opposite state: 1 when the item is at state "0", otherwise 0, matching
                // the toggle label set above. The visible list fragment handles the event.
                EventBus.getDefault().post(new EventItemManager.OnUpOrDownGoods(itemData.getId(), TextUtils.equals(itemData.getState(), "0") ? 1 : 0));
            }
        });
        tvMiaosha.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, SetMiaoShaActivity.class);
                intent.putExtra("goodsItem", itemData);
                mContext.startActivity(intent);
            }
        });
        tvSpecial.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, SetSpecialPriceActivity.class);
                intent.putExtra("goodsItem", itemData);
                mContext.startActivity(intent);
            }
        });
    }
}
