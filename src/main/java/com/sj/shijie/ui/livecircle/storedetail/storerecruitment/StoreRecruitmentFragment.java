/*
 * Keeps an id from its arguments and inflates a fixed layout. It requests nothing, and both
 * onResult and onRetryBtnClick have empty bodies, so nothing here reads the id after storing it.
 */
package com.sj.shijie.ui.livecircle.storedetail.storerecruitment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sj.shijie.R;
import com.sj.shijie.mvp.MVPBaseFragment;

/**
 * 本地招聘的Fragment
 */

public class StoreRecruitmentFragment extends MVPBaseFragment<StoreRecruitmentContract.View,StoreRecruitmentPresenter> implements StoreRecruitmentContract.View {

    private String id;

    /**
     * Use this factory so that the id is kept in the arguments Bundle, which is restored when the
     * platform recreates the fragment.
     */
    public static StoreRecruitmentFragment newInstance(String id){
        StoreRecruitmentFragment storeRecruitmentFragment = new StoreRecruitmentFragment();
        Bundle args = new Bundle();
        args.putString("id",id);
        storeRecruitmentFragment.setArguments(args);
        return storeRecruitmentFragment;
    }

    @Override
    public void initViews(@NonNull View view, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // When the fragment was created without arguments, id is left null.
        if (getArguments() != null){
            id = getArguments().getString("id");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_store_recruitment;
    }

    @Override
    public void onResult(int code, Object object) {

    }

    @Override
    protected void onRetryBtnClick() {

    }
}
