/*
 * Shows one user's follow lists on two tabs. It reads the user id, title and starting tab from the
 * launching intent. It then builds a pager adapter with a follows fragment (type 1) and a fans
 * fragment (type 2), links the tab strip to the pager and jumps to the requested page. The
 * presenter does no work here, and onResult is empty.
 */
package com.sj.shijie.ui.personal.myfocus;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.androidkun.xtablayout.XTabLayout;
import com.library.base.base.MyFragmentPagerAdapter;
import com.sj.shijie.R;
import com.sj.shijie.mvp.MVPBaseActivity;
import com.sj.shijie.ui.personal.myfocus.focusandfans.FocusAndFansFragment;

public class MyFocusActivity extends MVPBaseActivity<MyFocusContract.View,MyFocusPresenter> implements MyFocusContract.View {

    @BindView(R.id.tablayout)
    XTabLayout tablayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;

    /**
     * These defaults hold only when the intent is null; getStringExtra returns null for a missing
     * extra, so an absent "userId" becomes null, not "".
     */
    private String userId = "";
    private String nickName = "";
    private int index;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_focus_and_fans;
    }

    @Override
    public void onResult(int type, Object data) {

    }

    @Override
    public void initViews() {
       if(getIntent()!=null){
           nickName = getIntent().getStringExtra("nickName");
           userId = getIntent().getStringExtra("userId");
           // 0 selects the follows tab and 1 the fans tab, matching the order in which the
           // fragments are added below.
           index = getIntent().getIntExtra("index",0);
       }
        setTitle(nickName,false,false);

        MyFragmentPagerAdapter patch = new MyFragmentPagerAdapter(this.getSupportFragmentManager());

        patch.addFragment(FocusAndFansFragment.newInstance(userId,1), "关注");
        patch.addFragment(FocusAndFansFragment.newInstance(userId,2), "粉丝");
        viewpager.setAdapter(patch);
        tablayout.setupWithViewPager(viewpager);

        // This must run after setAdapter, because before it the pager has no pages to select.
        viewpager.setCurrentItem(index);

    }
}
