/*
 * Shows the list of store categories and opens a store search for the tapped category. initViews
 * creates the adapter, shows a loading dialog and asks the presenter for categories. The presenter
 * answers through onResult, which hides the dialog and fills the adapter when the type is 0. A
 * click sends the chosen StoreType to SearchActivity with searchType 1, so that screen starts in
 * store mode.
 */
package com.sj.shijie.ui.livecircle.morestoretype;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lwkandroid.rcvadapter.holder.RcvHolder;
import com.lwkandroid.rcvadapter.listener.RcvItemViewClickListener;
import com.sj.shijie.R;
import com.sj.shijie.bean.StoreType;
import com.sj.shijie.mvp.MVPBaseActivity;
import com.sj.shijie.ui.livecircle.search.SearchActivity;

import java.util.List;

public class MoreStoreTypeActivity extends MVPBaseActivity<MoreStoreTypeContract.View, MoreStoreTypePresenter> implements MoreStoreTypeContract.View {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    private MoreStoreTypeAdapter storeTypeAdapter;

    /**
     * Type 0 carries the category list; the presenter sends -1 with null on error, and that case
     * only closes the dialog, so the list keeps whatever it showed.
     */
    @Override
    public void onResult(int type, Object object) {
        hideDialog();
        if (type == 0){
            storeTypeAdapter.refreshDatas((List<StoreType>) object);
        }
    }

    @Override
    public void initViews() {
        setTitle("店铺分类",false,false);
        storeTypeAdapter = new MoreStoreTypeAdapter(mActivity);
        recyclerView.setAdapter(storeTypeAdapter);

        // The dialog stays up until onResult runs, on success or on error.
        showDialog();
        mPresenter.getStoreType();
    }

    @Override
    public void initListener() {
        super.initListener();
        storeTypeAdapter.setOnItemClickListener(new RcvItemViewClickListener<StoreType>() {
            @Override
            public void onItemViewClicked(RcvHolder holder, StoreType data, int position) {
                Intent intent = new Intent(mActivity, SearchActivity.class);
                intent.putExtra("StoreType",data);
                // Value 1 makes SearchActivity select the store spinner entry and build a store
                // adapter, so the passed category is used as the category_id filter.
                intent.putExtra("searchType",1);
                startActivity(intent);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_more_store_type;
    }


}
