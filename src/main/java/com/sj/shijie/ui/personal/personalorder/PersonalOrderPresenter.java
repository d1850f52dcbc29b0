package com.sj.shijie.ui.personal.personalorder;

import com.sj.shijie.mvp.BasePresenterImpl;

/**
 * @noinspection ALL
 */
public class PersonalOrderPresenter extends BasePresenterImpl<PersonalOrderContract.View> implements PersonalOrderContract.Presenter {
}
