/*
 * Shows one paged goods list for a store, either activity goods or ordinary goods depending on
 * flag, and drives every load through MyStoreGoodsListPresenter. Answers come back to onResult as
 * code 0 (list), 1 (list/delist done), 2 (delete done) or -1 (error). curPage is the shared paging
 * cursor: loads reset it to 1 or advance it, and onResult steps it back on a failed load-more. All
 * tabs are registered on EventBus at once, so the refresh, load-more, toggle and delete handlers
 * act only while currentVisibleState marks this tab as shown. Tab switches and resumes reload page
 * 1 when mIsFirstVisible is false.
 */
package com.sj.shijie.ui.personal.mystoredetail.mystoregoodslist;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.v3.MessageDialog;
import com.lwkandroid.rcvadapter.holder.RcvHolder;
import com.lwkandroid.rcvadapter.listener.RcvItemViewClickListener;
import com.minlu.toast.ToastUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.sj.shijie.R;
import com.sj.shijie.bean.EventItemManager;
import com.sj.shijie.bean.GoodsItem;
import com.sj.shijie.bean.User;
import com.sj.shijie.mvp.MVPBaseFragment;
import com.sj.shijie.ui.livecircle.storedetail.setmiaosha.SetMiaoShaActivity;
import com.sj.shijie.ui.livecircle.storedetail.setspecialprice.SetSpecialPriceActivity;
import com.sj.shijie.ui.personal.addgoods.AddGoodsActivity;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyStoreGoodsListFragment extends MVPBaseFragment<MyStoreGoodsListContract.View, MyStoreGoodsListPresenter> implements MyStoreGoodsListContract.View {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    private String id;
    private int flag;//=1 查询活动商品(getkindattr)；=0 查询普通商品(getproduct)
    /**
     * Request type; when flag is 1 it also becomes the adapter mode, so it must then parse as an
     * integer.
     */
    private String type = "";
    /**
     * 1-based page cursor sent with each fetch; page 1 replaces the list and higher pages append.
     */
    private int curPage = 1;
    private MyGoodsListAdapter goodsListAdapter;


    public static MyStoreGoodsListFragment newInstance(String id, int flag, String type) {
        MyStoreGoodsListFragment fragment_home = new MyStoreGoodsListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        bundle.putInt("flag", flag);
        bundle.putString("type", type);
        fragment_home.setArguments(bundle);
        return fragment_home;
    }

    @Override
    protected void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        showDialog();
        mPresenter.GetStoreGoodslList(flag, id, type, curPage);
    }


    @Override
    public void onResult(int iType, Object result) {
        hideDialog();
        // Posted on every result, errors included, so StoreDetailRefreshFinish subscribers always
        // learn that a request ended.
        EventBus.getDefault().post(new EventItemManager.StoreDetailRefreshFinish());
        // Example: if a load-more to page 3 fails, curPage goes back to 2, so the next pull asks
        // for page 3 again. The step-back happens only while this layout is loading and never
        // takes the page below 1.
        if (iType == -1 && smartRefreshLayout.isLoading() && curPage > 1) {
            curPage--;
        }
        smartRefreshLayout.finishLoadMore();
        switch (iType) {
            case 0:
                // Passing curPage lets the adapter replace the rows on page 1 and append them on
                // later pages.
                goodsListAdapter.refreshDatas((List<GoodsItem>) result, curPage);
                break;
            case 1://上下架成功后从第一页刷新数据
                // After a toggle the row's state has changed, so the list reloads from the first
                // page instead of patching one row.
                curPage = 1;
                mPresenter.GetStoreGoodslList(flag, id, type, curPage);
                break;
            case 2://删除成功后从第一页刷新数据
                curPage = 1;
                mPresenter.GetStoreGoodslList(flag, id, type, curPage);
                break;

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void StoreDetailRefresh(EventItemManager.StoreDetailRefresh storeDetailRefresh) {
        // Only the shown tab reloads; hidden tabs keep their pages.
        if (currentVisibleState) {
            curPage = 1;
            mPresenter.GetStoreGoodslList(flag, id, type, curPage);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnTabViewPager(EventItemManager.OnTabViewPager onTabViewPager) {
        // The pager posts this on each page change; every tab whose mIsFirstVisible flag is false
        // reloads page 1.
        if (!mIsFirstVisible) {
            curPage = 1;
            mPresenter.GetStoreGoodslList(flag, id, type, curPage);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void StoreDetailLoadMore(EventItemManager.StoreDetailLoadMore storeDetailLoadMore) {
        // Only the visible tab advances its page on this event.
        if (currentVisibleState) {
            curPage++;
            mPresenter.GetStoreGoodslList(flag, id, type, curPage);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnUpOrDownGoods(EventItemManager.OnUpOrDownGoods onUpOrDownGoods) {
        // The adapter posts this event from a row in any tab, so only the shown tab sends the
        // request.
        if (currentVisibleState) {
            mPresenter.updown(onUpOrDownGoods.id, onUpOrDownGoods.type);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // When mIsFirstVisible is false, a resume reloads page 1, e.g. on returning from an edit
        // screen opened by a row tap.
        if (!mIsFirstVisible) {
            curPage = 1;
            mPresenter.GetStoreGoodslList(flag, id, type, curPage);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnDeleteMiaoShaOrTeJia(EventItemManager.OnDeleteMiaoShaOrTeJia item) {
        // Asks for confirmation before deleting; item.kind_id and item.typedata carry the first
        // kind's id and the adapter mode posted by the row.
        if (currentVisibleState) {
            MessageDialog.show(mActivity, null, "确定删除？", "确定", "取消")
                    .setOnOkButtonClickListener(new OnDialogButtonClickListener() {
                        @Override
                        public boolean onClick(BaseDialog baseDialog, View v) {
                            // On success, result code 2 reloads from page 1.
                            showDialog();
                            mPresenter.delete(item.kind_id, item.typedata);
                            baseDialog.doDismiss();
                            return true;
                        }
                    });
        }

    }


    @Override
    public boolean getRegisterEventBus() {
        return true;
    }

    @Override
    protected void onRetryBtnClick() {

    }

    @Override
    public void initViews(View root, ViewGroup container, Bundle savedInstanceState) {
        if (getArguments() != null) {
            id = getArguments().getString("id");
            // A missing flag defaults to 1, the activity-goods query.
            flag = getArguments().getInt("flag", 1);
            type = getArguments().getString("type");
        }
        // Example: flag 1 with type "2" gives adapter mode 2 (delete-only rows), while flag 0
        // always gives mode 0 whatever the type.
        recyclerView.setAdapter(goodsListAdapter = new MyGoodsListAdapter(mActivity,flag==1? Integer.parseInt(type):0));

        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The page advances before the request is sent, and an error steps it back.
                curPage++;
                mPresenter.GetStoreGoodslList(flag, id, type, curPage);

            }
        });
        goodsListAdapter.setOnItemClickListener(new RcvItemViewClickListener<GoodsItem>() {

            @Override
            public void onItemViewClicked(RcvHolder holder, GoodsItem itemData, int position) {
                // Ordinary goods open the edit screen. Activity goods open the flash-sale screen
                // for type "1", but only within flash-sale dates, and the special-price screen for
                // any other type.
                if (flag == 0) {
                    Intent intent = new Intent(mActivity, AddGoodsActivity.class);
                    intent.putExtra("goodsItem", itemData);
                    startActivity(intent);
                } else {
                    if (TextUtils.equals("1", type)) {
                        if(User.getInstance().isInMiaoShaDate()){
                            Intent intent = new Intent(mActivity, SetMiaoShaActivity.class);
                            intent.putExtra("goodsItem", itemData);
                            intent.putExtra("type", 1);
                            startActivity(intent);
                        }else {
                            ToastUtils.show("活动未开启，暂时不能操作");
                        }
                    } else {
                        Intent intent = new Intent(mActivity, SetSpecialPriceActivity.class);
                        intent.putExtra("goodsItem", itemData);
                        intent.putExtra("type", 1);
                        startActivity(intent);
                    }
                }

            }
        });
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_goods_list;
    }


}
