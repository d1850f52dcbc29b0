/*
 * Shows three guide images in a banner with auto-play off, so pages change only when swiped; the
 * adjust control or a tap on the last image opens the login screen.
 */
package com.sj.shijie.ui.splash;

import android.content.Intent;

import butterknife.BindView;
import butterknife.OnClick;

import com.leaf.library.StatusBarUtil;
import com.library.base.activity.BaseActivity;
import com.ms.banner.Banner;
import com.sj.shijie.R;
import com.sj.shijie.ui.personal.login.LoginActivity;

import java.util.ArrayList;
import java.util.List;

public class GuideActivity extends BaseActivity {

    @BindView(R.id.mZBannerView)
    Banner mZBannerView;

    private List<Integer> res;

    @Override
    public void initViews() {
        StatusBarUtil.setDarkMode(this);
        res = new ArrayList<>();
        res.add(R.drawable.guide1);
        res.add(R.drawable.guide2);
        res.add(R.drawable.guide3);
        // The order of the resources sets the page order, which CustomViewHolder relies on to make
        // position 2 clickable.
        mZBannerView.setAutoPlay(false)
                .setPages(res, new CustomViewHolder())
                .start();
    }

    @OnClick(R.id.adjust)
    public void onViewClicked() {
        startActivity(new Intent(mActivity, LoginActivity.class));
        // Finishing keeps the guide out of the back stack once login opens, unlike the image tap,
        // which leaves it there.
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_guide;
    }

    @Override
    public boolean isSetStatusBar() {
        return false;
    }
}
