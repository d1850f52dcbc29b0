/*
 * Turns the adapter's filled specs into request beans and posts them to the merchant API.
 * setSpecialPrice sends a JSON batch, and alterMiaosha sends one spec as form fields. Each success
 * calls mView.onResult with 0 or 1, and each error calls it with -1. It also filters out specs
 * already typed as flash sale or special price before set mode shows them. Requests are bound to
 * mView as a LifecycleOwner, so the view must be an activity or fragment that implements that
 * interface.
 */
package com.sj.shijie.ui.livecircle.storedetail.setspecialprice;

import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;

import com.library.common.http.RequestListener;
import com.minlu.toast.ToastUtils;
import com.sj.shijie.bean.GoodsItem;
import com.sj.shijie.bean.SetSpecialPriceBean;
import com.sj.shijie.mvp.BasePresenterImpl;
import com.sj.shijie.util.RXHttpUtil2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SetSpecialPricePresenter extends BasePresenterImpl<SetSpecialPriceContract.View>
        implements SetSpecialPriceContract.Presenter {
    @Override
    public void setSpecialPrice(String attData) {
        Map<String, Object> kindParamsMap = new HashMap<>();
        // attData is the JSON array built from getSetSpecialPriceBean, sent whole under one key.
        kindParamsMap.put("data", attData);
        RXHttpUtil2.requestByPostAsResponse((LifecycleOwner) mView, "api/merchant/addkindattr", kindParamsMap, String.class, new RequestListener<String>() {
            @Override
            public void success(String data) {
                mView.onResult(0, null);
            }

            @Override
            public void onError(String error) {
                // The base handler runs first, then -1 tells the view to hide its progress dialog
                // without closing.
                super.onError(error);
                mView.onResult(-1, null);
            }
        });
    }

    @Override
    public void alterMiaosha(SetSpecialPriceBean bean) {
        /**
         * 调用修改秒杀"api/merchant/rekindattr"
         *
         * 调用参数：kind_id:规格ID
         *
         * 		number：库存
         *
         * 		price：秒杀金额
         *
         * 		typedata：修改秒杀和特价的时候传：2
         */
        Map<String, Object> kindParamsMap = new HashMap<>();
        // number and price are passed as the strings entered in the adapter; no parsing or range
        // check happens here.
        kindParamsMap.put("kind_id", bean.getKind_id());
        kindParamsMap.put("number", bean.getNumber());
        kindParamsMap.put("price", bean.getPrice());
        kindParamsMap.put("typedata", 2);
        RXHttpUtil2.requestByPostAsResponse((LifecycleOwner) mView, "api/merchant/rekindattr", kindParamsMap, String.class, new RequestListener<String>() {
            @Override
            public void success(String data) {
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
     * 将选中的规格封装成请求参数
     */
    public List<SetSpecialPriceBean> getSetSpecialPriceBean(List<GoodsItem.KindBean> kindList) {
        // Maps each spec one to one: the spec id becomes kind_id, attrnumber becomes number,
        // attrprice becomes price, and typedata is fixed at 2. An empty input list yields an empty
        // list.
        List<SetSpecialPriceBean> setSpecialPriceBeanList = new ArrayList<>();
        for (GoodsItem.KindBean kindBean : kindList) {
            SetSpecialPriceBean setSpecialPriceBean = new SetSpecialPriceBean();
            setSpecialPriceBean.setKind_id(kindBean.getId());
            setSpecialPriceBean.setNumber(kindBean.getAttrnumber());
            setSpecialPriceBean.setPrice(kindBean.getAttrprice());
            setSpecialPriceBean.setTypedata(2);
            setSpecialPriceBeanList.add(setSpecialPriceBean);
        }

        return setSpecialPriceBeanList;
    }


    /**
     * 过滤规格
     * 移除掉已经设置为秒杀或者是特价的商品
     */
    public List<GoodsItem.KindBean> getCanSetTeJiaKindList(List<GoodsItem.KindBean> allKindBeanList) {
        // After a removal, i is decremented so the element that shifted into slot i is checked
        // next. For example, types [flash sale, special, other] give i=0 remove, back to 0,
        // remove, back to 0, then keep, leaving [other].
        for (int i = 0; i < allKindBeanList.size(); i++) {
            if (TextUtils.equals("秒杀", allKindBeanList.get(i).getType())
                    || TextUtils.equals("特价", allKindBeanList.get(i).getType())) {
                // This removes from the caller's list itself, so the item's kind list loses these
                // entries as well.
                allKindBeanList.remove(i);
                i--;
            }
        }

        // The empty list is still returned, so the screen opens with no rows after this toast.
        if (allKindBeanList.isEmpty()) {
            ToastUtils.show("没有符合设置特价的规格");
        }

        return allKindBeanList;
    }


}
