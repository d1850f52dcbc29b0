/*
 * Fetches one user's JianLi from "api/recruit/checkresume" and supplies fixed option lists for
 * pickers. getMyJianLi reports back through the view's onResult: flag 0 with the parsed JianLi on
 * success, or -1 with null on error. The year and month builders come in pairs whose outer lists
 * line up index by index, so a linked picker can show month list i for year i. Every builder
 * returns a new list on each call and reads the current year and month from DateUtils at that
 * moment.
 */
package com.sj.shijie.ui.livecircle.zhaopin.seejianli;

import androidx.lifecycle.LifecycleOwner;

import com.library.common.http.RequestListener;
import com.library.common.utils.DateUtils;
import com.sj.shijie.bean.BaseBean;
import com.sj.shijie.bean.JianLi;
import com.sj.shijie.mvp.BasePresenterImpl;
import com.sj.shijie.util.RXHttpUtil2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SeeJianLiPresenter extends BasePresenterImpl<SeeJianLiContract.View> implements SeeJianLiContract.Presenter {

    public SeeJianLiPresenter() {
    }

    @Override
    public void getMyJianLi(String user_id) {
        Map<String, Object> map = new HashMap<>();
        map.put("user_id",user_id);
        RXHttpUtil2.requestByPostAsResponse((LifecycleOwner) mView, "api/recruit/checkresume", map, JianLi.class,
                new RequestListener<JianLi>() {
                    @Override
                    public void success(JianLi t) {
                        mView.onResult(0,t);
                    }

                    @Override
                    public void onError(String msg) {
                        // The parent's error handling runs first; then the view is told of the
                        // failure with flag -1 and a null object.
                        super.onError(msg);
                        mView.onResult(-1,null);
                    }
                });
    }

    public List<BaseBean> getSex(){
        List<BaseBean> list=new ArrayList<>();
        list.add(new BaseBean("男"));
        list.add(new BaseBean("女"));
        return list;
    }

    public List<BaseBean> getXueLi(){
        List<BaseBean> list=new ArrayList<>();
        list.add(new BaseBean("不限"));
        list.add(new BaseBean("高中"));
        list.add(new BaseBean("大专"));
        list.add(new BaseBean("本科"));
        list.add(new BaseBean("硕士"));
        list.add(new BaseBean("博士"));
        return list;
    }

    public List<BaseBean> getWorkYears(){
        List<BaseBean> list=new ArrayList<>();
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
    public List<BaseBean> getEndYears(){
        // Builds 21 entries: "至今" at index 0, then the current year Y counting down to Y-19.
        List<BaseBean> list=new ArrayList<>();
        int nowDateYear = DateUtils.getNowDateYear();
        list.add(new BaseBean("至今"));
        for (int i = 0; i <20; i++) {
            list.add(new BaseBean((nowDateYear-i)+""));
        }
        return list;
    }

    public List<List<BaseBean>> getEndMonth(){
        // Builds 21 month lists aligned with getEndYears. Index 0 stays empty to match "至今", index
        // 1 holds only the months of the current year up to now, and indexes 2 to 20 hold all
        // twelve. Example: in month 3, index 1 is "01", "02", "03".
        List<List<BaseBean>> list=new ArrayList<>();
        List<BaseBean> listItem=new ArrayList<>();
        list.add(listItem);
        listItem=new ArrayList<>();
        int nowDateMonth = DateUtils.getNowDateMonth();
        for (int i = 1; i <= nowDateMonth; i++) {
            // Zero-pads single digits so every label has two characters, e.g. 7 becomes "07".
            String text=i<10?("0"+i):(i+"");
            BaseBean bean=new BaseBean(text);
            listItem.add(bean);
        }
        list.add(listItem);
        for (int i = 0; i <19; i++) {
            listItem=new ArrayList<>();
            for (int j = 1; j <=12; j++) {
                String text=j<10?("0"+j):(j+"");
                BaseBean bean=new BaseBean(text);
                listItem.add(bean);
            }
            list.add(listItem);
        }
        return list;
    }

    public List<BaseBean> getStartYears(){
        // Builds 20 years from the current year Y down to Y-19, with no "至今" entry, so the index
        // lines up with getStartMonth.
        List<BaseBean> list=new ArrayList<>();
        int nowDateYear = DateUtils.getNowDateYear();
        for (int i = 0; i <20; i++) {
            list.add(new BaseBean((nowDateYear-i)+""));
        }
        return list;
    }

    public List<List<BaseBean>> getStartMonth(){
        // Builds 20 month lists aligned with getStartYears: index 0 (the current year) stops at
        // the current month, and the next 19 hold "01" to "12".
        List<List<BaseBean>> list=new ArrayList<>();
        List<BaseBean> listItem=new ArrayList<>();
        int nowDateMonth = DateUtils.getNowDateMonth();
        for (int i = 1; i <= nowDateMonth; i++) {
            String text=i<10?("0"+i):(i+"");
             BaseBean bean=new BaseBean(text);
            listItem.add(bean);
        }
        list.add(listItem);
        for (int i = 0; i <19; i++) {
            listItem=new ArrayList<>();
            for (int j = 1; j <=12; j++) {
                String text=j<10?("0"+j):(j+"");
                BaseBean bean=new BaseBean(text);
                listItem.add(bean);
            }
            list.add(listItem);
        }
        return list;
    }

    public List<List<BaseBean>> getSecondZwlx(List<BaseBean> list){
        // Returns one inner list per input item, in input order, each being that item's getData()
        // result as returned, so the outer index matches the first-level picker index.
        List<List<BaseBean>> res=new ArrayList<>();
        for(BaseBean baseBean:list){
            List<BaseBean> data = baseBean.getData();
            res.add(data);
        }
        return res;
    }


}
