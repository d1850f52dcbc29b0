/*
 * Shows each WorkExp entry in an item_see_work_exp row as text: company name, job, job
 * description, and the start and end labels. The list is handed to the parent adapter at
 * construction, and onBindView fills one row at a time.
 */
package com.sj.shijie.ui.livecircle.zhaopin.seejianli;

import android.content.Context;
import android.widget.TextView;

import com.lwkandroid.rcvadapter.RcvSingleAdapter;
import com.lwkandroid.rcvadapter.holder.RcvHolder;
import com.sj.shijie.R;
import com.sj.shijie.bean.WorkExp;

import java.util.List;

public class SeeWorkExpAdapter extends RcvSingleAdapter<WorkExp> {
    public SeeWorkExpAdapter(Context context,List<WorkExp> list) {
        super(context, R.layout.item_see_work_exp, list);
    }

    @Override
    public void onBindView(RcvHolder rcvHolder, WorkExp workExp, int position) {
        TextView et_company_name = (TextView) rcvHolder.findView(R.id.et_company_name);
        TextView et_zw = (TextView) rcvHolder.findView(R.id.et_zw);
        TextView et_work_des = (TextView) rcvHolder.findView(R.id.et_work_des);

        TextView tv_select_start = (TextView) rcvHolder.findView(R.id.tv_select_start);
        TextView tv_select_end = (TextView) rcvHolder.findView(R.id.tv_select_end);

        et_company_name.setText(workExp.getC_name());
        et_zw.setText(workExp.getP_job());
        et_work_des.setText(workExp.getD_job());
        // Start and end are read straight from public fields rather than getters, and are shown as
        // stored.
        tv_select_start.setText(workExp.start);
        tv_select_end.setText(workExp.end);

    }
}
