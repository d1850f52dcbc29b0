/*
 * Hosts the personal order screen: a titled page whose tab strip and pager show five
 * PersonalOrderFragment instances, one for each order type 0 to 4. Its presenter carries no logic,
 * and onResult ignores every result.
 */
package com.sj.shijie.ui.personal.personalorder;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.androidkun.xtablayout.XTabLayout;
import com.library.base.base.MyFragmentPagerAdapter;
import com.sj.shijie.R;
import com.sj.shijie.mvp.MVPBaseActivity;
import com.sj.shijie.ui.personal.personalorder.personalorder.PersonalOrderFragment;

public class PersonalOrderActivity extends MVPBaseActivity<PersonalOrderContract.View, PersonalOrderPresenter> implements PersonalOrderContract.View {
    @BindView(R.id.tablayout)
    XTabLayout tablayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    @Override
    public void onResult(int flag, Object objbect) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_store_order;
    }

    @Override
    public void initViews() {
        setTitle("个人订单",false,false);
        MyFragmentPagerAdapter myFragmentPagerAdapter = new MyFragmentPagerAdapter(getSupportFragmentManager());
        // The index passed to newInstance becomes that fragment's type, which it sends with each
        // order-list request.
        myFragmentPagerAdapter.addFragment(PersonalOrderFragment.newInstance(0), "全部");
        myFragmentPagerAdapter.addFragment(PersonalOrderFragment.newInstance(1),"待付款");
        myFragmentPagerAdapter.addFragment(PersonalOrderFragment.newInstance(2),"已支付");
        myFragmentPagerAdapter.addFragment(PersonalOrderFragment.newInstance(3),"已完成");
        myFragmentPagerAdapter.addFragment(PersonalOrderFragment.newInstance(4),"退款");
        viewPager.setAdapter(myFragmentPagerAdapter);
        tablayout.setupWithViewPager(viewPager);
        // With five pages, a limit of 5 keeps all five fragments alive once they are created,
        // rather than destroying the distant ones.
        viewPager.setOffscreenPageLimit(5);
    }
}
