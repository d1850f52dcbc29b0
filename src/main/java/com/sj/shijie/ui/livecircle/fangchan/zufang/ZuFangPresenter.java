/*
 * Sends two network requests and supplies option lists for the form's pickers. upLoadFileList
 * posts the picked media to the upload endpoint, and release posts the FangChan fields as a map.
 * Both report through mView.onResult with a status code: 0 for uploaded results, 1 for a
 * successful release and -1 for any error. The option methods build a new list on each call, and
 * getCityIdByName looks up a city id in a cached JSON list.
 */
package com.sj.shijie.ui.livecircle.fangchan.zufang;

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

public class ZuFangPresenter extends BasePresenterImpl<ZuFangContract.View> implements ZuFangContract.Presenter {

    @Override
    public void upLoadFileList(List<LocalMedia> list) {
        // The attached view must implement LifecycleOwner, or this cast throws a
        // ClassCastException.
        RXHttpUtil2.requestUpLoadFileList((LifecycleOwner) mView, "api/common/upload", list, String.class, new RequestListListener<String>() {
            @Override
            public void onResult(List<String> results) {
                // Code 0 passes the returned strings to the view, while the error path sends -1
                // with a null list, so the view must check the code before using the data.
                mView.onResult(0, results);
            }

            @Override
            public void onError(String errInfo) {
                super.onError(errInfo);
                mView.onResult(-1, null);
            }
        });
    }

    @Override
    public void release(FangChan fangChan) {
        Map<String, Object> map = new HashMap<>();
        // An id of 0 is treated as unset and the key is left out of the request. Any other id is
        // sent along with the fields.
        if (fangChan.getId() != 0) {
            map.put("id", fangChan.getId());
        }
        map.put("city", fangChan.getCity());
        map.put("address", fangChan.getAddress());
        map.put("lon", fangChan.getLon());
        map.put("lat", fangChan.getLat());
        // type is always sent as 1, whatever the FangChan holds.
        map.put("type", 1);
        map.put("estate_name", fangChan.getEstate_name());
        map.put("estate_type", fangChan.getEstate_type());
        map.put("house_type", fangChan.getHouse_type());
        map.put("floor", fangChan.getFloor());
        map.put("total_floor", fangChan.getTotal_floor());
        map.put("toward", fangChan.getToward());
        map.put("fitment", fangChan.getFitment());
        map.put("has_elevator", fangChan.getHas_elevator());
        map.put("acreage", fangChan.getAcreage());
        map.put("rent", fangChan.getRent());
        map.put("rent_deposit", fangChan.getRent_deposit());
        map.put("description", fangChan.getDescription());
        map.put("linkman", fangChan.getLinkman());
        map.put("gender", fangChan.getGender());
        map.put("tel", fangChan.getTel());
        map.put("pic_paths", fangChan.getPic_paths());

        RXHttpUtil2.requestByPostAsResponse((LifecycleOwner) mView, "api/estate/addestate", map, String.class, new RequestListener<String>() {
            @Override
            public void success(String result) {
                // Success uses code 1, distinct from the upload's 0, so one onResult handler can
                // tell which request finished.
                mView.onResult(1, null);
            }

            @Override
            public void onError(String errInfo) {
                super.onError(errInfo);
                mView.onResult(-1, null);
            }
        });
    }

    public List<BaseBean> getSex() {
        List<BaseBean> list = new ArrayList<>();
        list.add(new BaseBean("男"));
        list.add(new BaseBean("女"));
        return list;
    }

    public List<BaseBean> getFylx() {
        List<BaseBean> list = new ArrayList<>();
        list.add(new BaseBean("商铺"));
        list.add(new BaseBean("写字楼"));
        list.add(new BaseBean("个人"));
        return list;
    }

    public List<BaseBean> getShiTingWei() {
        List<BaseBean> list = new ArrayList<>();
        list.add(new BaseBean("1"));
        list.add(new BaseBean("2"));
        list.add(new BaseBean("3"));
        list.add(new BaseBean("4"));
        list.add(new BaseBean("5"));
        list.add(new BaseBean("6"));
        list.add(new BaseBean("7"));
        list.add(new BaseBean("8"));
        list.add(new BaseBean("9"));
        return list;
    }

    public List<BaseBean> getLouCeng() {
        List<BaseBean> list = new ArrayList<>();
        // i runs from 1 to 99, giving 99 labels; getCountLouCeng builds the matching 99
        // total-floor labels.
        for (int i = 1; i < 100; i++) {
            list.add(new BaseBean(i + "层"));
        }
        return list;
    }

    public List<BaseBean> getCountLouCeng() {
        List<BaseBean> list = new ArrayList<>();
        for (int i = 1; i < 100; i++) {
            list.add(new BaseBean("共" + i + "层"));
        }
        return list;
    }

    public List<BaseBean> getChaoXiang() {
        List<BaseBean> list = new ArrayList<>();
        list.add(new BaseBean("东"));
        list.add(new BaseBean("南"));
        list.add(new BaseBean("西"));
        list.add(new BaseBean("北"));
        list.add(new BaseBean("南北"));
        list.add(new BaseBean("东西"));
        list.add(new BaseBean("东南"));
        list.add(new BaseBean("西南"));
        list.add(new BaseBean("西北"));
        list.add(new BaseBean("东北"));
        return list;
    }

    public List<BaseBean> getZXCD() {
        List<BaseBean> list = new ArrayList<>();
        list.add(new BaseBean("毛坯"));
        list.add(new BaseBean("简单装修"));
        list.add(new BaseBean("中等装修"));
        list.add(new BaseBean("精装修"));
        list.add(new BaseBean("豪华装修"));
        return list;
    }

    public List<BaseBean> getHaveDianTi() {
        List<BaseBean> list = new ArrayList<>();
        list.add(new BaseBean("有"));
        list.add(new BaseBean("无"));
        return list;
    }

    public List<BaseBean> getYa() {
        List<BaseBean> list = new ArrayList<>();
        list.add(new BaseBean("无需押金"));
        // One no-deposit entry followed by i = 1 through 9 gives 10 entries, the same outer count
        // as getFu.
        for (int i = 1; i < 10; i++) {
            list.add(new BaseBean("押" + i));
        }
        return list;
    }

    /**
     * Returns a nested list. Index 0 holds five payment-period labels, and indexes 1 to 9 each
     * hold the same nine numbered labels. The outer list therefore has 10 entries, which line up
     * by index with the 10 entries of getYa.
     */
    public List<List<BaseBean>> getFu() {
        List<List<BaseBean>> list = new ArrayList<>();
        List<BaseBean> l1 = new ArrayList<>();
        l1.add(new BaseBean("日付"));
        l1.add(new BaseBean("月付"));
        l1.add(new BaseBean("季付"));
        l1.add(new BaseBean("半年付"));
        l1.add(new BaseBean("年付"));
        list.add(l1);
        for (int i = 1; i <= 9; i++) {
            List<BaseBean> l2 = new ArrayList<>();
            for (int j = 1; j <= 9; j++) {
                l2.add(new BaseBean("付" + j));
            }
            list.add(l2);
        }
        return list;
    }

    /**
     * Parses the cached cities JSON on every call and returns the id of the first city whose name
     * contains name. It returns 0 when the cache is empty or nothing matches. A null name would
     * throw a NullPointerException in contains once the list is non-empty.
     */
    public int getCityIdByName(String name) {
        List<CityEntity> list;
        if (!TextUtils.isEmpty(SharedUtils.getString("cities"))) {
            list = JSON.parseArray(SharedUtils.getString("cities"), CityEntity.class);
        } else {
            list = new ArrayList<>();
        }
        for (CityEntity city : list) {
            // Matching is by substring in list order, so a short argument can match an earlier,
            // longer name before an exact one.
            if (city.getName().contains(name)) {
                return city.getId();
            }
        }
        return 0;
    }
}
