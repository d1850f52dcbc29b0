/*
 * Hosts three list fragments in tabs, filtered by district, job type and search keyword. The
 * starting city and district come from MyLocation, and the city id is looked up through the
 * presenter's stored city list. Each filter change (a district event, a keyboard search or a type
 * popup choice) updates the shared fields job_status, key and curDistrictEntity. It then posts an
 * OnZhiWeiSearch event carrying all current values together, so every post reflects the latest
 * combination. District changes arrive as SelectAddress events, not as activity results.
 */
package com.sj.shijie.ui.livecircle.zhaopin.zhaopinlist;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.library.base.KeyBoardUtils;
import com.library.base.base.MyFragmentPagerAdapter;
import com.library.common.utils.EditTextUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.AttachPopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.sj.shijie.R;
import com.sj.shijie.bean.EventItemManager;
import com.sj.shijie.bean.MyLocation;
import com.sj.shijie.mvp.MVPBaseActivity;
import com.sj.shijie.ui.livecircle.zhaopin.ZhaoPinActivity;
import com.sj.shijie.ui.livecircle.zhaopin.zhaopinlist.zhaopinitem.ZhaoPinItemFragment;
import com.sj.shijie.ui.maplive.selectdistrict.SelectDistrictActivity;
import com.zaaach.citypicker.city.CityEntity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ZhaoPinListActivity extends MVPBaseActivity<ZhaoPinListContract.View, ZhaoPinListPresenter> implements ZhaoPinListContract.View {


    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.img_send_zw)
    FrameLayout img_send_zw;
    @BindView(R.id.fr_filter)
    FrameLayout fr_filter;

    @BindView(R.id.tabLayout)
    XTabLayout tabLayout;


    @BindView(R.id.tv_filter)
    TextView tv_filter;
    @BindView(R.id.tv_city)
    TextView tv_city;

    @BindView(R.id.viewpager)
    ViewPager viewpager;

    private AttachPopupView attachPopupView;
    private CityEntity curCityEntity;//指的是城市
    private CityEntity curDistrictEntity;//指的是区

    /**
     * Empty means no job-type filter; otherwise it holds "2" or "3" from the filter popup. The
     * value is kept across later searches.
     */
    private String job_status = "";
    /**
     * Holds the last keyword submitted from the search box, reused when the filter or the district
     * changes later.
     */
    private String key = "";

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void SelectAddress(EventItemManager.SelectAddress o) {
        if(o.flag==0){
            curCityEntity = o.cityEntity;
        }else if (o.flag == 4) {
            curDistrictEntity = o.cityEntity;
            tv_city.setText(o.cityEntity.getName());
            EventBus.getDefault().post(new EventItemManager.OnZhiWeiSearch(job_status,
                    curDistrictEntity.getName(), key,curDistrictEntity.getLat(),curDistrictEntity.getLng()));
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_zhao_pin_list;
    }

    @Override
    public void initViews() {
        setTitle("招聘", false, false);
        // The city id is looked up by name in the stored city list; it is 0 if no city matches.
        curCityEntity = new CityEntity(MyLocation.getInstance().getLocation().getCity(),
                mPresenter.getCityIdByName(MyLocation.getInstance().getLocation().getCity()));

        // The district entity carries coordinates, so searches can send latitude and longitude
        // along with the district name.
        curDistrictEntity = new CityEntity(MyLocation.getInstance().getLocation().getDistrict(),
                MyLocation.getInstance().getLocation().getLatitude(),
                MyLocation.getInstance().getLocation().getLongitude());

        tv_city.setText(MyLocation.getInstance().getLocation().getDistrict());


        MyFragmentPagerAdapter pagerAdapter = new MyFragmentPagerAdapter(getSupportFragmentManager());
        // The tabs pass the job types "", "1" and "2" in that order, all with the starting
        // district and the coordinates of the current location, not with later selections.
        pagerAdapter.addFragment
                (ZhaoPinItemFragment.newInstance
                                ("", curDistrictEntity.getName(),
                                        MyLocation.getInstance().getLocation().getLatitude(),
                                        MyLocation.getInstance().getLocation().getLongitude()),
                        "全部");

        pagerAdapter.addFragment
                (ZhaoPinItemFragment.newInstance
                                ("1",
                                        curDistrictEntity.getName(),
                                        MyLocation.getInstance().getLocation().getLatitude(),
                                        MyLocation.getInstance().getLocation().getLongitude()),
                        "推荐");
        pagerAdapter.addFragment
                (ZhaoPinItemFragment.newInstance
                                ("2",
                                        curDistrictEntity.getName(),
                                        MyLocation.getInstance().getLocation().getLatitude(),
                                        MyLocation.getInstance().getLocation().getLongitude()),
                        "附近");
        viewpager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewpager);
        // Opens on the second tab (index 1) instead of the first.
        viewpager.setCurrentItem(1);
    }

    @Override
    public void initListener() {
        super.initListener();
        //监听软键盘的确定触发的搜索
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                // Only the IME search action is consumed; returning false for other actions leaves
                // them to the default editor handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // The keyword is stored before posting so later filter or district changes
                    // keep using it.
                    key = EditTextUtils.getText(et_search);
                    EventBus.getDefault().post(new EventItemManager.OnZhiWeiSearch(job_status,
                            curDistrictEntity.getName(), key,
                            curDistrictEntity.getLat(),curDistrictEntity.getLng()));
                    KeyBoardUtils.closeKeyboard(et_search);
                    return true;
                }

                return false;
            }
        });

    }

    @OnClick({R.id.img_send_zw, R.id.fr_filter,R.id.fr_city})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.img_send_zw:
                Intent intent=new Intent(mActivity, ZhaoPinActivity.class);
                startActivity(intent);
                break;
            case R.id.fr_filter:
                // The popup is attached to fr_filter with no shadow background; the empty icon
                // array gives text-only entries.
                attachPopupView = (AttachPopupView) new XPopup.Builder(getContext())
                        .hasShadowBg(false)
                        .atView(fr_filter)
                        .asAttachList(new String[]{"不限", "全职", "兼职"},
                                new int[]{},
                                new OnSelectListener() {
                                    @Override
                                    public void onSelect(int position, String text) {

                                        // Maps the popup position to job_status: 0 clears it, 1
                                        // gives "2" and 2 gives "3". The label then shows the
                                        // chosen text and a search is posted at once.
                                        if (position == 0) {
                                            job_status = "";
                                        } else {
                                            job_status = (position + 1) + "";
                                        }
                                        tv_filter.setText(text);
                                        EventBus.getDefault().post(new EventItemManager.OnZhiWeiSearch(job_status,
                                                curDistrictEntity.getName(), key,
                                                curDistrictEntity.getLat(),curDistrictEntity.getLng()));
                                    }
                                }, 0, 0);
                attachPopupView.show();
                break;
            case R.id.fr_city:
                //进入选择区列表
                Intent intent1 = new Intent(mActivity, SelectDistrictActivity.class);
                // Sends the stored city, which a flag 0 SelectAddress event can replace, along
                // with the extras flag 3 and isNeedAll 1.
                intent1.putExtra("curCityEntity", curCityEntity);
                intent1.putExtra("flag", 3);
                intent1.putExtra("isNeedAll", 1);
                startActivity(intent1);
                break;
        }
    }


    @Override
    public boolean getRegisterEventBus() {
        return true;
    }

    @Override
    public int[] hideSoftByEditViewIds() {
        return new int[]{R.id.et_search};
    }

    @Override
    public void onResult(int flag, Object o) {

    }
}
