/*
 * Pairs the address screen's view with a presenter that loads the list, saves an address's default
 * flag, and deletes an address by id.
 */
package com.sj.shijie.ui.personal.addressmanager;

import com.sj.shijie.bean.Address;
import com.sj.shijie.mvp.BasePresenter;
import com.sj.shijie.mvp.BaseView;

public class AddressManagerContract {
    interface View extends BaseView {

    }

    interface Presenter extends BasePresenter<View> {
        void getAddressList();

        void setDef(Address address);

        void delete(String id);
    }
}
