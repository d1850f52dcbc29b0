/*
 * Loads the child regions of a given parent. It posts {"pid": id} to api/common/getcity and parses
 * the reply as a list of CityEntity. The view receives code 0 with the list on success, or -1 with
 * null on error.
 */
package com.sj.shijie.ui.maplive.selectdistrict;

import androidx.lifecycle.LifecycleOwner;

import com.library.common.http.RequestListListener;
import com.sj.shijie.mvp.BasePresenterImpl;
import com.sj.shijie.util.RXHttpUtil2;
import com.zaaach.citypicker.city.CityEntity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SelectDistrictPresenter extends BasePresenterImpl<SelectDistrictContract.View> implements SelectDistrictContract.Presenter {
    @Override
    public void getDistricts(int nType) {
        Map<String, Object> map = new HashMap<>();
        // Example: a city id of 110100 is sent as pid=110100.
        map.put("pid", nType);
        // mView must also be a LifecycleOwner, or this cast throws ClassCastException; the
        // district activity satisfies this.
        RXHttpUtil2.requestByPostAsResponseList((LifecycleOwner) mView, "api/common/getcity", map, CityEntity.class, new RequestListListener<CityEntity>() {
            @Override
            public void onResult(List<CityEntity> entities) {
                mView.onResult(0, entities);
            }

            @Override
            public void onError(String error) {
                // The default error handling runs, then the view gets -1.
                super.onError(error);
                mView.onResult(-1, null);
            }
        });
    }
}
