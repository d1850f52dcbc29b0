/*
 * Binds each work-experience entry to a row whose three text fields write straight back into that
 * entry's WorkExp as the user types. Date fields are not edited here: clicking one posts an
 * EventBus event carrying 0 or 1 and the row position, and a subscriber elsewhere sets start or
 * end. getData then checks those dates and joins them into t_job before the list is submitted.
 * Deleting a row removes it from the backing list.
 */
package com.sj.shijie.ui.personal.myjianli;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lwkandroid.rcvadapter.RcvSingleAdapter;
import com.lwkandroid.rcvadapter.holder.RcvHolder;
import com.minlu.toast.ToastUtils;
import com.sj.shijie.R;
import com.sj.shijie.bean.EventItemManager;
import com.sj.shijie.bean.WorkExp;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class WorkExpAdapter extends RcvSingleAdapter<WorkExp> {

    public WorkExpAdapter(Context context, List<WorkExp> datas) {
        super(context, R.layout.item_work_exp, datas);
    }

    /**
     * Returns null at the first entry missing a start or end time. Entries checked before it
     * already have t_job rewritten. For a start of "A" and an end of "B", t_job becomes "A,B".
     */
    public List<WorkExp> getData() {
        for (WorkExp workExp : getDatas()) {
            if (TextUtils.isEmpty(workExp.start) || TextUtils.isEmpty(workExp.end)) {
                ToastUtils.show("在职时间不完善");
                return null;
            }
            workExp.setT_job(workExp.start+","+workExp.end);
        }
        // This is the adapter's own backing list, so later changes to rows still show up in it.
        return getDatas();
    }

    @Override
    public void onBindView(RcvHolder holder, WorkExp itemData, int position) {
        EditText et_company_name = holder.findView(R.id.et_company_name);
        EditText et_zw = holder.findView(R.id.et_zw);
        EditText et_work_des = holder.findView(R.id.et_work_des);
        TextView tv_select_start = holder.findView(R.id.tv_select_start);
        TextView tv_select_end = holder.findView(R.id.tv_select_end);

        // Recycled rows still carry the watcher from their last binding in the view tag. Without
        // removing it, the setText calls below would write this item's text into the previously
        // bound WorkExp.
        if (et_company_name.getTag() instanceof OnValueChange) {
            et_company_name.removeTextChangedListener((OnValueChange) et_company_name.getTag());
        }
        if (et_zw.getTag() instanceof OnValueChange) {
            et_zw.removeTextChangedListener((OnValueChange) et_zw.getTag());
        }
        if (et_work_des.getTag() instanceof OnValueChange) {
            et_work_des.removeTextChangedListener((OnValueChange) et_work_des.getTag());
        }
        // Text is set before the new watchers are attached, so filling the row does not fire them.
        et_company_name.setText(itemData.getC_name());
        et_zw.setText(itemData.getP_job());
        et_work_des.setText(itemData.getD_job());

        // The selected state turns on once the value differs from the default label string, which
        // lets the row show whether a date was picked.
        tv_select_start.setSelected(!TextUtils.equals("开始时间", itemData.start));
        tv_select_start.setText(itemData.start);
        tv_select_end.setSelected(!TextUtils.equals("结束时间", itemData.end));
        tv_select_end.setText(itemData.end);

        OnValueChange onValueChange1 = new OnValueChange(0, itemData);
        OnValueChange onValueChange2 = new OnValueChange(1, itemData);
        OnValueChange onValueChange3 = new OnValueChange(2, itemData);

        et_company_name.setTag(onValueChange1);
        et_zw.setTag(onValueChange2);
        et_work_des.setTag(onValueChange3);
        et_company_name.addTextChangedListener(onValueChange1);
        et_zw.addTextChangedListener(onValueChange2);
        et_work_des.addTextChangedListener(onValueChange3);

        tv_select_start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // getLayoutPosition is read at click time, so the position stays correct after
                // rows above this one are deleted.
                EventBus.getDefault().post(new EventItemManager.OnShowSelectDate(0, holder.getLayoutPosition()));
            }
        });

        tv_select_end.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventBus.getDefault().post(new EventItemManager.OnShowSelectDate(1, holder.getLayoutPosition()));
            }
        });

        holder.setClickListener(R.id.img_delete, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removal is by object, not index, and the full refresh rebinds every row and its
                // positions.
                getDatas().remove(itemData);
                notifyDataSetChanged();
            }
        });
    }

    /**
     * Writes the trimmed text of one field into the WorkExp it was built with: type 0 sets the
     * company name, 1 the job title, 2 the description. Any other type changes nothing.
     */
    private static class OnValueChange implements TextWatcher {
        private int type;
        private WorkExp workExp;

        public OnValueChange(int type, WorkExp workExp) {
            this.type = type;
            this.workExp = workExp;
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
                case 0: {
                    workExp.setC_name(s.toString().trim());
                    break;
                }
                case 1: {
                    workExp.setP_job(s.toString().trim());
                    break;
                }
                case 2: {
                    workExp.setD_job(s.toString().trim());
                    break;
                }
            }
        }
    }
}
