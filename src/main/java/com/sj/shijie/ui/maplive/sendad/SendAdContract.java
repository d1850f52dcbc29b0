/*
 * Declares the MVP contract for the ad-sending screen: an empty View on top of BaseView, and a
 * Presenter that loads option lists, uploads media, creates the ad, requests payment parameters
 * and checks a money password.
 */
package com.sj.shijie.ui.maplive.sendad;

import com.luck.picture.lib.entity.LocalMedia;
import com.sj.shijie.mvp.BasePresenter;
import com.sj.shijie.mvp.BaseView;

import java.util.List;

public class SendAdContract {

    interface View extends BaseView {
    }

    interface Presenter extends BasePresenter<View> {

        /**
         * 投放范围
         */
        void getdistance();

        /**
         * 红包总金额
         */
        void getredmoney();

        void upLoadFileList(List<LocalMedia> list);

        void getrednumber();

        void CreateActivity(
                String name,
                String description,
                int isVideo,
                String images,
                String price,
                String number,
                int scopeData,
                String categoryId,
                double lon,
                double lat,
                String city,
                String tel,
                String wx
        );
        /**
         * body is sent to the server as the order number and fee as the amount.
         */
        void GetWeixinPayApi(String title,String body,int type,String fee);

        void verify(String moneypassword);
    }
}
