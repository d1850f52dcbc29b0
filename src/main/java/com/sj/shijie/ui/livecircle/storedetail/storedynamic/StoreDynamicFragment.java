/*
 * Stores an id taken from its arguments and shows a fixed layout. No request is made, and both the
 * presenter result callback and the retry click are left empty, so the id has no effect yet.
 */
package com.sj.shijie.ui.livecircle.storedetail.storedynamic;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sj.shijie.R;
import com.sj.shijie.mvp.MVPBaseFragment;

/**
 * 本地动态的Fragment
 */

public class StoreDynamicFragment extends MVPBaseFragment<StoreDynamicContract.View,StoreDynamicPresenter> implements StoreDynamicContract.View {
    private String id;

    /**
     * The id goes into the arguments Bundle rather than a field, so it survives when the platform
     * recreates the fragment.
     */
    public static StoreDynamicFragment newInstance(String id){
        StoreDynamicFragment storeDynamicFragment = new StoreDynamicFragment();
        Bundle args = new Bundle();
        args.putString("id",id);
        storeDynamicFragment.setArguments(args);
        return storeDynamicFragment;
    }

    @Override
    public void initViews(@NonNull View view, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Without arguments, for example when the factory was bypassed, id remains null.
        if (getArguments() != null){
            id = getArguments().getString("id");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_store_dynamic;
    }

    @Override
    public void onResult(int code, Object object) {

    }

    @Override
    protected void onRetryBtnClick() {

    }
}
