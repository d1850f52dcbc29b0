/*
 * Declares the view and presenter pair for the collection list: loading a page, and toggling a
 * like or collect on an item.
 */
package com.sj.shijie.ui.personal.mycollect;

import com.sj.shijie.mvp.BasePresenter;
import com.sj.shijie.mvp.BaseView;

public class MyCollectContract {
    interface View extends BaseView {}
    interface Presenter extends BasePresenter<View>{
        void getCollect(int curPage);
        void addHandle(int typedata, String toId, int todata, String type);
    }
}
