package com.sj.shijie.mvp;

/**
 * Presenter side of a screen, bound to its view for the view's lifetime.
 */
public interface BasePresenter<V extends BaseView> {
    void attachView(V view);

    void detachView();
}
