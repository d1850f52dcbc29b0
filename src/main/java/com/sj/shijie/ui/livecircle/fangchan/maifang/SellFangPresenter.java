/*
 * Supports the sell form in three ways: it uploads picked media, submits a FangChan as a request
 * map, and builds fixed option lists for the form's pickers. Both network calls go through
 * RXHttpUtil2 with the view cast to LifecycleOwner. Results come back through mView.onResult as a
 * code: 0 with the uploaded data, 1 after a successful release, and -1 on either error. The option
 * builders return a new list on every call. getCityIdByName maps a city name to an id using the
 * city list cached in shared preferences.
 */
package com.sj.shijie.ui.livecircle.fangchan.maifang;

import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;

import com.alibaba.fastjson.JSON;
import com.library.common.http.RequestListListener;
import com.library.common.http.RequestListener;
import com.library.common.sharedpreference.SharedUtils;
import com.luck.picture.lib.entity.LocalMedia;
import com.sj.shijie.bean.BaseBean;
import com.sj.shijie.bean.FangChan;
import com.sj.shijie.mvp.BasePresenterImpl;
import com.sj.shijie.util.RXHttpUtil2;
import com.zaaach.citypicker.city.CityEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SellFangPresenter extends BasePresenterImpl<SellFangContract.View> implements SellFangContract.Presenter {


    /**
     * Casting mView to LifecycleOwner means the attached view must implement it, or the cast
     * throws before any request starts.
     */
    @Override
    public void upLoadFileList(List<LocalMedia> list) {
        RXHttpUtil2.requestUpLoadFileList((LifecycleOwner) mView, "api/common/upload", list, String.class, new RequestListListener<String>() {
            @Override
            public void onResult(List<String> data) {
                // Code 0 carries the list of strings returned for the upload, handed to the view
                // as received.
                mView.onResult(0, data);
            }

            @Override
            public void onError(String s) {
                super.onError(s);
                // Reports -1 with null data after the base handler has run; release uses the same
                // error code.
                mView.onResult(-1,null);
            }
        });

    }

    @Override
    public void release(FangChan fangChan) {
        Map<String, Object> map = new HashMap<>();
        // The id is only sent when non-zero, so a FangChan whose id is 0 produces a request
        // without an id key.
        if (fangChan.getId() !=0){
            map.put("id",fangChan.getId());
        }
        map.put("city", fangChan.getCity());
        map.put("address", fangChan.getAddress());
        map.put("lon", fangChan.getLon());
        map.put("lat", fangChan.getLat());
        // type is fixed at 2 for every release request from this presenter, whatever the FangChan
        // holds.
        map.put("type", 2);
        map.put("estate_name", fangChan.getEstate_name());
        map.put("estate_type", fangChan.getEstate_type());
        map.put("house_type", fangChan.getHouse_type());
        map.put("floor", fangChan.getFloor());
        map.put("total_floor", fangChan.getTotal_floor());
        map.put("toward", fangChan.getToward());
        map.put("fitment", fangChan.getFitment());
        map.put("has_elevator", fangChan.getHas_elevator());

        map.put("acreage", fangChan.getAcreage());
        map.put("allmoney", fangChan.getAllmoney());

        map.put("house_age", fangChan.getHouse_age());
        map.put("description", fangChan.getDescription());
        map.put("linkman", fangChan.getLinkman());
        map.put("gender", fangChan.getGender());
        map.put("tel", fangChan.getTel());
        // Values go in exactly as the getters return them; a null is stored in the HashMap as a
        // null value rather than being skipped.
        map.put("pic_paths", fangChan.getPic_paths());
        RXHttpUtil2.requestByPostAsResponse((LifecycleOwner) mView, "api/estate/addestate", map, String.class, new RequestListener<String>() {
            @Override
            public void success(String data) {
                // Success only signals code 1; the returned string is not passed to the view.
                mView.onResult(1,null);
            }

            @Override
            public void onError(String s) {
                super.onError(s);
                mView.onResult(-1,null);
            }
        });

    }


    /**
     * Each option builder returns a fresh list, so callers may modify it without affecting later
     * calls.
     */
    public List<BaseBean> getSex(){
        List<BaseBean> sex = new ArrayList<>();
        sex.add(new BaseBean("男"));
        sex.add(new BaseBean("女"));
        return sex;
    }

    public List<BaseBean> getFylx() {
        List<BaseBean> fylxlist = new ArrayList<>();

        fylxlist.add(new BaseBean("商铺"));
        fylxlist.add(new BaseBean("写字楼"));
        fylxlist.add(new BaseBean("个人"));
        return fylxlist;
    }

    public List<BaseBean> getShiTingWei() {
        List<BaseBean> sts = new ArrayList<>();
        sts.add(new BaseBean("1"));
        sts.add(new BaseBean("2"));
        sts.add(new BaseBean("3"));
        sts.add(new BaseBean("4"));
        sts.add(new BaseBean("5"));
        sts.add(new BaseBean("6"));
        sts.add(new BaseBean("7"));
        sts.add(new BaseBean("8"));
        sts.add(new BaseBean("9"));
        return sts;
    }

    public List<BaseBean> getLouCeng(){
        List<BaseBean> sts = new ArrayList<>();
        // The loop runs i from 1 to 99, giving 99 labels from 1层 to 99层; getCountLouCeng below
        // builds the same range with a leading 共.
        for (int i = 1;i<100; i++){
            sts.add(new BaseBean(i+"层"));
        }
        return sts;
    }

    public List<BaseBean> getCountLouCeng(){
        List<BaseBean> sts = new ArrayList<>();
        for (int i = 1;i<100; i++){
            sts.add(new BaseBean("共"+i+"层"));
        }
        return sts;
    }

    public List<BaseBean> getChaoXiang(){
        List<BaseBean> sts = new ArrayList<>();
        sts.add(new BaseBean("东"));
        sts.add(new BaseBean("南"));
        sts.add(new BaseBean("西"));
        sts.add(new BaseBean("北"));
        sts.add(new BaseBean("南北"));
        sts.add(new BaseBean("东西"));
        sts.add(new BaseBean("东南"));
        sts.add(new BaseBean("西南"));
        sts.add(new BaseBean("西北"));
        sts.add(new BaseBean("东北"));
        return sts;
    }

    public List<BaseBean> getZXCD(){
        List<BaseBean> sts = new ArrayList<>();
        sts.add(new BaseBean("毛坯"));
        sts.add(new BaseBean("简单装修"));
        sts.add(new BaseBean("中等装修"));
        sts.add(new BaseBean("精装修"));
        sts.add(new BaseBean("豪华装修"));
        return sts;
    }

    public List<BaseBean> getHaveDianTi(){
        List<BaseBean> sts = new ArrayList<>();
        sts.add(new BaseBean("有"));
        sts.add(new BaseBean("无"));
        return sts;
    }

    /**
     * Yields 10 entries: index 0 is the no-deposit label, then 押1 to 押9 at indexes 1 to 9.
     */
    public List<BaseBean> getYa(){
        List<BaseBean> sts = new ArrayList<>();
        sts.add(new BaseBean("无需押金"));
        for (int i = 1; i<10; i++){
            sts.add(new BaseBean("押"+i));
        }
        return sts;
    }

    /**
     * Returns 10 inner lists: index 0 holds five period labels from 日付 to 年付, and indexes 1 to 9
     * each hold the same nine labels, 付1 to 付9.
     */
    public List<List<BaseBean>> getFu(){
        List<List<BaseBean>> fus = new ArrayList<>();
        List<BaseBean> fu1 = new ArrayList<>();
        fu1.add(new BaseBean("日付"));
        fu1.add(new BaseBean("月付"));
        fu1.add(new BaseBean("季付"));
        fu1.add(new BaseBean("半年付"));
        fu1.add(new BaseBean("年付"));
        fus.add(fu1);

        for (int i = 1;i <=9; i++){
            List<BaseBean> f = new ArrayList<>();
            for (int j = 1;j<=9;j ++){
                f.add(new BaseBean("付"+j));
            }
            fus.add(f);
        }
        return fus;
    }

    /**
     * Returns the id of the first cached city, in stored order, whose name contains the argument,
     * so a fragment of a name can match.
     */
    public int getCityIdByName(String name){
        List<CityEntity> cityEntities = new ArrayList<>();
        // An empty or missing cache value skips the parse and leaves the empty list, so the loop
        // ends at once.
        if (!TextUtils.isEmpty(SharedUtils.getString("cities"))) {
            cityEntities = JSON.parseArray(SharedUtils.getString("cities"), CityEntity.class);
        }
        for (CityEntity cityEntity: cityEntities){
            if (cityEntity.getName().contains(name)){
                return cityEntity.getId();
            }
        }
        // 0 is the no-match result, also reached when no city list is cached.
        return  0;
    }
}
