/*
 * Declares the goods screen's contract: a presenter that loads goods by page and optional search
 * text.
 */
package com.sj.shijie.ui.livecircle.taobaoke;

import com.sj.shijie.mvp.BasePresenter;
import com.sj.shijie.mvp.BaseView;

public class TaobaoKeContract {

    interface View extends BaseView{
    }

    interface Presenter extends BasePresenter<View>{
        void getGoods(int p, String search);
    }
}
