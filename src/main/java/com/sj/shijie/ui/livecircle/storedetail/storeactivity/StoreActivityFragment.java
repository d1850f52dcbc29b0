/*
 * Reads an id from its arguments and shows a fixed layout. It sends no requests and ignores
 * presenter results and retry clicks, so the stored id is not used yet.
 */
package com.sj.shijie.ui.livecircle.storedetail.storeactivity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sj.shijie.R;
import com.sj.shijie.mvp.MVPBaseFragment;

/**
 * 本地活动的Fragment
 */

public class StoreActivityFragment extends MVPBaseFragment<StoreActivityContract.View,StoreActivityPresenter> implements StoreActivityContract.View {

    private String id;

    /**
     * Build instances through this factory so that the id lives in the arguments Bundle, which the
     * platform restores when it recreates the fragment.
     */
    public static StoreActivityFragment newInstance(String id){
        StoreActivityFragment storeActivityFragment = new StoreActivityFragment();
        Bundle args = new Bundle();
        args.putString("id",id);
        storeActivityFragment.setArguments(args);
        return storeActivityFragment;
    }

    @Override
    public void initViews(@NonNull View view, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The arguments are null when the fragment was created without this factory, and id then
        // stays null.
        if (getArguments() != null){
            id = getArguments().getString("id");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_store_activity;
    }

    @Override
    public void onResult(int code, Object object) {

    }

    @Override
    protected void onRetryBtnClick() {

    }
}
