/*
 * Posts the city request and turns the reply into onResult calls on the view: 0 with the list on
 * success, -1 with null after the base error handling.
 */
package com.sj.shijie.ui.maplive.selectcity;

import androidx.lifecycle.LifecycleOwner;

import com.library.common.http.RequestListListener;
import com.sj.shijie.mvp.BasePresenterImpl;
import com.sj.shijie.util.RXHttpUtil2;
import com.zaaach.citypicker.city.CityEntity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SelectCityPresenter extends BasePresenterImpl<SelectCityContract.View> implements SelectCityContract.Presenter {
    @Override
    public void getCities() {
        Map<String, Object> map = new HashMap<>();
        // An empty parent id lists the cities, as MainPresenter asks for them.
        map.put("pid", "");
        // The view is cast to LifecycleOwner, so any view given to this presenter must be one, as
        // the activity is, or the cast throws ClassCastException.
        RXHttpUtil2.requestByPostAsResponseList((LifecycleOwner) mView, "api/common/getcity", map, CityEntity.class, new RequestListListener<CityEntity>() {
            @Override
            public void onResult(List<CityEntity> list) {
                mView.onResult(0, list);
            }

            @Override
            public void onError(String error) {
                super.onError(error);
                mView.onResult(-1, null);
            }
        });
    }
}
