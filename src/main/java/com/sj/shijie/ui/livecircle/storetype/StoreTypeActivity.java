/*
 * Two-pane category picker: top-level categories on the left, the selected category's children on
 * the right. initViews sets up both adapters and their click handlers, shows a loading dialog and
 * requests the categories. onResult fills the left list and preselects the first entry. A left tap
 * changes storeTypeOne, the highlight and the right list. A right tap launches StoreListActivity
 * with the child category, which carries its parent's id. storeTypeOne is the state shared by
 * these steps.
 */
package com.sj.shijie.ui.livecircle.storetype;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lwkandroid.rcvadapter.holder.RcvHolder;
import com.lwkandroid.rcvadapter.listener.RcvItemViewClickListener;
import com.sj.shijie.R;
import com.sj.shijie.bean.StoreType;
import com.sj.shijie.mvp.MVPBaseActivity;
import com.sj.shijie.ui.livecircle.storelist.StoreListActivity;

import java.util.List;

/**
 * @Desc 店铺分类列表
 */
public class StoreTypeActivity extends MVPBaseActivity<StoreTypeContract.View, StoreTypePresenter> implements StoreTypeContract.View {

    @BindView(R.id.recycler_view_one)
    RecyclerView recyclerViewOne;
    @BindView(R.id.recycler_view_two)
    RecyclerView recyclerViewTwo;

    private StoreTypeOneAdapter storeTypeOneAdapter;
    private StoreTypeTwoAdapter storeTypeTwoAdapter;

    /**
     * The last category list loaded by onResult.
     */
    private List<StoreType> storeTypes;

    /**
     * The currently selected top-level category. onResult sets it to the first entry and left taps
     * change it. A right tap reads it to get the parent id.
     */
    private StoreType storeTypeOne;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_store_type;
    }

    @Override
    public void initViews() {
        setTitle("全部分类", false, false);
        storeTypeOneAdapter = new StoreTypeOneAdapter(mActivity);
        recyclerViewOne.setAdapter(storeTypeOneAdapter);
        storeTypeTwoAdapter = new StoreTypeTwoAdapter(mActivity);
        recyclerViewTwo.setAdapter(storeTypeTwoAdapter);
        // The dialog stays up until onResult, which hides it on both success and failure.
        showDialog();
        mPresenter.GetStoreCates();
        storeTypeOneAdapter.setOnItemClickListener(new RcvItemViewClickListener<StoreType>() {
            @Override
            public void onItemViewClicked(RcvHolder rcvHolder, StoreType storeType, int i) {
                storeTypeOne = storeType;
                // The adapter redraws only when the tapped position differs from the current
                // highlight.
                storeTypeOneAdapter.setStateChange(i);
                storeTypeTwoAdapter.refreshDatas(storeType.getChild());
            }
        });
        storeTypeTwoAdapter.setOnItemClickListener(new RcvItemViewClickListener<StoreType>() {
            @Override
            public void onItemViewClicked(RcvHolder rcvHolder, StoreType storeType, int i) {
                // The parent id is set on the child before it is sent as the "StoreType" extra
                // that StoreListActivity reads.
                storeType.setParent_id(storeTypeOne.getId());
                Intent intent = new Intent(mActivity, StoreListActivity.class);
                intent.putExtra("StoreType", storeType);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onResult(int code, Object object) {
        hideDialog();
        // A failure only hides the dialog, so both lists keep whatever they showed before.
        if (code == 0) {
            storeTypes = (List<StoreType>) object;
            storeTypeOneAdapter.refreshDatas(storeTypes);
            // A null or empty list leaves the right pane as it was. The left adapter's highlight
            // is still at its default position 0.
            if (storeTypes != null && !storeTypes.isEmpty()) {
                storeTypeOne = storeTypes.get(0);
                storeTypeTwoAdapter.refreshDatas(storeTypeOne.getChild());
            }
        }
    }
}
