package com.sj.shijie.ui.personal.addressmanager.editaddress;

import com.sj.shijie.bean.Address;
import com.sj.shijie.mvp.BasePresenter;
import com.sj.shijie.mvp.BaseView;

public class EditAddressContract {
    interface View extends BaseView {
    }

    interface Presenter extends BasePresenter<View> {
        /**
         * Adds the address (no id) or changes it (its id); result 0 when saved, -1 on failure.
         */
        void save(Address address);
    }
}
