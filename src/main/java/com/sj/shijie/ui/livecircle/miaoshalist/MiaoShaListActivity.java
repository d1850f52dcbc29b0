/*
 * Ties a screen into the MVP base with its own view and presenter types, adding no views, requests
 * or result handling.
 */
package com.sj.shijie.ui.livecircle.miaoshalist;

import com.sj.shijie.mvp.MVPBaseActivity;

public class MiaoShaListActivity extends MVPBaseActivity<MiaoShaListContract.View, MiaoShaListPresenter> implements MiaoShaListContract.View {
    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    public void initViews() {
    }

    @Override
    public void onResult(int flag, Object data) {

    }
}
