/*
 * Turns a listing's raw fields into display data for the detail screen. It builds the full banner
 * image URLs and the ordered label/value rows shown in the info list.
 */
package com.sj.shijie.ui.livecircle.fangchan.detail;

import android.text.TextUtils;

import com.library.common.http.Url;
import com.sj.shijie.bean.BaseBean;
import com.sj.shijie.bean.FangChan;
import com.sj.shijie.mvp.BasePresenterImpl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FangChanDetailPresenter extends BasePresenterImpl<FangChanDetailContract.View> implements FangChanDetailContract.Presenter {


    /**
     * Splits the comma-separated paths and prefixes each one with the image base URL. For example,
     * "a.jpg,b.jpg" gives two URLs ending in a.jpg and b.jpg. imgUrls must be non-null.
     */
    public List<String> getBannersUrls(String imgUrls) {
        List<String> list = new ArrayList<>();
        List<String> imgList = Arrays.asList(imgUrls.split(","));

        for (String path : imgList) {
            list.add(Url.baseUrlImg + path);
        }

        return list;
    }

    public List<BaseBean> getInfo(FangChan fangChan){
        List<BaseBean> mList = new ArrayList<>();

        // The deposit row is added only when a deposit is set. Every other row is always added, in
        // this order.
        if(!TextUtils.isEmpty(fangChan.getRent_deposit()))
            mList.add(new BaseBean("押金", fangChan.getRent_deposit()));
        // For example, floor 3 of 18 reads "3层/共18层".
        mList.add(new BaseBean("楼层", fangChan.getFloor() + "层/共" + fangChan.getTotal_floor() + "层"));
        mList.add(new BaseBean("装修", fangChan.getFitment()));
        mList.add(new BaseBean("朝向", fangChan.getToward()));
        mList.add(new BaseBean("户型", fangChan.getHouse_type()));
        mList.add(new BaseBean("面积", fangChan.getAcreage() + "㎡"));
        // Only the value 1 shows "有"; any other value shows "无".
        mList.add(new BaseBean("电梯", fangChan.getHas_elevator() == 1 ? "有" : "无"));
        return mList;
    }
}
