/*
 * Sends one POST for a page of system messages and reports the outcome to the view. Success passes
 * code 0 with the parsed list, and an error passes code -1 with null, which is the pair
 * SystemMsgActivity.onResult switches on.
 */
package com.sj.shijie.ui.msg.systemmsg;

import androidx.lifecycle.LifecycleOwner;

import com.library.common.http.RequestListListener;
import com.sj.shijie.bean.SystemMsgs;
import com.sj.shijie.mvp.BasePresenterImpl;
import com.sj.shijie.util.RXHttpUtil2;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SystemMsgPresenter extends BasePresenterImpl<SystemMsgContract.View>
    implements SystemMsgContract.Presenter {

  @Override
  public void getSystemMsgs(int curPage) {
    Map<String,Object> map=new HashMap<>();
    // The page number itself goes in as offset, with a fixed limit of 10; page 2 sends offset 2
    // and limit 10.
    map.put("offset",curPage);
    map.put("limit",10);
    // mView is cast to LifecycleOwner, so this presenter only works with a view that is one, such
    // as the activity.
    RXHttpUtil2.requestByPostAsResponseList((LifecycleOwner) mView,"api/message/getsysmessage",map, SystemMsgs.class, new
        RequestListListener<SystemMsgs>(){
      @Override
      public void onResult(List<SystemMsgs> data) {
          mView.onResult(0,data);
      }

      @Override
      public void onError(String error) {
        super.onError(error);
        mView.onResult(-1,null);
      }
    });
  }

}
