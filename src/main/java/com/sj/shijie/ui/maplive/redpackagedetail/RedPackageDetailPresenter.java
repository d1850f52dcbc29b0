/*
 * Runs the red-package detail screen's two requests and turns a comma-separated image field into a
 * list. Each request posts form fields and answers through the view's onResult: 0 with the loaded
 * RedPackage, 1 after a successful claim, and -1 with null on any error. The view must be a
 * LifecycleOwner for the casts to succeed.
 */
package com.sj.shijie.ui.maplive.redpackagedetail;

import androidx.lifecycle.LifecycleOwner;

import com.library.common.http.RequestListener;
import com.library.common.http.Url;
import com.sj.shijie.bean.RedPackage;
import com.sj.shijie.bean.UpImg;
import com.sj.shijie.bean.User;
import com.sj.shijie.mvp.BasePresenterImpl;
import com.sj.shijie.util.RXHttpUtil2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RedPackageDetailPresenter extends BasePresenterImpl<RedPackageDetailContract.View> implements RedPackageDetailContract.Presenter {


    @Override
    public void GetHongbaoInfo(String activity_id) {
        Map<String, Object> map = new HashMap<>();
        map.put("ad_id", activity_id);
        RXHttpUtil2.requestByPostAsResponse((LifecycleOwner) mView, "api/map/getad ", map, RedPackage.class, new RequestListener<RedPackage>() {
            @Override
            public void success(RedPackage redPackage) {
                mView.onResult(0, redPackage);


            }

            @Override
            public void onError(String errorMsg) {
                super.onError(errorMsg);
                mView.onResult(-1, null);
            }
        });

    }

    @Override
    public void GetHongbao(String activity_id) {
        Map<String, Object> map = new HashMap<>();
        // The claim sends the current user's id together with the package id. The reply body is
        // ignored.
        map.put("user_id", User.getInstance().getId());
        map.put("ad_id", activity_id);
        RXHttpUtil2.requestByPostAsResponse((LifecycleOwner) mView, "api/map/usergetad", map, String.class, new RequestListener<String>() {
            @Override
            public void success(String t) {

                mView.onResult(1, null);
            }

            @Override
            public void onError(String errorMsg) {
                super.onError(errorMsg);
                mView.onResult(-1, null);
            }
        });
    }

    /**
     * Splits on commas and prefixes each part with the image base URL. For example, "a.jpg,b.jpg"
     * gives two entries, base+a.jpg and base+b.jpg. images must not be null.
     */
    public List<UpImg> getUpImgList(String images){
        String [] imgs=images.split(",");
        List<UpImg> list=new ArrayList<>();
        for (String img:imgs){
            list.add(new UpImg(Url.baseUrlImg+img));
        }
        return  list;
    }


}
