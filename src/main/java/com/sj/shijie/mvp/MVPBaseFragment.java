/*
 * Fragment base that builds its presenter in onCreate, inflates and binds its layout in
 * onCreateView, and tracks whether the user can see it. setUserVisibleHint, onHiddenChanged,
 * onResume, onPause and onViewCreated all feed dispatchVisibleState. That method keeps
 * currentVisibleState, fires onFragmentFirstVisible once per view, and passes the change down to
 * child MVPBaseFragments. onDestroyView resets the flags, so a rebuilt view gets its first-visible
 * call again.
 */
package com.sj.shijie.mvp;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.library.base.activity.BaseActivity;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Fragment with a presenter (made from the P type argument) and lazy loading: currentVisibleState
 * follows what the user sees (ViewPager page, shown tab, resumed, parent visible) and
 * onFragmentFirstVisible runs the first time the view becomes visible.
 */
public abstract class MVPBaseFragment<V extends BaseView, P extends BasePresenter<V>> extends Fragment {
    protected P mPresenter;
    protected BaseActivity mActivity;
    /**
     * setUserVisibleHint can arrive before the view exists; this flag holds such calls back, and
     * onViewCreated then dispatches the hint itself.
     */
    protected boolean isViewCreated;
    protected boolean currentVisibleState;
    protected boolean mIsFirstVisible = true;
    private Unbinder unbinder;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // With a host that is not a BaseActivity, mActivity stays null and showDialog and
        // hideDialog do nothing.
        if (context instanceof BaseActivity)
            mActivity = (BaseActivity) context;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresenter = MvpUtil.newPresenter(this, MVPBaseFragment.class);
        mPresenter.attachView((V) this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        // The Unbinder is kept for onDestroy, which releases the bound views.
        unbinder = ButterKnife.bind(this, view);
        initViews(view, container, savedInstanceState);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registered while the views exist, since subscribers update them.
        if (getRegisterEventBus() && !EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        isViewCreated = true;
        // A page of a pager that is not selected has a false hint and waits for
        // setUserVisibleHint(true).
        if (!isHidden() && getUserVisibleHint())
            dispatchVisibleState(true);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isViewCreated && isVisibleToUser != currentVisibleState)
            dispatchVisibleState(isVisibleToUser);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (isViewCreated)
            dispatchVisibleState(!hidden);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first showing is left to onViewCreated and the hint; this case covers coming back,
        // such as returning from another activity after onPause marked the page invisible.
        if (!mIsFirstVisible && !isHidden() && !currentVisibleState && getUserVisibleHint())
            dispatchVisibleState(true);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (currentVisibleState)
            dispatchVisibleState(false);
    }

    private void dispatchVisibleState(boolean visible) {
        // Nothing changes when the state is already the same, and a child cannot become visible
        // while its MVPBaseFragment parent is invisible; the parent passes visibility down once it
        // is shown.
        if (currentVisibleState == visible || (visible && isParentInvisible()))
            return;
        // Set before the loop below, because each child's isParentInvisible reads this field.
        currentVisibleState = visible;
        if (visible && mIsFirstVisible) {
            mIsFirstVisible = false;
            onFragmentFirstVisible();
        }
        // Child pages follow their parent: shown again only if they are the visible page.
        List<Fragment> children = getChildFragmentManager().getFragments();
        for (Fragment child : children) {
            if (child instanceof MVPBaseFragment && !child.isHidden() && child.getUserVisibleHint()) {
                MVPBaseFragment<?, ?> f = (MVPBaseFragment<?, ?>) child;
                if (f.isViewCreated)
                    f.dispatchVisibleState(visible);
            }
        }
    }

    private boolean isParentInvisible() {
        Fragment parent = getParentFragment();
        // A plain Fragment parent, or none, counts as visible.
        return parent instanceof MVPBaseFragment && !((MVPBaseFragment<?, ?>) parent).currentVisibleState;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
        isViewCreated = false;
        currentVisibleState = false;
        // Reset so the next view built for this fragment is treated as new and loads again on its
        // first showing.
        mIsFirstVisible = true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Views stay bound until here: a late answer for a destroyed page finds no null view.
        if (unbinder != null)
            unbinder.unbind();
        if (mPresenter != null)
            mPresenter.detachView();
    }

    /**
     * First time the view is visible after it was made; the place for the first load.
     */
    protected void onFragmentFirstVisible() {
    }

    public void showDialog() {
        if (mActivity != null)
            mActivity.showDialog();
    }

    public void hideDialog() {
        if (mActivity != null)
            mActivity.hideDialog();
    }

    /**
     * 点击重试
     */
    protected void onRetryBtnClick() {
    }

    /**
     * Subclasses return true to be registered in onViewCreated and unregistered in onDestroyView.
     */
    public boolean getRegisterEventBus() {
        return false;
    }

    public abstract int getLayoutId();

    /**
     * Runs after ButterKnife binding, so bound fields are already set.
     */
    public abstract void initViews(View view, ViewGroup container, Bundle savedInstanceState);
}
