/*
 * Presenter whose behaviour comes entirely from BasePresenterImpl, with nothing added here.
 */
package com.sj.shijie.ui.livecircle.storedetail.storerecruitment;

import com.sj.shijie.mvp.BasePresenterImpl;

public class StoreRecruitmentPresenter extends BasePresenterImpl<StoreRecruitmentContract.View> implements StoreRecruitmentContract.Presenter {
}
