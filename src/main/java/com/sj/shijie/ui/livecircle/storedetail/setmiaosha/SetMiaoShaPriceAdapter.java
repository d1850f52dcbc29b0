/*
 * Shows each spec of a goods item with its image, name, price, cost and stock, plus two inputs for
 * flash-sale price and quantity that write straight into the spec bean. On each bind the row swaps
 * out the watchers stored in the inputs' tags, so a recycled row never updates the bean it showed
 * before. getHaveSetPriceList later reads the beans back to find the filled specs.
 */
package com.sj.shijie.ui.livecircle.storedetail.setmiaosha;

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

public class SetMiaoShaPriceAdapter extends RcvSingleAdapter<GoodsItem.KindBean> {


    public SetMiaoShaPriceAdapter(Context context, List<GoodsItem.KindBean> mDatas) {
        super(context, R.layout.item_set_miaosha_price, mDatas);
    }

    @Override
    public void onBindView(RcvHolder rcvHolder, GoodsItem.KindBean kindBean, int i) {
        NiceImageView imgSp = (NiceImageView) rcvHolder.findView(R.id.img_sp);
        // The spec's image path is appended to the shared image base URL.
        GlideEngine.createGlideEngine().loadImage(mContext, Url.baseUrlImg + kindBean.getImages(), imgSp);

        rcvHolder.setTvText(R.id.tv_sp_name, kindBean.getName());
        rcvHolder.setTvText(R.id.tv_sp_price, "售价：" + "¥"  + kindBean.getPrice());
        rcvHolder.setTvText(R.id.tv_sp_coast, "进价：" + "¥"  + kindBean.getCost());
        rcvHolder.setTvText(R.id.tv_sp_count, "库存：" + kindBean.getStock());

        EditText editTextPrice = (EditText) rcvHolder.findView(R.id.et_special_price);
        EditText editTextCount = (EditText) rcvHolder.findView(R.id.et_special_count);

        //先移除
        if (editTextPrice.getTag() instanceof OnValueChange) {
            // Without this removal a recycled view would keep the previous row's watcher, and the
            // setText below would overwrite that other bean's values.
            editTextPrice.removeTextChangedListener((OnValueChange) editTextPrice.getTag());
        }

        if (editTextCount.getTag() instanceof OnValueChange) {
            editTextCount.removeTextChangedListener((OnValueChange) editTextCount.getTag());
        }

        //设置值
        editTextPrice.setText(kindBean.getAttrprice());
        // The text is set after the old watchers are gone and before the new ones are added, so
        // filling the fields writes nothing back to any bean.
        editTextCount.setText(kindBean.getAttrnumber());

        //重新设置TextWatcher
        OnValueChange valueChangePrice = new OnValueChange(0, kindBean);
        OnValueChange valueChangeCount = new OnValueChange(1, kindBean);

        // The tag holds the watcher so that the next bind of this view can find and remove it.
        editTextPrice.setTag(valueChangePrice);
        editTextCount.setTag(valueChangeCount);

        editTextPrice.addTextChangedListener(valueChangePrice);
        editTextCount.addTextChangedListener(valueChangeCount);
    }

    public List<GoodsItem.KindBean> getHaveSetPriceList() {
        List<GoodsItem.KindBean> list = new ArrayList<>();
        for (GoodsItem.KindBean data : getDatas()) {
            // Reads the beans, not the EditTexts, so values typed into rows scrolled off screen
            // still count; both fields must be non-empty.
            if (!TextUtils.isEmpty(data.getAttrprice()) && !TextUtils.isEmpty(data.getAttrnumber())) {
                list.add(data);
            }
        }
        return list;
    }

    /**
     * Each instance holds one bean, so it is valid only for the row bind that created it.
     */
    private static class OnValueChange implements TextWatcher {
        //0为设置秒杀价格
        //1为设置秒杀数量
        private int type;
        private GoodsItem.KindBean kindBean;

        public OnValueChange(int type, GoodsItem.KindBean kindBean) {
            this.type = type;
            this.kindBean = kindBean;
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            switch (type) {
                case 0:
                    // The text is stored trimmed, so whitespace-only input becomes empty and the
                    // spec no longer counts as set.
                    kindBean.setAttrprice(editable.toString().trim());
                    break;
                case 1:
                    kindBean.setAttrnumber(editable.toString().trim());
                    break;
            }
        }
    }

}
