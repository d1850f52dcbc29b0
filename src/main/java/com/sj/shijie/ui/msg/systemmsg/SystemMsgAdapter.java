/*
 * Binds each system message to a row layout and adds a page-aware refresh that either replaces or
 * extends the current list.
 */
package com.sj.shijie.ui.msg.systemmsg;

import android.content.Context;
import android.view.View;

import com.lwkandroid.rcvadapter.RcvSingleAdapter;
import com.lwkandroid.rcvadapter.holder.RcvHolder;
import com.sj.shijie.R;
import com.sj.shijie.bean.SystemMsgs;

import java.util.List;

public class SystemMsgAdapter extends RcvSingleAdapter<SystemMsgs> {

  public SystemMsgAdapter(Context context) {
    // The adapter starts with no data; rows appear only after refreshDatas is called.
    super(context, R.layout.item_system_msg,null);
  }

  @Override
  public void onBindView(RcvHolder holder, SystemMsgs systemMsgs, int i) {
    holder.setTvText(R.id.tv_msg_title,systemMsgs.getTitle());
    holder.setTvText(R.id.tv_msg_time,systemMsgs.getCreatetime());
    holder.setTvText(R.id.tv_msg_content,systemMsgs.getContent());
    // The dot is hidden only when flag is exactly 1; any other value, such as 0, shows it.
    holder.setVisibility(R.id.img_point,systemMsgs.getFlag()==1?View.GONE:View.VISIBLE);
  }

  /**
   * For example, curPage 1 swaps in the new list, while curPage 3 appends its rows after pages 1
   * and 2.
   */
  public void refreshDatas(List<SystemMsgs> list,int curPage){
    if(curPage==1){
      super.refreshDatas(list);
    }else {
      addDatas(list);
    }
  }

}
