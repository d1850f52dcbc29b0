// Stand-in for RcvAdapter's com.lwkandroid.rcvadapter.RcvMultiAdapter: a RecyclerView adapter whose
// rows take the layout of the first item view that accepts their item.
package com.lwkandroid.rcvadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lwkandroid.rcvadapter.base.RcvBaseItemView;
import com.lwkandroid.rcvadapter.holder.RcvHolder;
import com.lwkandroid.rcvadapter.listener.RcvItemViewClickListener;

import java.util.ArrayList;
import java.util.List;

public class RcvMultiAdapter<T> extends RecyclerView.Adapter<RcvHolder> {
    /** View type of an item no item view accepts: an empty row. */
    private static final int TYPE_NONE = -1;

    protected Context mContext;
    protected List<T> mDataList = new ArrayList<>();
    private final List<RcvBaseItemView<T>> itemViews = new ArrayList<>();
    private RcvItemViewClickListener<T> onItemClickListener;

    public RcvMultiAdapter(Context context, List<T> datas) {
        mContext = context;
        if (datas != null) mDataList.addAll(datas);
    }

    public RcvMultiAdapter<T> addItemView(RcvBaseItemView<T> itemView) {
        itemViews.add(itemView);
        return this;
    }

    public Context getContext() {
        return mContext;
    }

    public List<T> getDatas() {
        return mDataList;
    }

    public int getDataSize() {
        return mDataList.size();
    }

    public void refreshDatas(List<T> datas) {
        if (datas != mDataList) {
            mDataList.clear();
            if (datas != null) mDataList.addAll(datas);
        }
        notifyDataSetChanged();
    }

    public void addDatas(List<T> datas) {
        if (datas == null || datas.isEmpty()) return;
        int start = mDataList.size();
        mDataList.addAll(datas);
        notifyItemRangeInserted(start, datas.size());
    }

    public void addData(T data) {
        addData(mDataList.size(), data);
    }

    public void addData(int position, T data) {
        mDataList.add(position, data);
        notifyItemInserted(position);
    }

    public void setOnItemClickListener(RcvItemViewClickListener<T> listener) {
        onItemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    /** Subclasses may show more rows than items (an "add" or "all" cell): those get no item. */
    private T itemAt(int position) {
        return position < mDataList.size() ? mDataList.get(position) : null;
    }

    @Override
    public int getItemViewType(int position) {
        T item = itemAt(position);
        for (int i = 0; i < itemViews.size(); i++) {
            if (itemViews.get(i).isForViewType(item, position)) return i;
        }
        return TYPE_NONE;
    }

    @Override
    public RcvHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = viewType == TYPE_NONE ? new View(mContext)
                : LayoutInflater.from(mContext).inflate(itemViews.get(viewType).getItemViewLayoutId(), parent, false);
        final RcvHolder holder = new RcvHolder(mContext, view);
        view.setOnClickListener(v -> {
            int pos = holder.getAdapterPosition();
            if (onItemClickListener != null && pos >= 0 && pos < getItemCount()) {
                onItemClickListener.onItemViewClicked(holder, itemAt(pos), pos);
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(RcvHolder holder, int position) {
        int type = holder.getItemViewType();
        if (type != TYPE_NONE) itemViews.get(type).onBindView(holder, itemAt(position), position);
    }
}
