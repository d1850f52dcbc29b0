/*
 * Sends flash-sale spec data to the merchant API and reports the outcome to the view as result
 * codes: 0 after a submit, 1 after a modify, and -1 on either error. It also turns the adapter's
 * spec beans into request beans marked typedata 1. It filters a goods item's specs down to those
 * carrying neither of the two excluded type labels.
 */
package com.sj.shijie.ui.livecircle.storedetail.setmiaosha;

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

public class SetMiaoShaPresenter extends BasePresenterImpl<SetMiaoShaContract.View> implements SetMiaoShaContract.Presenter {

    @Override
    public void setSpecialPrice(String specialJson) {
        Map<String, Object> map = new HashMap<>();
        // The whole serialized list travels under a single data key instead of as separate fields.
        map.put("data", specialJson);

        RXHttpUtil2.requestByPostAsResponse((LifecycleOwner) mView, "api/merchant/addkindattr", map, String.class, new RequestListener<String>() {
            @Override
            public void success(String body) {
                mView.onResult(0, null);
            }

            @Override
            public void onError(String msg) {
                // The base listener's error handling runs first; -1 then lets the view hide its
                // loading dialog.
                super.onError(msg);
                mView.onResult(-1, null);
            }
        });
    }

    @Override
    public void alterMiaosha(SetSpecialPriceBean setSpecialPriceBean) {
        Map<String, Object> map = new HashMap<>();
        map.put("kind_id", setSpecialPriceBean.getKind_id());
        map.put("number", setSpecialPriceBean.getNumber());
        map.put("price", setSpecialPriceBean.getPrice());
        // Typedata is hard-coded to 1, the same value getSetSpecialPriceBean puts in each bean, so
        // the bean's own typedata is never read here.
        map.put("typedata", 1);

        RXHttpUtil2.requestByPostAsResponse((LifecycleOwner) mView, "api/merchant/rekindattr", map, String.class, new RequestListener<String>() {
            @Override
            public void success(String body) {
                mView.onResult(1, null);
            }

            @Override
            public void onError(String msg) {
                super.onError(msg);
                mView.onResult(-1, null);
            }
        });
    }

    /**
     * Copies id, attrnumber and attrprice from each spec into a new bean, keeping input order; an
     * empty input gives an empty list.
     */
    public List<SetSpecialPriceBean> getSetSpecialPriceBean(List<GoodsItem.KindBean> selectKindBeans) {
        List<SetSpecialPriceBean> setSpecialPriceBeans = new ArrayList<>();
        for (GoodsItem.KindBean selectKindBean : selectKindBeans) {
            SetSpecialPriceBean setSpecialPriceBean = new SetSpecialPriceBean();
            setSpecialPriceBean.setKind_id(selectKindBean.getId());
            setSpecialPriceBean.setNumber(selectKindBean.getAttrnumber());
            setSpecialPriceBean.setPrice(selectKindBean.getAttrprice());
            setSpecialPriceBean.setTypedata(1);
            setSpecialPriceBeans.add(setSpecialPriceBean);
        }
        return setSpecialPriceBeans;
    }


    public List<GoodsItem.KindBean> getCanSetMiaoshaKindList(List<GoodsItem.KindBean> kindBeanList) {
        //剔除有类型为特价和秒杀的规格
        for (int i = 0; i < kindBeanList.size(); i++) {
            if (TextUtils.equals("特价", kindBeanList.get(i).getType()) || TextUtils.equals("秒杀", kindBeanList.get(i).getType())) {
                // Removing an item shifts the next one into index i, so i-- makes the loop check
                // that slot again. For example, with [A, B] where both carry an excluded type,
                // removing A at 0 moves B to 0, and i-- lets the loop revisit it. The passed list
                // itself is shortened, not a copy.
                kindBeanList.remove(i);
                i--;
            }
        }

        if (kindBeanList.isEmpty()) {
            // An empty result only shows a toast; the empty list is still returned, so the screen
            // shows no rows.
            ToastUtils.show("没有符合设置秒杀的规格");
        }

        return kindBeanList;
    }



}
