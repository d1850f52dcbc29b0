/*
 * Requests the user's messages as a list of MsgRecord via POST, ten per page, and hands the
 * outcome to the view. On success the view gets flag 0 with the list; on error it gets flag -1
 * with null, after the listener's default error handling.
 */
package com.sj.shijie.ui.msg;

import androidx.lifecycle.LifecycleOwner;

import com.library.common.http.RequestListListener;
import com.sj.shijie.bean.MsgRecord;
import com.sj.shijie.mvp.BasePresenterImpl;
import com.sj.shijie.util.RXHttpUtil2;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MsgPresenter extends BasePresenterImpl<MsgContract.View> implements MsgContract.Presenter {

    /**
     * 获取会话列表
     * @param curPage
     */
    @Override
    public void getMsgs(int curPage) {
        Map<String, Object> map = new HashMap<>();
        // offset carries the page number itself, not an item count.
        map.put("offset", curPage);
        map.put("limit", 10);

        // The view is cast to LifecycleOwner, so it must implement it.
        RXHttpUtil2.requestByPostAsResponseList(((LifecycleOwner) mView), "api/message/getusermessage", map, MsgRecord.class, new RequestListListener<MsgRecord>() {
            @Override
            public void onResult(List<MsgRecord> list) {
                mView.onResult(0,list);
            }

            @Override
            public void onError(String error) {
                super.onError(error);
                mView.onResult(-1,null);
            }
        });
    }
}
