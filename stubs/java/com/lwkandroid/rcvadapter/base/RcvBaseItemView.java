// Stand-in for RcvAdapter's com.lwkandroid.rcvadapter.base.RcvBaseItemView: one row type of a
// RcvMultiAdapter (its layout, which items it takes, how it binds them).
package com.lwkandroid.rcvadapter.base;

import com.lwkandroid.rcvadapter.holder.RcvHolder;

public abstract class RcvBaseItemView<T> {
    public abstract int getItemViewLayoutId();

    public abstract boolean isForViewType(T item, int position);

    public abstract void onBindView(RcvHolder holder, T itemData, int position);
}
