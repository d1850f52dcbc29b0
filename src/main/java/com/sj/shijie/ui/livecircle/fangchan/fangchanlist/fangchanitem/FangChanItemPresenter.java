/*
 * Turns a listing flag, the search criteria and a page number into parameters for the
 * api/estate/searchestate POST, then reports the list or a failure to the view. Filter labels
 * become request values: property types become codes, range labels become min/max pairs where an
 * empty side means unbounded. Results arrive as onResult(0, list), failures as onResult(-1, null).
 */
package com.sj.shijie.ui.livecircle.fangchan.fangchanlist.fangchanitem;

import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;

import com.library.common.http.RequestListListener;
import com.sj.shijie.bean.EventItemManager;
import com.sj.shijie.bean.FangChan;
import com.sj.shijie.mvp.BasePresenterImpl;
import com.sj.shijie.util.RXHttpUtil2;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FangChanItemPresenter extends BasePresenterImpl<FangChanItemContract.View> implements FangChanItemContract.Presenter {
    @Override
    public void getFangChan(String flag, EventItemManager.OnFangChanSearch onFangChanSearch, int curPage) {
        Map<String, Object> params = new HashMap<>();
        params.put("type",flag);
        String fylx= onFangChanSearch.fangChanFilter.fylx;
        String estate_type="";
        // Any other fylx value, including empty, leaves estate_type as "".
        switch (fylx) {
            case "商铺":
                estate_type = "1";
                break;
            case "写字楼":
                estate_type = "2";
                break;
            case "个人":
                estate_type = "3";
                break;
        }
        params.put("estate_type",estate_type);
        // Flag "1" filters on rent and "2" on total price, sending the other pair empty; any other
        // flag sends neither pair.
        if (TextUtils.equals(flag,"1")){//出租
            params.put("minallmoney","");
            params.put("maxallmoney","");
            String rent=onFangChanSearch.fangChanFilter.zuj;
            if (TextUtils.isEmpty(rent)){
                params.put("minrent","");
                params.put("maxrent","");
            }else {
                if (TextUtils.equals("500以下",rent)){
                    params.put("minrent","");
                    params.put("maxrent","500");
                }else if (TextUtils.equals("4500以上",rent)){
                    params.put("minrent","4500");
                    params.put("maxrent","");
                }else {
                    // Other labels are expected as "min-max", e.g. "1000-1500" gives minrent
                    // "1000" and maxrent "1500".
                    String[] split = rent.split("-");
                    params.put("minrent",split[0]);
                    params.put("maxrent",split[1]);
                }
            }
        }else if (TextUtils.equals(flag,"2")){//出售
            params.put("minrent","");
            params.put("maxrent","");
            String allmoney=onFangChanSearch.fangChanFilter.zj;
            if (TextUtils.isEmpty(allmoney)){
                params.put("minallmoney","");
                params.put("maxallmoney","");
            }else {
                // "30以下" sets only the upper bound and "200以上" only the lower; other labels split
                // like the rent range.
                if (TextUtils.equals("30以下",allmoney)){
                    params.put("minallmoney","");
                    params.put("maxallmoney","30");
                }else if (TextUtils.equals("200以上",allmoney)){
                    params.put("minallmoney","200");
                    params.put("maxallmoney","");
                }else {
                    String[] split = allmoney.split("-");
                    params.put("minallmoney",split[0]);
                    params.put("maxallmoney",split[1]);
                }
            }
        }
        params.put("house_type",onFangChanSearch.fangChanFilter.hx);
        String acreage=onFangChanSearch.fangChanFilter.mj;
        // Area applies to both flags with the same scheme, e.g. "50以下" gives maxacreage "50" and
        // an empty minimum.
        if (TextUtils.isEmpty(acreage)){
            params.put("minacreage","");
            params.put("maxacreage","");
        }else {
            if (TextUtils.equals("50以下",acreage)){
                params.put("minacreage","");
                params.put("maxacreage","50");
            }else if (TextUtils.equals("500以上",acreage)){
                params.put("minacreage","500");
                params.put("maxacreage","");
            }else {
                String[] split = acreage.split("-");
                params.put("minacreage",split[0]);
                params.put("maxacreage",split[1]);
            }
        }
        params.put("fitment",onFangChanSearch.fangChanFilter.zx);
        params.put("key",onFangChanSearch.key);
        // offset carries the page number itself, not a row count, with 10 rows per page; e.g. page
        // 3 sends offset 3.
        params.put("offset",curPage);
        params.put("limit",10);
        params.put("city",onFangChanSearch.city );
        params.put("lat", onFangChanSearch.lat );
        params.put("lon",onFangChanSearch.lon );

        // The attached view must be a LifecycleOwner for this cast to succeed; it is passed to the
        // request call.
        RXHttpUtil2.requestByPostAsResponseList((LifecycleOwner) mView,"api/estate/searchestate", params, FangChan.class, new RequestListListener<FangChan>() {
            @Override
            public void onResult(List<FangChan> data) {
                mView.onResult(0,data);
            }

            @Override
            public void onError(String errorMsg) {
                // The base listener's onError runs first, then the view gets type -1 so it can end
                // its refresh and roll back the page.
                super.onError(errorMsg);
                mView.onResult(-1,null);
            }
        });
    }
}
