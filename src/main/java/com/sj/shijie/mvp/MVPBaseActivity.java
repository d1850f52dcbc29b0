package com.sj.shijie.mvp;

import android.content.Context;
import android.os.Bundle;

import com.library.base.activity.BaseActivity;

/**
 * Activity with a presenter. The presenter is made from the P type argument and given this
 * activity as its view before the layout and initViews run, and let go in onDestroy.
 */
public abstract class MVPBaseActivity<V extends BaseView, P extends BasePresenter<V>> extends BaseActivity {
    protected P mPresenter;

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        mPresenter = MvpUtil.newPresenter(this, MVPBaseActivity.class);
        mPresenter.attachView((V) this);
        super.onCreate(savedInstanceState);
    }

    public Context getContext() {
        return this;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null)
            mPresenter.detachView();
    }
}
