/*
 * Sends the three address requests for the manager screen and reports each outcome through the
 * view's onResult with a fixed id. The ids are 0 with the loaded list, 1 after the default is
 * saved, 2 after deletion, and -1 with null on any failure.
 */
package com.sj.shijie.ui.personal.addressmanager;

import androidx.lifecycle.LifecycleOwner;

import com.library.common.http.RequestListListener;
import com.library.common.http.RequestListener;
import com.sj.shijie.bean.Address;
import com.sj.shijie.mvp.BasePresenterImpl;
import com.sj.shijie.util.RXHttpUtil2;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddressManagerPresenter extends BasePresenterImpl<AddressManagerContract.View> implements AddressManagerContract.Presenter {

    @Override
    public void getAddressList() {
        Map<String, Object> parms = new HashMap<>();
        // mView is cast to LifecycleOwner, so the view must be one or this throws
        // ClassCastException. The request sends no parameters.
        RXHttpUtil2.requestByPostAsResponseList((LifecycleOwner) mView, "api/my/getaddres", parms, Address.class, new RequestListListener<Address>() {
            @Override
            public void onResult(List<Address> list) {
                mView.onResult(0, list);
            }

            @Override
            public void onError(String msg) {
                super.onError(msg);
                mView.onResult(-1, null);
            }
        });
    }

    @Override
    public void setDef(Address address) {
        // Every field of the address is sent, not just defaultdata. The request carries the whole
        // record with its current values, including the flag the checkbox just changed.
        Map<String, Object> parms = new HashMap<>();
        parms.put("id", address.getId());
        parms.put("name", address.getName());
        parms.put("tel", address.getTel());
        parms.put("city", address.getCity());
        parms.put("addres", address.getAddres());
        parms.put("lat", address.getLat());
        parms.put("lon", address.getLon());
        parms.put("defaultdata", address.getDefaultdata());
        RXHttpUtil2.requestByPostAsResponse((LifecycleOwner) mView, "api/my/addres", parms, String.class, new RequestListener<String>() {
            @Override
            public void success(String s) {
                mView.onResult(1, null);
            }

            @Override
            public void onError(String msg) {
                super.onError(msg);
                mView.onResult(-1, null);
            }
        });
    }

    @Override
    public void delete(String id) {
        Map<String, Object> parms = new HashMap<>();
        // The server key here is addres_id, unlike the id key that setDef uses.
        parms.put("addres_id", id);
        RXHttpUtil2.requestByPostAsResponse((LifecycleOwner) mView, "api/my/deladdres", parms, String.class, new RequestListener<String>() {
            @Override
            public void success(String s) {
                mView.onResult(2, null);
            }

            @Override
            public void onError(String msg) {
                super.onError(msg);
                mView.onResult(-1, null);
            }
        });
    }
}
