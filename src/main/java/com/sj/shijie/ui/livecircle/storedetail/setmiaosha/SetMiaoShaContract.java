/*
 * Declares the view and presenter contract for the flash-sale screen: the presenter offers a bulk
 * JSON submit and a single-spec modify, and results reach the view through BaseView.
 */
package com.sj.shijie.ui.livecircle.storedetail.setmiaosha;

import com.sj.shijie.bean.SetSpecialPriceBean;
import com.sj.shijie.mvp.BasePresenter;
import com.sj.shijie.mvp.BaseView;

public class SetMiaoShaContract {

    interface View extends BaseView {
    }

    interface Presenter extends BasePresenter<View> {
        /**
         * 提交秒杀规格
         */
        void setSpecialPrice(String data);

        /**
         * 修改秒杀
         */
        void alterMiaosha(SetSpecialPriceBean setSpecialPriceBean);
    }

}
