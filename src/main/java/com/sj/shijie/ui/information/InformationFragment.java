/*
 * Shows a tabbed pager of InformationItemFragment pages: two fixed tabs, then one tab for each
 * information type the presenter returns. When the fragment first becomes visible it asks the
 * presenter for the types. The reply arrives in onResult as request type 0, which appends the type
 * tabs and only then attaches the adapter and tab layout. An EventBus publish event switches to a
 * type tab and, one second later, posts a refresh event. The send button opens a bottom menu that
 * starts article or dynamic publishing, and the lifecycle hooks release the shared video player.
 */
package com.sj.shijie.ui.information;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.kongzue.dialog.interfaces.OnMenuItemClickListener;
import com.kongzue.dialog.v3.BottomMenu;
import com.library.base.base.MyFragmentPagerStateAdapter;
import com.sj.shijie.R;
import com.sj.shijie.bean.BaseBean;
import com.sj.shijie.bean.EventItemManager;
import com.sj.shijie.mvp.MVPBaseFragment;
import com.sj.shijie.ui.information.informationitem.InformationItemFragment;
import com.sj.shijie.ui.information.publishartical.PublishArticalActivity;
import com.sj.shijie.ui.information.publishdynamic.PublishDynamicActivity;
import com.yc.video.old.other.VideoPlayerManager;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class InformationFragment extends MVPBaseFragment<InformationContract.View, InformationPresenter> implements InformationContract.View {

    @BindView(R.id.tablayout)
    XTabLayout tablayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.img_send_dynamic)
    FrameLayout imgSendDynamic;

    /**
     * Created in initViews and filled in two stages, but attached to the pager only in onResult,
     * so no pages show until the types have loaded.
     */
    private MyFragmentPagerStateAdapter myFragmentPagerStateAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_information;
    }

    @Override
    public void initViews(View view, ViewGroup container, Bundle savedInstanceState) {
        myFragmentPagerStateAdapter = new MyFragmentPagerStateAdapter(getChildFragmentManager());

        // Fixed tabs take positions 0 and 1 and pass "-1" and "-2" as the second argument. Type
        // tabs pass "2" with the type id and start at position 2.
        myFragmentPagerStateAdapter.addFragment(InformationItemFragment.newInstance("", "-1",""), "关注");
        myFragmentPagerStateAdapter.addFragment(InformationItemFragment.newInstance("", "-2",""), "推荐");

    }

    @Override
    public void onResult(int requestType, Object result) {
        switch (requestType) {
            case 0:
                // Unchecked cast; it relies on request type 0 always carrying the List<BaseBean>
                // that the presenter passes.
                List<BaseBean> baseBeans = (List<BaseBean>) result;
                for (BaseBean baseBean : baseBeans) {
                    myFragmentPagerStateAdapter.addFragment(InformationItemFragment.newInstance(baseBean.getId(), "2", ""), baseBean.getName());
                }
                // Attached only after every type tab has been added, so the pager and tab layout
                // are built from the complete list.
                viewpager.setAdapter(myFragmentPagerStateAdapter);
                tablayout.setupWithViewPager(viewpager);
                // Position 1 is the fixed "推荐" tab, so it is selected by default rather than "关注".
                viewpager.setCurrentItem(1);
                break;
        }

    }

    @Override
    protected void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        // The type request runs when the fragment first becomes visible, not when its views are
        // created.
        mPresenter.getZXTypes();
    }

    @Override
    protected void onRetryBtnClick() {

    }

    @Override
    public boolean getRegisterEventBus() {
        // Returning true sets this fragment's EventBus registration flag, which the @Subscribe
        // handler below depends on.
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnPublishDynamic(EventItemManager.OnPublishDynamic event) {
        // The offset of 2 skips the two fixed tabs, so event index 0 selects position 2, the first
        // type tab.
        viewpager.setCurrentItem(event.index+2);
        // The refresh event is posted one second after the page switch rather than at once,
        // through a Handler on the main thread where this handler runs.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                EventBus.getDefault().post(new EventItemManager.InformationRefresh());
            }
        }, 1000);
    }

    @OnClick(R.id.img_send_dynamic)
    public void onViewClicked() {
        BottomMenu.show(mActivity, new String[]{"发文章", "发动态"}, new OnMenuItemClickListener() {
            @Override
            public void onClick(String text, int index) {
                // Indices follow the menu array order: 0 opens article publishing and 1 opens
                // dynamic publishing. Any other index does nothing.
                switch (index) {
                    case 0:
                        startActivity(new Intent(mActivity, PublishArticalActivity.class));
                        break;
                    case 1:
                        startActivity(new Intent(mActivity, PublishDynamicActivity.class));
                        break;
                }
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // onPause, onResume and onDestroy each release the shared VideoPlayerManager player, so no
        // playback carries across these transitions.
        VideoPlayerManager.instance().releaseVideoPlayer();
    }

    @Override
    public void onResume() {
        super.onResume();
        VideoPlayerManager.instance().releaseVideoPlayer();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        VideoPlayerManager.instance().releaseVideoPlayer();
    }
}
