/*
 * Binds an editable list of distance and freight price rows to a RecyclerView, writing each edit
 * straight back into the Logistics object behind that row. onBindView fills the two fields and
 * then attaches one TextWatcher per field, keeping it in the view tag so the next binding of that
 * view can detach it. The rows are taken from the adapter's backing list, which is changed in
 * place by the add and delete buttons and then fully rebound.
 */
package com.sj.shijie.ui.personal.storeapply;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.lwkandroid.rcvadapter.RcvSingleAdapter;
import com.lwkandroid.rcvadapter.holder.RcvHolder;
import com.sj.shijie.R;
import com.sj.shijie.bean.Logistics;

import java.util.List;

public class LogisticsPriceAdapter extends RcvSingleAdapter<Logistics> {

    public LogisticsPriceAdapter(Context context, List<Logistics> datas) {
        super(context, R.layout.item_set_logistics_price, datas);
    }

    @Override
    public void onBindView(RcvHolder holder, Logistics dt, int position) {
        // A recycled view still carries the watchers from its previous binding, kept in its tag.
        // They are detached before setText, or the new row's text would be written into the old
        // row's Logistics.
        EditText etInputMiles = (EditText) holder.findView(R.id.et_input_miles);
        EditText etInputPrice = (EditText) holder.findView(R.id.et_input_price);
        if (etInputMiles.getTag() instanceof OnValueChange) {
            etInputMiles.removeTextChangedListener((OnValueChange) etInputMiles.getTag());
        }
        if (etInputPrice.getTag() instanceof OnValueChange) {
            etInputPrice.removeTextChangedListener((OnValueChange) etInputPrice.getTag());
        }

        // The text is set before the new watchers are attached, so filling the fields does not
        // itself fire a write back into dt.
        etInputMiles.setText(dt.getKm());
        etInputPrice.setText(dt.getCny());

        OnValueChange onValueChangeMile = new OnValueChange(0, dt);
        OnValueChange onValueChangePrice = new OnValueChange(1, dt);
        etInputMiles.setTag(onValueChangeMile);
        etInputPrice.setTag(onValueChangePrice);
        etInputMiles.addTextChangedListener(onValueChangeMile);
        etInputPrice.addTextChangedListener(onValueChangePrice);
        // The add link shows only on the last row. For example, with three rows only position 2
        // shows it, so the list grows from its end.
        holder.setVisibility(R.id.tv_add, (holder.getLayoutPosition() == getDataSize() - 1) ? View.VISIBLE : View.GONE);
        holder.setClickListener(R.id.img_delete, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deleting is refused while one row remains, so the backing list never becomes
                // empty through this button. The full notifyDataSetChanged rebinds every row,
                // which moves the add link to the new last row.
                if (getDataSize() != 1) {
                    getDatas().remove(dt);
                    notifyDataSetChanged();
                }
            }
        });
        holder.setClickListener(R.id.tv_add, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getDatas().add(new Logistics());
                notifyDataSetChanged();
            }
        });


    }

    /**
     * Copies the trimmed text of one field into the Logistics it was built for after every edit.
     */
    private static class OnValueChange implements TextWatcher {

        private int type;//0：公里层级  1：运费
        private Logistics logistics;

        public OnValueChange(int type, Logistics logistics) {
            this.type = type;
            this.logistics = logistics;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable editable) {

            // Type 0 writes the km field and type 1 writes the cny field; any other type changes
            // nothing.
            switch (type) {
                case 0:
                    logistics.setKm(editable.toString().trim());
                    break;
                case 1:
                    logistics.setCny(editable.toString().trim());
                    break;
            }

        }
    }
}
