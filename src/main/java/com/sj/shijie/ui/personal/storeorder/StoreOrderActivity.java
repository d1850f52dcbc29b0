/*
 * Shows the store's orders as five tabs: a pager holds one StoreOrderFragment per order type 0 to
 * 4, and the tab layout is tied to that pager. Each page loads and handles its own orders, so this
 * screen's presenter and onResult have no work.
 */
package com.sj.shijie.ui.personal.storeorder;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.androidkun.xtablayout.XTabLayout;
import com.library.base.base.MyFragmentPagerAdapter;
import com.sj.shijie.R;
import com.sj.shijie.mvp.MVPBaseActivity;
import com.sj.shijie.ui.personal.storeorder.storeorder.StoreOrderFragment;

public class StoreOrderActivity extends MVPBaseActivity<StoreOrderContract.View, StoreOrderPresenter> implements StoreOrderContract.View {
    @BindView(R.id.tablayout)
    XTabLayout tablayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    @Override
    public void initViews() {
        setTitle("店铺订单", false, false);
        MyFragmentPagerAdapter pagerAdapter = new MyFragmentPagerAdapter(getSupportFragmentManager());
        // The integer becomes the fragment's type and is sent as the request's state, so tab order
        // and state numbers must stay matched.
        pagerAdapter.addFragment(StoreOrderFragment.newInstance(0), "全部");
        pagerAdapter.addFragment(StoreOrderFragment.newInstance(1), "待付款");
        pagerAdapter.addFragment(StoreOrderFragment.newInstance(2), "已支付");
        pagerAdapter.addFragment(StoreOrderFragment.newInstance(3), "已完成");
        pagerAdapter.addFragment(StoreOrderFragment.newInstance(4), "退款");
        viewPager.setAdapter(pagerAdapter);
        tablayout.setupWithViewPager(viewPager);
        // A limit of 5 covers all four neighbours of any page, so switching tabs never destroys a
        // page and drops its loaded list.
        viewPager.setOffscreenPageLimit(5);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_store_order;
    }

    @Override
    public void onResult(int code, Object data) {

    }
}
