/*
 * Builds the option lists for the housing filter screen and maps a city name to an id from cached
 * data. Each list builder takes the stored value, creates a new list whose first entry is 不限, and
 * marks the entry whose label equals that value; an empty string marks 不限. A value that matches no
 * label leaves nothing marked, and a null value throws NullPointerException at the string switch,
 * so callers must pass non-null text. The labels are the exact strings the adapter later returns,
 * so stored values come back unchanged through these builders.
 */
package com.sj.shijie.ui.livecircle.fangchan.fangchanlist.fangchanfilter;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.library.common.sharedpreference.SharedUtils;
import com.sj.shijie.bean.BaseBean;
import com.sj.shijie.mvp.BasePresenterImpl;
import com.zaaach.citypicker.city.CityEntity;

import java.util.ArrayList;
import java.util.List;

public class FangChanFilterPresenter extends BasePresenterImpl<FangChanFilterContract.View> implements FangChanFilterContract.Presenter{

    /**
     * Parses the cached cities JSON from shared preferences on every call and returns the id of
     * the first city whose name contains the argument; an empty cache or no match gives 0.
     */
    public int getCityIdByName(String name) {
        List<CityEntity> loginupCountry = TextUtils.isEmpty(SharedUtils.getString("cities")) ? new ArrayList<>() : JSON.parseArray(SharedUtils.getString("cities"), CityEntity.class);
        for (CityEntity loginCountryBean : loginupCountry) {
            if (loginCountryBean.getName().contains(name)) {
                return loginCountryBean.getId();
            }
        }
        return 0;

    }

    /**
     * Property types. For example, "写字楼" marks index 2, and after confirm the adapter returns
     * "写字楼" again, so reopening the screen shows the same choice.
     */
    public List<BaseBean> getFylx(String fylx) {
        List<BaseBean> baseBeanList = new ArrayList<>();
        baseBeanList.add(new BaseBean("不限"));
        baseBeanList.add(new BaseBean("商铺"));
        baseBeanList.add(new BaseBean("写字楼"));
        baseBeanList.add(new BaseBean("个人"));
        // Matching is exact, so a label with extra spaces falls through every case and leaves the
        // list with nothing selected.
        switch (fylx) {
            case "":
                baseBeanList.get(0).selected = true;
                break;
            case "商铺":
                baseBeanList.get(1).selected = true;
                break;
            case "写字楼":
                baseBeanList.get(2).selected = true;
                break;
            case "个人":
                baseBeanList.get(3).selected = true;
                break;
        }
        return baseBeanList;
    }

    /**
     * Decoration levels in six entries: index 0 is 不限 and indexes 1 to 5 follow the order in which
     * they are added.
     */
    public List<BaseBean> getZXCD(String zxcd) {
        List<BaseBean> baseBeanList = new ArrayList<>();
        baseBeanList.add(new BaseBean("不限"));
        baseBeanList.add(new BaseBean("毛坯"));
        baseBeanList.add(new BaseBean("简单装修"));
        baseBeanList.add(new BaseBean("中等装修"));
        baseBeanList.add(new BaseBean("精装修"));
        baseBeanList.add(new BaseBean("豪华装修"));
        switch (zxcd) {
            case "":
                baseBeanList.get(0).selected = true;
                break;
            case "毛坯":
                baseBeanList.get(1).selected = true;
                break;
            case "简单装修":
                baseBeanList.get(2).selected = true;
                break;
            case "中等装修":
                baseBeanList.get(3).selected = true;
                break;
            case "精装修":
                baseBeanList.get(4).selected = true;
                break;
            case "豪华装修":
                baseBeanList.get(5).selected = true;
                break;
        }
        return baseBeanList;
    }

    /**
     * Total price bands in ten entries, shown when the screen's type is not 0. For example,
     * passing "80-100" marks index 5.
     */
    public List<BaseBean> getCountPrice(String zj) {
        List<BaseBean> baseBeanList = new ArrayList<>();
        baseBeanList.add(new BaseBean("不限"));
        baseBeanList.add(new BaseBean("30以下"));
        baseBeanList.add(new BaseBean("30-40"));
        baseBeanList.add(new BaseBean("50-60"));
        baseBeanList.add(new BaseBean("60-80"));
        baseBeanList.add(new BaseBean("80-100"));
        baseBeanList.add(new BaseBean("100-120"));
        baseBeanList.add(new BaseBean("120-160"));
        baseBeanList.add(new BaseBean("160-200"));
        baseBeanList.add(new BaseBean("200以上"));
        // Each case index must match the position of its label in the list above, so inserting or
        // reordering a label means renumbering every later case.
        switch (zj) {
            case "":
                baseBeanList.get(0).selected = true;
                break;
            case "30以下":
                baseBeanList.get(1).selected = true;
                break;
            case "30-40":
                baseBeanList.get(2).selected = true;
                break;
            case "50-60":
                baseBeanList.get(3).selected = true;
                break;
            case "60-80":
                baseBeanList.get(4).selected = true;
                break;
            case "80-100":
                baseBeanList.get(5).selected = true;
                break;
            case "100-120":
                baseBeanList.get(6).selected = true;
                break;
            case "120-160":
                baseBeanList.get(7).selected = true;
                break;
            case "160-200":
                baseBeanList.get(8).selected = true;
                break;
            case "200以上":
                baseBeanList.get(9).selected = true;
                break;
        }
        return baseBeanList;
    }

    /**
     * Rent price bands in eight entries, shown when the screen's type is 0. For example, "4500以上"
     * marks index 7, the last entry.
     */
    public List<BaseBean> getZuPrice(String zuj) {
        List<BaseBean> baseBeanList = new ArrayList<>();
        baseBeanList.add(new BaseBean("不限"));
        baseBeanList.add(new BaseBean("500以下"));
        baseBeanList.add(new BaseBean("500-1000"));
        baseBeanList.add(new BaseBean("1000-1500"));
        baseBeanList.add(new BaseBean("1500-2000"));
        baseBeanList.add(new BaseBean("2000-3000"));
        baseBeanList.add(new BaseBean("3000-4500"));
        baseBeanList.add(new BaseBean("4500以上"));
        switch (zuj) {
            case "":
                baseBeanList.get(0).selected = true;
                break;
            case "500以下":
                baseBeanList.get(1).selected = true;
                break;
            case "500-1000":
                baseBeanList.get(2).selected = true;
                break;
            case "1000-1500":
                baseBeanList.get(3).selected = true;
                break;
            case "1500-2000":
                baseBeanList.get(4).selected = true;
                break;
            case "2000-3000":
                baseBeanList.get(5).selected = true;
                break;
            case "3000-4500":
                baseBeanList.get(6).selected = true;
                break;
            case "4500以上":
                baseBeanList.get(7).selected = true;
                break;
        }
        return baseBeanList;
    }

    /**
     * Room counts from 1 to 4. A stored value such as "5室" matches no case, so no entry starts
     * selected and getSelected returns an empty string until the user taps one.
     */
    public List<BaseBean> getHuXing(String hx) {
        List<BaseBean> baseBeanList = new ArrayList<>();
        baseBeanList.add(new BaseBean("不限"));
        baseBeanList.add(new BaseBean("1室"));
        baseBeanList.add(new BaseBean("2室"));
        baseBeanList.add(new BaseBean("3室"));
        baseBeanList.add(new BaseBean("4室"));
        switch (hx) {
            case "":
                baseBeanList.get(0).selected = true;
                break;
            case "1室":
                baseBeanList.get(1).selected = true;
                break;
            case "2室":
                baseBeanList.get(2).selected = true;
                break;
            case "3室":
                baseBeanList.get(3).selected = true;
                break;
            case "4室":
                baseBeanList.get(4).selected = true;
                break;
        }
        return baseBeanList;
    }

    /**
     * Area bands in ten entries. "500以上" marks index 9, while an unknown band leaves all ten
     * unselected.
     */
    public List<BaseBean> getMj(String mj) {
        List<BaseBean> baseBeanList = new ArrayList<>();
        baseBeanList.add(new BaseBean("不限"));
        baseBeanList.add(new BaseBean("50以下"));
        baseBeanList.add(new BaseBean("50-70"));
        baseBeanList.add(new BaseBean("70-90"));
        baseBeanList.add(new BaseBean("90-110"));
        baseBeanList.add(new BaseBean("110-130"));
        baseBeanList.add(new BaseBean("130-150"));
        baseBeanList.add(new BaseBean("200-300"));
        baseBeanList.add(new BaseBean("300-500"));
        baseBeanList.add(new BaseBean("500以上"));
        // A previous 不限 choice comes back as the empty string, so this case selects index 0 for
        // it.
        switch (mj) {
            case "":
                baseBeanList.get(0).selected = true;
                break;
            case "50以下":
                baseBeanList.get(1).selected = true;
                break;
            case "50-70":
                baseBeanList.get(2).selected = true;
                break;
            case "70-90":
                baseBeanList.get(3).selected = true;
                break;
            case "90-110":
                baseBeanList.get(4).selected = true;
                break;
            case "110-130":
                baseBeanList.get(5).selected = true;
                break;
            case "130-150":
                baseBeanList.get(6).selected = true;
                break;
            case "200-300":
                baseBeanList.get(7).selected = true;
                break;
            case "300-500":
                baseBeanList.get(8).selected = true;
                break;
            case "500以上":
                baseBeanList.get(9).selected = true;
                break;
        }
        return baseBeanList;
    }
}
