package com.sj.shijie.ui.livecircle.zhaopin;

import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;

import com.alibaba.fastjson.JSON;
import com.library.common.http.RequestListListener;
import com.library.common.http.RequestListener;
import com.library.common.sharedpreference.SharedUtils;
import com.sj.shijie.bean.BaseBean;
import com.sj.shijie.bean.ZhiWei;
import com.sj.shijie.mvp.BasePresenterImpl;
import com.sj.shijie.util.RXHttpUtil2;
import com.zaaach.citypicker.city.CityEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Presenter for the ZhaoPin screen. It posts requests through RXHttpUtil2 and reports back through
 * the view's onResult: 0 with the category list, 1 after a successful release, and -1 with null on
 * any error. release copies every ZhiWei field into a form map, and getSecondZwlx splits the
 * category tree into child lists. The remaining helpers return fixed label lists, and getFuLi
 * pre-selects the labels stored on an existing ZhiWei. mView is cast to LifecycleOwner for each
 * request, so the attached view must implement it.
 */
public class ZhaoPinPresenter extends BasePresenterImpl<ZhaoPinContract.View> implements ZhaoPinContract.Presenter {

    @Override
    public void getZWType() {
        HashMap<String, Object> stringObjectHashMap = new HashMap<>();
        // Sends an empty parameter map, and the reply is parsed as a list of BaseBean;
        // getSecondZwlx later reads each bean's getData as its second level.
        RXHttpUtil2.requestByPostAsResponseList((LifecycleOwner) mView, "api/recruit/jobcategory1", stringObjectHashMap, BaseBean.class, new RequestListListener<BaseBean>() {
            @Override
            public void onResult(List<BaseBean> baseBeanList) {
                mView.onResult(0, baseBeanList);
            }

            @Override
            public void onError(String error) {
                // The base listener's error handling runs first, then the view is told with -1.
                super.onError(error);
                mView.onResult(-1, null);
            }
        });
    }

    @Override
    public void release(ZhiWei zhiWei) {
        Map<String, Object> paramsMap = new HashMap<>();
        // A ZhiWei whose id is 0 is posted with no id key at all; a nonzero id is sent along to
        // the same endpoint.
        if (zhiWei.getId() != 0) {
            paramsMap.put("id", zhiWei.getId());
        }
        paramsMap.put("city", zhiWei.getCity());
        paramsMap.put("address", zhiWei.getAddress());
        paramsMap.put("lon", zhiWei.getLon());
        paramsMap.put("lat", zhiWei.getLat());
        paramsMap.put("job_name", zhiWei.getJob_name());
        paramsMap.put("count", zhiWei.getCount());
        paramsMap.put("job_type", zhiWei.getJob_type());
        paramsMap.put("job_second_type", zhiWei.getJob_second_type());
        paramsMap.put("job_status", zhiWei.getJob_status());
        paramsMap.put("salary", zhiWei.getSalary());
        paramsMap.put("salary_settlement", zhiWei.getSalary_settlement());
        paramsMap.put("job_years", zhiWei.getJob_years());
        paramsMap.put("educational", zhiWei.getEducational());
        // The key is spelled jod_treatment, matching the getter; it carries the same
        // comma-separated string that getFuLi splits.
        paramsMap.put("jod_treatment", zhiWei.getJod_treatment());
        paramsMap.put("job_duty", zhiWei.getJob_duty());
        paramsMap.put("linkman", zhiWei.getLinkman());
        paramsMap.put("tel", zhiWei.getTel());

        // The reply body is read as a String and not used; only success or error reaches the view.
        RXHttpUtil2.requestByPostAsResponse((LifecycleOwner) mView, "api/recruit/addrecruit", paramsMap, String.class, new RequestListener<String>() {
            @Override
            public void success(String result) {
                mView.onResult(1, null);
            }

            @Override
            public void onError(String error) {
                super.onError(error);
                mView.onResult(-1, null);
            }
        });
    }

    /**
     * Builds one list per top-level category in the same order, so index i holds the children of
     * firstZwlx index i. An empty input gives an empty result, and each bean's getData result is
     * added unchanged.
     */
    public List<List<BaseBean>> getSecondZwlx(List<BaseBean> firstZwlx) {
        List<List<BaseBean>> secondZwlx = new ArrayList<>();
        for (BaseBean baseBean : firstZwlx) {
            secondZwlx.add(baseBean.getData());
        }
        return secondZwlx;
    }

    /**
     * Each helper builds fresh beans on every call, so selection flags set on one result never
     * carry into the next.
     */
    public List<BaseBean> getGWXZ() {
        List<BaseBean> gwxz = new ArrayList<>();
        gwxz.add(new BaseBean("全职"));
        gwxz.add(new BaseBean("兼职"));
        return gwxz;
    }

    public List<BaseBean> getJSDW() {
        List<BaseBean> jsdw = new ArrayList<>();
        jsdw.add(new BaseBean("月"));
        jsdw.add(new BaseBean("天"));
        jsdw.add(new BaseBean("时"));
        jsdw.add(new BaseBean("单"));
        jsdw.add(new BaseBean("个"));
        jsdw.add(new BaseBean("次"));
        return jsdw;
    }

    public List<BaseBean> getWorkYears() {
        List<BaseBean> workYears = new ArrayList<>();
        workYears.add(new BaseBean("不限经验"));
        workYears.add(new BaseBean("1-3年"));
        workYears.add(new BaseBean("3-5年"));
        workYears.add(new BaseBean("5-10年"));
        workYears.add(new BaseBean("10年以上"));
        return workYears;
    }

    public List<BaseBean> getXueLi() {
        List<BaseBean> xueLi = new ArrayList<>();
        xueLi.add(new BaseBean("不限"));
        xueLi.add(new BaseBean("高中"));
        xueLi.add(new BaseBean("大专"));
        xueLi.add(new BaseBean("本科"));
        xueLi.add(new BaseBean("硕士"));
        xueLi.add(new BaseBean("博士"));
        return xueLi;
    }

    public List<BaseBean> getFuLi(ZhiWei zhiWei) {
        List<BaseBean> list = new ArrayList<>();
        list.add(new BaseBean("五险一金"));
        list.add(new BaseBean("年底双薪"));
        list.add(new BaseBean("绩效奖金"));
        list.add(new BaseBean("全勤奖"));
        list.add(new BaseBean("带薪年假"));
        list.add(new BaseBean("节日福利"));
        list.add(new BaseBean("定期体检"));
        list.add(new BaseBean("通讯补贴"));
        list.add(new BaseBean("生活补贴"));
        list.add(new BaseBean("生日彩蛋"));
        list.add(new BaseBean("下午茶"));
        // Labels are restored only for a ZhiWei with a nonzero id; otherwise all eleven entries
        // are returned as constructed.
        if (zhiWei.getId() != 0) {
            // Each comma-separated token marks the first label equal to it, and tokens that match
            // no label are ignored. For example, 五险一金,下午茶 selects the first and the last of the
            // eleven entries.
            String[] fuli_str = zhiWei.getJod_treatment().split(",");
            for (String str : fuli_str) {
                for (BaseBean baseBean : list) {
                    if (TextUtils.equals(str, baseBean.getName())) {
                        baseBean.selected = true;
                        break;
                    }
                }
            }
        }
        return  list;
    }

    /**
     * Reads the city list cached as JSON under the key cities and returns 0 when that cache is
     * empty or no city matches.
     */
    public int getCityIdByName(String name) {
        List<CityEntity> cityEntityList = new ArrayList<>();
        if (!TextUtils.isEmpty(SharedUtils.getString("cities"))) {
            cityEntityList = JSON.parseArray(SharedUtils.getString("cities"), CityEntity.class);
        }
        for (CityEntity cityEntity : cityEntityList) {
            // Matches by substring, so the first city whose name contains the given text wins, and
            // an empty name matches the first cached city.
            if (cityEntity.getName().contains(name)) {
                return cityEntity.getId();
            }
        }
        return 0;
    }
}
