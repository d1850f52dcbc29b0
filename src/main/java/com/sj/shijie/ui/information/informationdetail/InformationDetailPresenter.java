/*
 * Turns each view request into a POST with a parameter map and reports back through the view's
 * onResult, which it passes to the HTTP helper as the LifecycleOwner. Success maps to a type code
 * and failure to -1, so the view always gets exactly one callback per request.
 */
package com.sj.shijie.ui.information.informationdetail;

import androidx.lifecycle.LifecycleOwner;

import com.library.common.http.RequestListListener;
import com.library.common.http.RequestListener;
import com.sj.shijie.bean.DynamicAppraise;
import com.sj.shijie.mvp.BasePresenterImpl;
import com.sj.shijie.util.RXHttpUtil2;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InformationDetailPresenter extends BasePresenterImpl<InformationDetailContract.View> implements InformationDetailContract.Presenter {

    @Override
    public void getAppraises(int typedata,String id, int offset) {
        // offset is filled with the activity's page counter (1, 2, 3…), not an item count, and
        // limit asks for 10 comments per page.
        Map<String,Object>map=new HashMap<>();
        map.put("id",id);
        map.put("offset",offset);
        map.put("limit",10);
        map.put("typedata",typedata);
        RXHttpUtil2.requestByPostAsResponseList((LifecycleOwner) mView, "api/consult/getallcomment", map, DynamicAppraise.class,new RequestListListener<DynamicAppraise>() {
            @Override
            public void onResult(List<DynamicAppraise> list) {
                // The comment list arrives as type 0, and the activity adds it to the adapter
                // using its current page.
                mView.onResult(0,list);//评论列表
            }

            @Override
            public void onError(String es) {
                super.onError(es);
                mView.onResult(-1,null);
            }
        });
    }

    @Override
    public void addAppraise(int typedata, String to_id, String content) {
        Map<String,Object>map=new HashMap<>();
        // Any error response goes through the base error handling first and then reports -1, which
        // also stops the spinner and the dialog on the view side.
        map.put("to_id",to_id);//要评论的那条内容的id
        map.put("content",content);//评论内容
        map.put("typedata",typedata);
        RXHttpUtil2.requestByPostAsResponse((LifecycleOwner) mView, "api/consult/addcomment", map, String.class, new RequestListener<String>() {
            @Override
            public void success(String response) {
                mView.onResult(1,null);//添加评论
            }

            @Override
            public void onError(String es) {
                super.onError(es);
                mView.onResult(-1,null);
            }
        });
    }


    @Override
    public void addHandle(int typedata, String to_id, int todata, String type) {
        // typedata here is the action kind (1 like, 2 collect, 3 follow) and todata is the post's
        // content type, which the activity passes from its own typedata; type is empty when
        // turning the action on and equals the action kind when it is already on.
        Map<String,Object>map=new HashMap<>();
        map.put("to_id",to_id);//目标id
        map.put("todata",todata);//目标内容的类别
        map.put("typedata",typedata);//类型：1-点赞 2-收藏 3-关注
        map.put("type",type);
        RXHttpUtil2.requestByPostAsResponse((LifecycleOwner) mView, "api/consult/addlike", map, String.class, new RequestListener<String>() {
            @Override
            public void success(String response) {
                // Shifts the action kind by one into the view's code space: like 1 gives 2,
                // collect 2 gives 3, follow 3 gives 4.
                mView.onResult(typedata+1,null);
            }

            @Override
            public void onError(String es) {
                super.onError(es);
                mView.onResult(-1,null);
            }
        });
    }
}
