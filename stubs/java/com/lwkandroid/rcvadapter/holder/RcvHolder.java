// Stand-in for RcvAdapter's com.lwkandroid.rcvadapter.holder.RcvHolder: a row with cached view lookups
// and chainable setters.
package com.lwkandroid.rcvadapter.holder;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.widget.Checkable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class RcvHolder extends RecyclerView.ViewHolder {
    private final SparseArray<View> views = new SparseArray<>();
    private final Context context;

    public RcvHolder(Context context, View itemView) {
        super(itemView);
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public View getConvertView() {
        return itemView;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T findView(int viewId) {
        View v = views.get(viewId);
        if (v == null) {
            v = itemView.findViewById(viewId);
            views.put(viewId, v);
        }
        return (T) v;
    }

    public RcvHolder setTvText(int viewId, CharSequence text) {
        TextView tv = findView(viewId);
        tv.setText(text);
        return this;
    }

    public RcvHolder setVisibility(int viewId, int visibility) {
        findView(viewId).setVisibility(visibility);
        return this;
    }

    public RcvHolder setClickListener(int viewId, View.OnClickListener listener) {
        findView(viewId).setOnClickListener(listener);
        return this;
    }

    public RcvHolder setImgResource(int viewId, int resId) {
        ImageView iv = findView(viewId);
        iv.setImageResource(resId);
        return this;
    }

    public RcvHolder setChecked(int viewId, boolean checked) {
        ((Checkable) findView(viewId)).setChecked(checked);
        return this;
    }
}
