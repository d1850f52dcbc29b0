/*
 * MVP contract for the feed list: the presenter loads a page of posts or sends a like or collect,
 * and the view is any BaseView.
 */
package com.sj.shijie.ui.information.informationitem;

import com.sj.shijie.mvp.BasePresenter;
import com.sj.shijie.mvp.BaseView;

public class InformationItemContract {

    interface Presenter extends BasePresenter<View> {

        void getZXList(String categoryId, String typedata, String userId, int pageNum);

        void addHandle(int type,String to_id, int todata, String handleParam);
    }

    interface View extends BaseView {

    }
}
