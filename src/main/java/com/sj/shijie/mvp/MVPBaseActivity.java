package com.sj.shijie.mvp;

import android.content.Context;
import android.os.Bundle;

import com.library.base.activity.BaseActivity;

import org.greenrobot.eventbus.Subscribe;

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

    /**
     * A screen that opts in to EventBus may have no handler of its own (StoreSearchActivity,
     * StoreFocusActivity); EventBus refuses such a subscriber, so every screen has this one.
     * Nothing posts it.
     */
    @Subscribe
    public void onScreenEvent(MVPBaseActivity<?, ?> screen) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null)
            mPresenter.detachView();
    }
}
