/*
 * Presenter for that screen, relying only on the generic base presenter.
 */
package com.sj.shijie.ui.livecircle.miaoshalist;

import com.sj.shijie.mvp.BasePresenterImpl;

public class MiaoShaListPresenter extends BasePresenterImpl<MiaoShaListContract.View> implements MiaoShaListContract.Presenter {
}
