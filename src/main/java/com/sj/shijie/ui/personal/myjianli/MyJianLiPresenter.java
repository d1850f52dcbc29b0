/*
 * Drives the resume editor by posting requests through RXHttpUtil2 and reporting each outcome to
 * the view through one onResult(code, data) callback: 0 carries an uploaded file URL, 1 a
 * successful save, 2 the first-level job categories, 3 the current user's resume, and -1 any
 * failure. Every request passes the view cast to LifecycleOwner, so the attached view has to
 * implement that interface or the cast throws. The remaining public methods build fixed or
 * date-based option lists for two-level pickers.
 */
package com.sj.shijie.ui.personal.myjianli;

import androidx.lifecycle.LifecycleOwner;

import com.library.common.http.RequestListListener;
import com.library.common.http.RequestListener;
import com.library.common.utils.DateUtils;
import com.luck.picture.lib.entity.LocalMedia;
import com.sj.shijie.bean.BaseBean;
import com.sj.shijie.bean.JianLi;
import com.sj.shijie.bean.User;
import com.sj.shijie.mvp.BasePresenterImpl;
import com.sj.shijie.util.RXHttpUtil2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyJianLiPresenter extends BasePresenterImpl<MyJianLiContract.View> implements MyJianLiContract.Presenter {

    @Override
    public void upLoadFile(List<LocalMedia> result) {
        // Only the first URL in the response is forwarded, so an empty list makes get(0) throw.
        RXHttpUtil2.requestUpLoadFileList((LifecycleOwner) mView, "api/common/upload", result, String.class, new RequestListListener<String>() {
            @Override
            public void onResult(List<String> result) {
                mView.onResult(0, result.get(0));
            }

            @Override
            public void onError(String e) {
                // The base handler runs first, then -1 lets the view clear any waiting state.
                super.onError(e);
                mView.onResult(-1, null);
            }
        });
    }

    @Override
    public void addJinaLi(JianLi jianLi) {
        Map<String, Object> map = new HashMap<>();
        // An id of 0 adds no id key, so the request body then has no id field; any other value
        // sends it.
        if (jianLi.getId()!=0)
            map.put("id", jianLi.getId());
        map.put("re_name", jianLi.getRe_name());
        map.put("phone", jianLi.getPhone());
        map.put("work", jianLi.getWork());
        map.put("gender", jianLi.getGender());
        map.put("birth_ymd", jianLi.getBirth_ymd());
        map.put("job_years", jianLi.getJob_years());
        map.put("educational", jianLi.getEducational());
        map.put("professional", jianLi.getProfessional());
        map.put("graduation_school", jianLi.getGraduation_school());
        map.put("skills", jianLi.getSkills());
        map.put("introduce", jianLi.getIntroduce());
        map.put("job_type", jianLi.getJob_type());
        map.put("job_second_type", jianLi.getJob_second_type());
        map.put("avatar", jianLi.getAvatar());
        RXHttpUtil2.requestByPostAsResponse((LifecycleOwner) mView, "api/recruit/addresume", map, String.class, new RequestListener<String>() {

            @Override
            public void success(String result) {
                mView.onResult(1, null);
            }

            @Override
            public void onError(String e) {
                super.onError(e);
                mView.onResult(-1, null);
            }
        });
    }

    @Override
    public void getZWType() {
        HashMap<String, Object> map = new HashMap<>();
        RXHttpUtil2.requestByPostAsResponseList((LifecycleOwner) mView, "api/recruit/jobcategory1", map, BaseBean.class, new RequestListListener<BaseBean>() {
            @Override
            public void onResult(List<BaseBean> result) {
                mView.onResult(2, result);
            }

            @Override
            public void onError(String e) {
                super.onError(e);
                mView.onResult(-1, null);
            }
        });
    }

    @Override
    public void getMyJianLi() {
        Map<String, Object> map = new HashMap<>();

        // The request is keyed only by the singleton user's id, so it must be set before this
        // runs.
        map.put("user_id", User.getInstance().getId());

        RXHttpUtil2.requestByPostAsResponse((LifecycleOwner) mView, "api/recruit/checkresume", map, JianLi.class,
                new RequestListener<JianLi>() {
                    @Override
                    public void success(JianLi result) {
                        mView.onResult(3, result);
                    }

                    @Override
                    public void onError(String e) {
                        super.onError(e);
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

    public List<BaseBean> getXueLi() {
        List<BaseBean> list = new ArrayList<>();
        list.add(new BaseBean("高中"));
        list.add(new BaseBean("大专"));
        list.add(new BaseBean("本科"));
        list.add(new BaseBean("硕士"));
        list.add(new BaseBean("博士"));
        return list;
    }

    public List<BaseBean> getWorkYears() {
        List<BaseBean> list = new ArrayList<>();
        list.add(new BaseBean("1年"));
        list.add(new BaseBean("2年"));
        list.add(new BaseBean("3年"));
        list.add(new BaseBean("4年"));
        list.add(new BaseBean("5年"));
        list.add(new BaseBean("6年"));
        list.add(new BaseBean("7年"));
        list.add(new BaseBean("8年"));
        list.add(new BaseBean("9年"));
        list.add(new BaseBean("10年"));
        list.add(new BaseBean("10年以上"));
        return list;
    }

    /**
     * The first entry is the label for "up to now", followed by the 20 most recent years, newest
     * first. In 2024 that gives the label, 2024, 2023 and so on down to 2005, 21 entries in all.
     */
    public List<BaseBean> getEndYears() {
        List<BaseBean> list = new ArrayList<>();
        int nowYear = DateUtils.getNowDateYear();
        list.add(new BaseBean("至今"));
        for (int i=0; i<20; i++) {
            list.add(new BaseBean(nowYear-i+""));
        }
        return list;
    }

    /**
     * Builds one month list per entry of getEndYears so the two pickers line up by index: an empty
     * list for the "up to now" label, then the months so far in the current year, then 19 full
     * years. That makes 21 lists for 21 year entries.
     */
    public List<List<BaseBean>> getEndMonth() {
        List<List<BaseBean>> list = new ArrayList<>();
        List<BaseBean> sublist0 = new ArrayList<>();
        list.add(sublist0);
        List<BaseBean> sublist1 = new ArrayList<>();
        int nowMonth = DateUtils.getNowDateMonth();
        for (int i=1; i<=nowMonth; i++) {
            // Pads one-digit months to two characters, so 3 becomes "03" while 11 stays "11".
            String name = i<10?("0"+i):(""+i);
            sublist1.add(new BaseBean(name));
        }
        list.add(sublist1);

        for (int i=0; i<19; i++) {
            List<BaseBean> sub = new ArrayList<>();
            for (int j=1; j<=12; j++) {
                String name = j<10?("0"+j):(""+j);
                sub.add(new BaseBean(name));
            }
            list.add(sub);
        }

        return list;
    }

    /**
     * Matches getEndYears without the leading label, giving 20 years, newest first.
     */
    public List<BaseBean> getStartYears() {
        List<BaseBean> list = new ArrayList<>();
        int nowYear = DateUtils.getNowDateYear();
        for (int i=0; i<20; i++) {
            list.add(new BaseBean(nowYear-i+""));
        }
        return list;
    }

    /**
     * Same layout as getEndMonth without the empty leading list, so index 0 is the current year.
     * If the current month is 3, that list is "01", "02", "03", followed by 19 lists of twelve
     * months each.
     */
    public List<List<BaseBean>> getStartMonth() {
        List<List<BaseBean>> list = new ArrayList<>();

        List<BaseBean> sublist1 = new ArrayList<>();
        int nowMonth = DateUtils.getNowDateMonth();
        for (int i=1; i<=nowMonth; i++) {
            String name = i<10?("0"+i):(""+i);
            sublist1.add(new BaseBean(name));
        }
        list.add(sublist1);

        for (int i=0; i<19; i++) {
            List<BaseBean> sub = new ArrayList<>();
            for (int j=1; j<=12; j++) {
                String name = j<10?("0"+j):(""+j);
                sub.add(new BaseBean(name));
            }
            list.add(sub);
        }

        return list;
    }

    /**
     * Returns each category's child list in the same order as the input, so index i of the result
     * belongs to datas.get(i).
     */
    public List<List<BaseBean>> getSecondZwlx(List<BaseBean> datas) {
        List<List<BaseBean>> list = new ArrayList<>();
        for (BaseBean data : datas) {
            list.add(data.getData());
        }
        return list;
    }
}
