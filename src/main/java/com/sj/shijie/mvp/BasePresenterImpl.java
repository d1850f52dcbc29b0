package com.sj.shijie.mvp;

/**
 * Holds the attached view. Screens are activities or fragments, so presenters may cast mView to
 * LifecycleOwner (requests end with the screen) or Activity.
 */
public class BasePresenterImpl<V extends BaseView> implements BasePresenter<V> {
    protected V mView;

    @Override
    public void attachView(V view) {
        mView = view;
    }

    @Override
    public void detachView() {
        mView = null;
    }
}
