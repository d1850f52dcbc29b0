/*
 * MVP pair for one listing list: a view with only base callbacks, and a presenter that fetches one
 * page per call.
 */
package com.sj.shijie.ui.livecircle.fangchan.fangchanlist.fangchanitem;

import com.sj.shijie.bean.EventItemManager;
import com.sj.shijie.mvp.BasePresenter;
import com.sj.shijie.mvp.BaseView;

public class FangChanItemContract {
    interface View extends BaseView{
    }

    interface Presenter extends BasePresenter<FangChanItemContract.View>{

        void getFangChan(String type, EventItemManager.OnFangChanSearch search, int curPage);
    }
}
