/*
 * Declares the two calls the set-special-price screen makes on its presenter: a batch add of specs
 * in set mode and a single-spec change in modify mode.
 */
package com.sj.shijie.ui.livecircle.storedetail.setspecialprice;

import com.sj.shijie.bean.SetSpecialPriceBean;
import com.sj.shijie.mvp.BasePresenter;
import com.sj.shijie.mvp.BaseView;

public class SetSpecialPriceContract {
    interface View extends BaseView {

    }

    /**
     * Each call ends by invoking the view's onResult.
     */
    interface Presenter extends BasePresenter<View> {
        /**
         * @param attrData 数据格式详见SetSpecialPriceBean类
         * @desc 添加特价的商品的规格
         */
        void setSpecialPrice(String attrData);

        /**
         * @param bean 数据格式详见SetSpecialPriceBean类
         * @desc 修改特价的商品
         */
        void alterMiaosha(SetSpecialPriceBean bean);
    }
}
