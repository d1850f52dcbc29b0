/*
 * Declares the view and presenter interfaces for the store application screen. The presenter loads
 * industries, uploads an image, submits an application and loads an existing one, and the view
 * adds nothing to BaseView.
 */
package com.sj.shijie.ui.personal.storeapply;

import com.sj.shijie.mvp.BasePresenter;
import com.sj.shijie.mvp.BaseView;

public class StoreApplyContract {

    interface View extends BaseView {

    }

    interface Presenter extends BasePresenter<View> {

        void getindustry();

        void upLoadFile(String filePath);

        void apply(String applyId, String merchantName, String categoryId, String city, String address,double lat,double lon,
                   String image, int is_doordata, int is_disdata, int is_epdata, String description,String freight);

        void getApplyInfo(String applyId);

    }

}
