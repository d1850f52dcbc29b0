/*
 * MVP contract for the post detail screen: the presenter loads and adds comments and sends like,
 * collect and follow actions, and the view receives every outcome through onResult type codes.
 */
package com.sj.shijie.ui.information.informationdetail;

import com.sj.shijie.mvp.BasePresenter;
import com.sj.shijie.mvp.BaseView;

public class InformationDetailContract {

    /**
     *   获取评论 添加评论 点赞
     */
    //逻辑操作
    interface Presenter extends BasePresenter<View> {
        void getAppraises(int typedata,String id,int offset);

        void addAppraise(int typedata,String to_id,String content);

        void addHandle(int typedata,String to_id,int todata,String type);
    }
    //View操作
    interface  View extends BaseView {
        //onResult 的 type：获取评论0 、添加评论1、点赞2、收藏3、关注4
    }
}
