/*
 * Sends one address to api/my/addres as a POST map and reports 0 on success or -1 after the base
 * error handling; the reply body is not read.
 */
package com.sj.shijie.ui.personal.addressmanager.editaddress;

import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;

import com.library.common.http.RequestListener;
import com.sj.shijie.bean.Address;
import com.sj.shijie.mvp.BasePresenterImpl;
import com.sj.shijie.util.RXHttpUtil2;

import java.util.HashMap;
import java.util.Map;

public class EditAddressPresenter extends BasePresenterImpl<EditAddressContract.View> implements EditAddressContract.Presenter {
    @Override
    public void save(Address address) {
        // The same fields AddressManagerPresenter.setDef sends; a new address goes without id.
        Map<String, Object> parms = new HashMap<>();
        // An empty or null id leaves the key out, which the contract treats as adding; any id
        // makes the same call change that address.
        if (!TextUtils.isEmpty(address.getId()))
            parms.put("id", address.getId());
        parms.put("name", address.getName());
        parms.put("tel", address.getTel());
        parms.put("city", address.getCity());
        parms.put("addres", address.getAddres());
        parms.put("lat", address.getLat());
        parms.put("lon", address.getLon());
        // defaultdata is 1 or 0, as save sets it from the checkbox.
        parms.put("defaultdata", address.getDefaultdata());
        RXHttpUtil2.requestByPostAsResponse((LifecycleOwner) mView, "api/my/addres", parms, String.class, new RequestListener<String>() {
            @Override
            public void success(String s) {
                mView.onResult(0, null);
            }

            @Override
            public void onError(String msg) {
                super.onError(msg);
                mView.onResult(-1, null);
            }
        });
    }
}
