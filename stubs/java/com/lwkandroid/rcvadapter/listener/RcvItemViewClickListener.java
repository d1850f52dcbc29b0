// Stand-in for RcvAdapter's RcvItemViewClickListener: a click on a whole row.
package com.lwkandroid.rcvadapter.listener;

import com.lwkandroid.rcvadapter.holder.RcvHolder;

public interface RcvItemViewClickListener<T> {
    void onItemViewClicked(RcvHolder holder, T data, int position);
}
