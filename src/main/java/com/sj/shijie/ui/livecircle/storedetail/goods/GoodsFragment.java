/*
 * Shows three store goods lists in a swipeable tab strip, each built for the same store id with a
 * different flag and type pair. The id arrives through the arguments set by newInstance and is
 * read once in initViews, before the child lists are created. Selecting any page posts a
 * tab-change event on the default EventBus, and the child lists subscribe to that event to reload
 * their first page.
 */
package com.sj.shijie.ui.livecircle.storedetail.goods;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.androidkun.xtablayout.XTabLayout;
import com.library.base.base.MyFragmentPagerAdapter;
import com.sj.shijie.R;
import com.sj.shijie.bean.EventItemManager;
import com.sj.shijie.mvp.MVPBaseFragment;
import com.sj.shijie.ui.livecircle.storedetail.goodslist.GoodsListFragment;

import org.greenrobot.eventbus.EventBus;

public class GoodsFragment extends MVPBaseFragment<GoodsContract.View, GoodsPresenter> implements GoodsContract.View {

    @BindView(R.id.tablayout)
    XTabLayout tablayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;

    private String id;

    public static GoodsFragment newInstance(String id) {
        GoodsFragment fragment = new GoodsFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onResult(int taskId, Object data) {

    }

    @Override
    protected void onRetryBtnClick() {

    }

    @Override
    public void initViews(View rootView, ViewGroup parentView, Bundle savedInstanceState) {

        if (getArguments() != null) {
            id = getArguments().getString("id");
        }

        MyFragmentPagerAdapter adapter = new MyFragmentPagerAdapter(getChildFragmentManager());
        // Each child gets the store id plus a flag and a type. Flag 1 sends the list presenter to
        // one endpoint and flag 0 to the other, so the third tab differs from the first two by
        // endpoint, while the first two differ only by type.
        adapter.addFragment(GoodsListFragment.newInstance(id, 1, "2"), "特价");
        adapter.addFragment(GoodsListFragment.newInstance(id, 1, "1"), "秒杀");
        adapter.addFragment(GoodsListFragment.newInstance(id, 0, "1"), "所有商品");
        viewpager.setAdapter(adapter);
        tablayout.setupWithViewPager(viewpager);
        // Index 2 is the last of the three pages added above, so the all-goods tab opens first.
        viewpager.setCurrentItem(2);

        viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The event carries no page index, so every subscribed list receives it and each
                // one checks its own mIsFirstVisible flag to decide whether to reload page 1.
                EventBus.getDefault().post(new EventItemManager.OnTabViewPager());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_goods;
    }
}
