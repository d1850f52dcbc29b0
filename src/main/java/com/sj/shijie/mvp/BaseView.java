package com.sj.shijie.mvp;

/**
 * View side of a screen: presenters report each outcome as a code and its data.
 */
public interface BaseView {
    void onResult(int what, Object o);
}
