/*
 * Hosts four MyStoreGoodsListFragment tabs for one store id passed as the "id" argument, wiring a
 * ViewPager to an XTabLayout. Create it through newInstance so initViews can read the id; each tab
 * gets the same id with a different flag and type pair. The pager opens on the third tab, and an
 * add-goods event returns it there. Every page change posts OnTabViewPager so the list tabs can
 * reload their first page.
 */
package com.sj.shijie.ui.personal.mystoredetail.mystoregoods;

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
import com.sj.shijie.ui.personal.mystoredetail.mystoregoodslist.MyStoreGoodsListFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyStoreGoodsFragment extends MVPBaseFragment<MyStoreGoodsContract.View, MyStoreGoodsPresenter> implements MyStoreGoodsContract.View {
    @BindView(R.id.tablayout)
    XTabLayout tablayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;

    /**
     * Store id read from the arguments in initViews; it stays null if the fragment was created
     * without arguments.
     */
    private String id;


    /**
     * Jumps to index 2, the third tab built in initViews, after goods are added.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnAddGoodsSuccess(EventItemManager.OnAddGoodsSuccess onAddGoodsSuccess) {
        viewpager.setCurrentItem(2);
    }

    public static MyStoreGoodsFragment newInstance(String id) {
        MyStoreGoodsFragment fragment_home = new MyStoreGoodsFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        fragment_home.setArguments(bundle);
        return fragment_home;
    }

    @Override
    protected void onRetryBtnClick() {

    }

    @Override
    public void onResult(int iType, Object result) {

    }

    /**
     * Opts this fragment into EventBus registration by the base fragment, which the
     * OnAddGoodsSuccess handler needs.
     */
    @Override
    public boolean getRegisterEventBus() {
        return true;
    }

    @Override
    public void initViews(View root, ViewGroup container, Bundle savedInstanceState) {
        if (getArguments() != null) {
            id = getArguments().getString("id");
        }
        MyFragmentPagerAdapter fragmentPagerAdapter = new MyFragmentPagerAdapter(getChildFragmentManager());
        // Tab order is fixed: indexes 0 and 1 query activity goods with types "2" and "1", and
        // indexes 2 and 3 query ordinary goods with types "1" and "0". The list fragment turns
        // these into adapter modes 2, 1, 0 and 0.
        fragmentPagerAdapter.addFragment(MyStoreGoodsListFragment.newInstance(id, 1, "2"), "特价");
        fragmentPagerAdapter.addFragment(MyStoreGoodsListFragment.newInstance(id, 1, "1"), "秒杀");
        fragmentPagerAdapter.addFragment(MyStoreGoodsListFragment.newInstance(id, 0, "1"), "已上架");
        fragmentPagerAdapter.addFragment(MyStoreGoodsListFragment.newInstance(id, 0, "0"), "已下架");
        viewpager.setAdapter(fragmentPagerAdapter);
        tablayout.setupWithViewPager(viewpager);
        viewpager.setCurrentItem(2);
        viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                EventBus.getDefault().post(new EventItemManager.OnTabViewPager());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_store_goods;
    }


}
