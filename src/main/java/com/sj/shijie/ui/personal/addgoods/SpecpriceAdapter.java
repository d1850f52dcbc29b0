/*
 * Lets the user edit a list of goods specs, one row per Specprice. Each row has five text fields,
 * and each field has a watcher that copies its trimmed text into the row's Specprice as the user
 * types. Rows can also add a new spec, delete a spec, or clear the spec image. Tapping the image
 * only posts an AddUpImg event, so the image is set elsewhere. Before the specs are used, adjustSp
 * checks that every field of every spec has been filled.
 */
package com.sj.shijie.ui.personal.addgoods;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.library.common.img.GlideEngine;
import com.lwkandroid.rcvadapter.RcvSingleAdapter;
import com.lwkandroid.rcvadapter.holder.RcvHolder;
import com.minlu.toast.ToastUtils;
import com.shehuan.niv.NiceImageView;
import com.sj.shijie.R;
import com.sj.shijie.bean.EventItemManager;
import com.sj.shijie.bean.Specprice;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SpecpriceAdapter extends RcvSingleAdapter<Specprice> {

    public SpecpriceAdapter(Context context, List<Specprice> list) {
        super(context, R.layout.item_goods_sp, list);
    }

    // 检查商品规格
    public boolean adjustSp() {
        // Checks every spec in list order, and each spec's fields in the order name, weight,
        // stock, price, cost, image. The first blank field shows its toast and returns false, so
        // only one message appears at a time. TextUtils.isEmpty treats null and "" alike. An empty
        // list passes and returns true.
        for (Specprice specprice : getDatas()) {
            if (TextUtils.isEmpty(specprice.getName())) {
                ToastUtils.show("规格名称不能为空");
                return false;
            }
            if (TextUtils.isEmpty(specprice.getWeight())) {
                ToastUtils.show("商品重量不能为空");
                return false;
            }
            if (TextUtils.isEmpty(specprice.getStock())) {
                ToastUtils.show("库存不能为空");
                return false;
            }
            if (TextUtils.isEmpty(specprice.getPrice())) {
                ToastUtils.show("规格价格不能为空");
                return false;
            }
            if (TextUtils.isEmpty(specprice.getCost())) {
                ToastUtils.show("规格进价不能为空");
                return false;
            }
            if (TextUtils.isEmpty(specprice.getImages())) {
                ToastUtils.show("规格图片不能为空");
                return false;
            }
        }
        return true;
    }

    /**
     * Copies one EditText's text into one field of its row's Specprice. The type picks the field:
     * 0 name, 1 weight, 2 price, 3 cost, 4 stock. Any other type writes nothing.
     */
    private static class OnValueChange implements TextWatcher {
        private int type;
        private Specprice specprice;

        public OnValueChange(int type, Specprice specprice) {
            super();
            this.type = type;
            this.specprice = specprice;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Only the final text matters, so the other two callbacks are empty. The text is
            // trimmed first, so typing " 12.5 " stores "12.5".
            switch (type) {
                case 0:
                    specprice.setName(s.toString().trim());
                    break;
                case 1:
                    specprice.setWeight(s.toString().trim());
                    break;
                case 2:
                    specprice.setPrice(s.toString().trim());
                    break;
                case 3:
                    specprice.setCost(s.toString().trim());
                    break;
                case 4:
                    specprice.setStock(s.toString().trim());
                    break;
            }
        }
    }


    @Override
    public void onBindView(RcvHolder holder, Specprice itemData, int position) {
        EditText etInputSpName = holder.findView(R.id.et_input_sp_name);     // 规格名称
        EditText etInputSpWeight = holder.findView(R.id.et_input_sp_weight);   // 规格重量
        EditText etInputPrice = holder.findView(R.id.et_input_price);         // 规格价格
        EditText etInpuCost = holder.findView(R.id.et_input_cost);           // 规格进价
        EditText etInputInventory = holder.findView(R.id.et_input_inventory);    // 规格库存

        // 清空 TextWatcher
        if (etInputSpName.getTag() instanceof OnValueChange) {
            // Each field's tag holds the watcher added on its last bind. Rows are recycled, so
            // that watcher still points to the Specprice bound before. It must be removed before
            // the setText calls below, or setText would fire it and copy this row's values into
            // the earlier row's data.
            etInputSpName.removeTextChangedListener((OnValueChange) etInputSpName.getTag());
        }
        if (etInputSpWeight.getTag() instanceof OnValueChange) {
            etInputSpWeight.removeTextChangedListener((OnValueChange) etInputSpWeight.getTag());
        }
        if (etInputPrice.getTag() instanceof OnValueChange) {
            etInputPrice.removeTextChangedListener((OnValueChange) etInputPrice.getTag());
        }
        if (etInpuCost.getTag() instanceof OnValueChange) {
            etInpuCost.removeTextChangedListener((OnValueChange) etInpuCost.getTag());
        }
        if (etInputInventory.getTag() instanceof OnValueChange) {
            etInputInventory.removeTextChangedListener((OnValueChange) etInputInventory.getTag());
        }

        etInputSpName.setText(itemData.getName());
        etInputSpWeight.setText(itemData.getWeight());
        etInputPrice.setText(itemData.getPrice());
        etInpuCost.setText(itemData.getCost());
        etInputInventory.setText(itemData.getStock());

        // 绑定输入框更改监听
        OnValueChange onNameChange = new OnValueChange(0, itemData);
        OnValueChange onWeightChange = new OnValueChange(1, itemData);
        OnValueChange onPriceChange = new OnValueChange(2, itemData);
        OnValueChange onCostChange = new OnValueChange(3, itemData);
        OnValueChange onInventoryChange = new OnValueChange(4, itemData);
        // The tag is stored so the next bind of this view can find and remove these exact watcher
        // instances.
        etInputSpName.setTag(onNameChange);
        etInputSpWeight.setTag(onWeightChange);
        etInputPrice.setTag(onPriceChange);
        etInpuCost.setTag(onCostChange);
        etInputInventory.setTag(onInventoryChange);
        etInputSpName.addTextChangedListener(onNameChange);
        etInputSpWeight.addTextChangedListener(onWeightChange);
        etInputPrice.addTextChangedListener(onPriceChange);
        etInpuCost.addTextChangedListener(onCostChange);
        etInputInventory.addTextChangedListener(onInventoryChange);

        // 规格图片
        NiceImageView imgGoods = holder.findView(R.id.img_goods);
        GlideEngine.createGlideEngine().loadImage(holder.itemView.getContext(), itemData.getWholePath(), imgGoods, R.drawable.check_uploadimg);
        // The delete icon shows only when an image has been set.
        holder.setVisibility(R.id.img_delete, TextUtils.isEmpty(itemData.getImages()) ? View.GONE : View.VISIBLE);
        // The position is read when the tap happens, not when the row was bound, so the AddUpImg
        // event carries the row's current place in the list.
        holder.setClickListener(R.id.img_goods, v -> EventBus.getDefault().post(new EventItemManager.AddUpImg(1, holder.getLayoutPosition())));
        holder.setClickListener(R.id.img_delete, v -> {
            // Clearing the image and rebinding this row hides the delete icon again. adjustSp then
            // rejects the spec until a new image is set.
            itemData.setImages("");
            notifyItemChanged(holder.getLayoutPosition());
        });
        // Only the last row shows the add button. With 3 specs, position 2 shows it and positions
        // 0 and 1 hide it.
        holder.setVisibility(R.id.tv_add_goods_standard, holder.getLayoutPosition() == getDataSize() - 1 ? View.VISIBLE : View.GONE);
        holder.setClickListener(R.id.tv_delete_goods_standard, v -> { // 删除规格
            // At least one spec must remain, so deleting the only row does nothing.
            if (getDataSize() == 1) {
                return;
            }
            // List.remove(Object) drops the first element equal to itemData. The full refresh then
            // rebinds every row, so the add button moves to the new last row.
            getDatas().remove(itemData);
            notifyDataSetChanged();
        });

        holder.setClickListener(R.id.tv_add_goods_standard, new View.OnClickListener() { // 添加规格
            @Override
            public void onClick(View v) {
                // Appends an empty spec. A full refresh is needed so the former last row hides its
                // add button.
                getDatas().add(new Specprice());
                notifyDataSetChanged();
            }
        });
    }
}
