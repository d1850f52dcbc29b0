/*
 * Pairs the add-goods screen with its presenter, which uploads picked media and submits the
 * product data.
 */
package com.sj.shijie.ui.personal.addgoods;

import com.luck.picture.lib.entity.LocalMedia;
import com.sj.shijie.mvp.BasePresenter;
import com.sj.shijie.mvp.BaseView;

import java.util.List;

public class AddGoodsContract {

    interface View extends BaseView {
    }

    interface Presenter extends BasePresenter<View> {
        void upLoadFileList(List<LocalMedia> data);
        /**
         * In use, p_id is empty for a new product, and kind and des_images are JSON strings.
         */
        void addGoods(String p_id,String name,String main_images,String kind,String des_images);
    }
}
