/*
 * Declares the personal page's view and presenter: a token login that refreshes user data, and two
 * order-count requests.
 */
package com.sj.shijie.ui.personal;

import com.sj.shijie.mvp.BasePresenter;
import com.sj.shijie.mvp.BaseView;

public class PersonalContract {
  interface View extends BaseView{
  }

  interface Presenter extends BasePresenter<View>{
    void tokenLogin();
    void getPersonalOrderCount();
    void getStoreOrderCount();
  }

}
