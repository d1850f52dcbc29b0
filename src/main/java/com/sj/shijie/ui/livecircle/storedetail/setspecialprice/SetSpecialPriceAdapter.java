/*
 * Shows one row per spec (KindBean) with its image, name, sale price, cost and stock, plus two
 * inputs for special price and count. Each input has a TextWatcher that writes its trimmed text
 * back into the row's bean, so the beans hold all entered data. getHaveSetPriceList later reads
 * the beans instead of the views. Rows are recycled, so each bind detaches the previous watcher
 * before restoring text, then attaches a new one tied to the current bean.
 */
package com.sj.shijie.ui.livecircle.storedetail.setspecialprice;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

import com.library.common.http.Url;
import com.library.common.img.GlideEngine;
import com.lwkandroid.rcvadapter.RcvSingleAdapter;
import com.lwkandroid.rcvadapter.holder.RcvHolder;
import com.shehuan.niv.NiceImageView;
import com.sj.shijie.R;
import com.sj.shijie.bean.GoodsItem;

import java.util.ArrayList;
import java.util.List;

public class SetSpecialPriceAdapter extends RcvSingleAdapter<GoodsItem.KindBean> {


    public SetSpecialPriceAdapter(Context context, List<GoodsItem.KindBean> dataSet) {
        super(context, R.layout.item_set_special_price, dataSet);
    }

    @Override
    public void onBindView(RcvHolder holder, GoodsItem.KindBean bean, final int position) {
        //商品规格图片
        NiceImageView goodsItemImgSp = (NiceImageView) holder.findView(R.id.img_sp);
        // The bean holds only an image path, which is appended to the shared image base URL.
        GlideEngine.createGlideEngine().loadImage(mContext, Url.baseUrlImg + bean.getImages(), goodsItemImgSp);

        holder.setTvText(R.id.tv_sp_name, bean.getName());
        holder.setTvText(R.id.tv_sp_price, "售价：¥" + bean.getPrice());
        holder.setTvText(R.id.tv_sp_coast, "进价：¥" + bean.getCost());
        holder.setTvText(R.id.tv_sp_count, "库存：" + bean.getStock());

        EditText editTextSpecialPrice = ((EditText) holder.findView(R.id.et_special_price));
        EditText editTextSpecialCount = ((EditText) holder.findView(R.id.et_special_count));
        //移除老的监听事件
        if (editTextSpecialPrice.getTag() instanceof OnValueChange) {
            // The old watcher must be removed before setText below. Otherwise restoring this row's
            // text would fire the previous bean's watcher and overwrite that bean's values with
            // this bean's.
            editTextSpecialPrice.removeTextChangedListener((OnValueChange) editTextSpecialPrice.getTag());
        }
        if (editTextSpecialCount.getTag() instanceof OnValueChange) {
            editTextSpecialCount.removeTextChangedListener((OnValueChange) editTextSpecialCount.getTag());
        }

        //处理一些上下拉时的错乱数据问题，需要将数据恢复一下
        editTextSpecialPrice.setText(bean.getAttrprice());
        editTextSpecialCount.setText(bean.getAttrnumber());

        // The new watchers are attached only after the text is restored, so the restore itself
        // writes nothing. Type 0 targets the price and type 1 the count.
        OnValueChange nkPriceChange = new OnValueChange(0, bean);
        OnValueChange dkPriceChange = new OnValueChange(1, bean);

        // The tag remembers the current watcher so the next bind of this view can find and remove
        // it.
        editTextSpecialPrice.setTag(nkPriceChange);
        editTextSpecialCount.setTag(dkPriceChange);

        editTextSpecialPrice.addTextChangedListener(nkPriceChange);
        editTextSpecialCount.addTextChangedListener(dkPriceChange);
    }

    /**
     * Holds the bean of the row it was created for, so edits land in that bean no matter which
     * position the view later shows.
     */
    private static class OnValueChange implements TextWatcher {
        private int type;
        private GoodsItem.KindBean kindBean;

        public OnValueChange(int type, GoodsItem.KindBean kindBean) {
            this.type = type;
            this.kindBean = kindBean;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            switch (type) {
                case 0:
                    // Clearing the field stores an empty string, which removes the spec from
                    // getHaveSetPriceList.
                    kindBean.setAttrprice(s.toString().trim());
                    break;
                case 1:
                    kindBean.setAttrnumber(s.toString().trim());
                    break;
            }
        }
    }

    /**
     * 获取当前设置了特价的规格
     */
    public List<GoodsItem.KindBean> getHaveSetPriceList() {
        // Keeps the data-set order. For example, rows with (price "9", count "5"), (price "9",
        // count "") and ("", "") return only the first row.
        List<GoodsItem.KindBean> list = new ArrayList<>();
        for (GoodsItem.KindBean kindBean : getDatas()) {
            if (!TextUtils.isEmpty(kindBean.getAttrprice()) && !TextUtils.isEmpty(kindBean.getAttrnumber())) {
                list.add(kindBean);
            }
        }
        return list;
    }
}
