/*
 * Hosts a geography-journal screen made of a search box, a district label and an embedded
 * information list fragment. initViews seeds both the city and the district from the device's
 * located city, gets the city id through the presenter, and adds the fragment. Searches and
 * district changes are broadcast as OnInformationSearch events carrying the search text and the
 * district name, so the fragment is never called directly. District choices come back as
 * SelectAddress events, and a publish button offers the graphic or video posting screens.
 */
package com.sj.shijie.ui.livecircle.dilizhi;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.kongzue.dialog.interfaces.OnMenuItemClickListener;
import com.kongzue.dialog.v3.BottomMenu;
import com.library.base.KeyBoardUtils;
import com.library.common.utils.EditTextUtils;
import com.sj.shijie.R;
import com.sj.shijie.bean.EventItemManager;
import com.sj.shijie.bean.MyLocation;
import com.sj.shijie.mvp.MVPBaseActivity;
import com.sj.shijie.ui.information.informationitem.InformationItemFragment;
import com.sj.shijie.ui.livecircle.dilizhi.publishartical.PublishGraphicActivity;
import com.sj.shijie.ui.livecircle.dilizhi.publishdynamic.PublishVideoActivity;
import com.sj.shijie.ui.maplive.selectdistrict.SelectDistrictActivity;
import com.zaaach.citypicker.city.CityEntity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 描述: 地理志
 */
public class DiLiZhiActivity extends MVPBaseActivity<DiLiZhiContract.View, DiLiZhiPresenter> implements DiLiZhiContract.View {

    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_select_city)
    TextView tvSelectCity;

    /**
     * District whose name is sent with every search; it is replaced by SelectAddress events with
     * flag 4.
     */
    private CityEntity curDistrictEntity;
    /**
     * City handed to the district picker; it is replaced by SelectAddress events with flag 0.
     */
    private CityEntity curCityEntity;
    private int curPage = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_dlizhi;
    }

    /**
     * Runs on the main thread because it updates tvSelectCity. Flag 0 only stores the city. Flag 4
     * stores the district, shows its name and at once reposts the search with the current text, so
     * the list follows the new district. Any other flag is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void SelectAddress(EventItemManager.SelectAddress onSelectStrListener) {
        if (onSelectStrListener.flag == 0) {
            curCityEntity = onSelectStrListener.cityEntity;
        } else if (onSelectStrListener.flag == 4) {
            curDistrictEntity = onSelectStrListener.cityEntity;
            tvSelectCity.setText(onSelectStrListener.cityEntity.getName());
            EventBus.getDefault().post(new EventItemManager.OnInformationSearch(EditTextUtils.getText(etSearch), curDistrictEntity.getName()));

        }
    }

    /**
     * Returns true to opt into EventBus delivery, which SelectAddress depends on.
     */
    @Override
    public boolean getRegisterEventBus() {
        return true;
    }

    @Override
    public void onResult(int flag, Object data) {

    }

    @Override
    public void initViews() {
        setTitle("地理志", false, false);
        // Both entities start from the same located city name and the id from getCityIdByName,
        // which is 0 when the cached city list has no match.
        curCityEntity = new CityEntity(MyLocation.getInstance().getLocation().getCity(), mPresenter.getCityIdByName(MyLocation.getInstance().getLocation().getCity()));
        curDistrictEntity = new CityEntity(MyLocation.getInstance().getLocation().getCity(), mPresenter.getCityIdByName(MyLocation.getInstance().getLocation().getCity()));
        tvSelectCity.setText(MyLocation.getInstance().getLocation().getCity());
        // The fragment is added once, with the located city as its starting area; later changes
        // reach it only through posted events.
        getSupportFragmentManager().beginTransaction().add(R.id.fr_fragment, InformationItemFragment.newInstance("-4", curDistrictEntity.getName())).commit();

    }

    @Override
    public int[] hideSoftByEditViewIds() {
        return new int[]{R.id.et_search};
    }

    @Override
    public void initListener() {
        super.initListener();
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action posts a search and closes the keyboard;
                // returning false for other actions leaves them to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    EventBus.getDefault().post(new EventItemManager.OnInformationSearch(EditTextUtils.getText(etSearch), curDistrictEntity.getName()));
                    KeyBoardUtils.closeKeyboard(etSearch);
                    return true;
                }
                return false;
            }
        });
    }


    @OnClick({R.id.tv_select_city, R.id.img_send_dynamic})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Opens the district picker with the current city, flag 3 and isNeedAll 1; no result
            // is read here, and selections arrive through SelectAddress.
            case R.id.tv_select_city:
                Intent intent = new Intent(mActivity, SelectDistrictActivity.class);
                intent.putExtra("curCityEntity", curCityEntity);
                intent.putExtra("flag", 3);
                intent.putExtra("isNeedAll", 1);
                startActivity(intent);
                break;
            case R.id.img_send_dynamic://发布
                // Menu index 0 opens the graphic-post screen and index 1 opens the video-post
                // screen; neither waits for a result.
                BottomMenu.show(mActivity, new String[]{"发图文", "发视频"}, new OnMenuItemClickListener() {
                    @Override
                    public void onClick(String text, int index) {
                        switch (index) {
                            case 0:
                                startActivity(new Intent(mActivity, PublishGraphicActivity.class));
                                break;
                            case 1:
                                startActivity(new Intent(mActivity, PublishVideoActivity.class));
                                break;


                        }
                    }
                });

                break;

        }
    }
}
