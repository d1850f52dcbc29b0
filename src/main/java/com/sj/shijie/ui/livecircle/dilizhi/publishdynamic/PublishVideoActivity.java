/*
 * Publishes a short video post with a description and an area. initViews prefills the city and
 * district from the current location and limits the media adapter to one item. An AddUpImg event
 * opens the video picker; its result is uploaded through the presenter and comes back as code 0
 * with the URLs for the adapter. Area choices arrive as SelectAddress events. Publishing checks
 * the description and video, asks for confirmation, then sends the text, URLs and combined city
 * and district, closing the screen on code 2.
 */
package com.sj.shijie.ui.livecircle.dilizhi.publishdynamic;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.v3.MessageDialog;
import com.library.common.YLog;
import com.library.common.utils.EditTextUtils;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.minlu.toast.ToastUtils;
import com.sj.shijie.R;
import com.sj.shijie.bean.EventItemManager;
import com.sj.shijie.bean.ImgAdapter;
import com.sj.shijie.bean.MyLocation;
import com.sj.shijie.mvp.MVPBaseActivity;
import com.sj.shijie.ui.maplive.selectdistrict.SelectDistrictActivity;
import com.sj.shijie.util.ImgUtils;
import com.zaaach.citypicker.city.CityEntity;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PublishVideoActivity extends MVPBaseActivity<PublishVideoContract.View, PublishVideoPresenter>
        implements PublishVideoContract.View, OnResultCallbackListener<LocalMedia> {

    @BindView(R.id.recycler_view_img)
    RecyclerView recyclerViewImg;
    @BindView(R.id.et_des)
    EditText etDes;
    private ImgAdapter imgAdapter;
    @BindView(R.id.tv_select_area)
    TextView tv_select_area;

    /**
     * City used as the first part of the published address and handed to the district picker.
     */
    private CityEntity curCityEntity;
    /**
     * District shown on the area label and appended after the city in the address.
     */
    private CityEntity curDistrictEntity;


    /**
     * Delivered on the main thread while the activity is registered with EventBus. Passing this
     * makes onResult(List) receive the chosen video.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void AddUpImg(EventItemManager.AddUpImg addUpImg) {
            ImgUtils.takeVideo(mActivity,this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void SelectAddress(EventItemManager.SelectAddress SelectAddress) {
        // Flag 0 replaces only the city and leaves the label unchanged, flag 5 replaces the
        // district and updates the label, and any other flag is ignored.
        if (SelectAddress.flag == 0) {//选择城市
            curCityEntity = SelectAddress.cityEntity;
        } else if (SelectAddress.flag == 5) {//选择区
            curDistrictEntity = SelectAddress.cityEntity;
            tv_select_area.setText(SelectAddress.cityEntity.getName());
            tv_select_area.setSelected(true);
        }
    }


    @Override
    public void onResult(int type, Object o) {
        // Hidden for every code, so the progress dialog shown before upload or publish closes
        // whatever the outcome.
        hideDialog();
        switch (type) {
            case 0:
                try {
                    // Unchecked cast of the presenter's URL list; a failure shows the exception
                    // message as a toast instead of crashing.
                    imgAdapter.addList((List<String>) o);
                } catch (Exception e) {
                    ToastUtils.show(e.getMessage());
                }
                break;
            case 1:

                break;
            case 2:
                ToastUtils.show("发布成功");
                finish();
                break;

            case -1:
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_publish_video;
    }

    @Override
    public void initViews() {
        setTitle("发布视频", true, false);


        // Needs a current location; the city id is 0 when the cached city list has no name
        // containing this city.
        curCityEntity = new CityEntity(MyLocation.getInstance().getLocation().getCity(), mPresenter.getCityIdByName(MyLocation.getInstance().getLocation().getCity()));
        curDistrictEntity = new CityEntity(MyLocation.getInstance().getLocation().getDistrict());
        tv_select_area.setText(curDistrictEntity.getName());
        tv_select_area.setSelected(true);


        imgAdapter = new ImgAdapter(mActivity);
        // One item maximum, so the post holds a single video.
        imgAdapter.setMAXCOUNT(1);
        recyclerViewImg.setAdapter(imgAdapter);


    }

    @Override
    public void initListener() {
        super.initListener();
    }

    @Override
    public void onResult(List<LocalMedia> result) {
        // 图片选择结果回调
        LocalMedia media = result.get(0);
        YLog.e("是否压缩:" + media.isCompressed());
        YLog.e("压缩:" + media.getCompressPath());
        YLog.e("原图:" + media.getPath());
        YLog.e("是否裁剪:" + media.isCut());
        YLog.e("裁剪:" + media.getCutPath());
        YLog.e("是否开启原图:" + media.isOriginal());
        YLog.e("原图路径:" + media.getOriginalPath());
        YLog.e("Android Q 特有Path:" + media.getAndroidQToPath());
        YLog.e("宽高: " + media.getWidth() + "x" + media.getHeight());
        YLog.e("Size: " + media.getSize());
        // Closed again in onResult when the presenter reports back.
        showDialog();
        mPresenter.upLoadFileList(result);
    }

    @Override
    public void onCancel() {

    }


    @Override
    public boolean isSetStatusBarWhite() {
        return false;
    }


    @Override
    public int[] hideSoftByEditViewIds() {
        return new int[]{R.id.et_des};
    }

    @Override
    public boolean getRegisterEventBus() {
        // Returning true registers the activity with EventBus so its subscriber methods receive
        // events.
        return true;
    }


    @OnClick({R.id.tv_select_area, R.id.tv_publish})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.tv_select_area://选择区域
                Intent intentCities = new Intent(mActivity, SelectDistrictActivity.class);
                // The picker receives the current city; its choice comes back through the
                // SelectAddress subscriber, not as an activity result.
                intentCities.putExtra("curCityEntity", curCityEntity);
                intentCities.putExtra("flag", 4);
                startActivity(intentCities);
                break;
            case R.id.tv_publish://发布

                // Checks run in order, description then video URLs, and the first empty one shows
                // a toast and stops.
                if (TextUtils.isEmpty(EditTextUtils.getText(etDes))){
                    ToastUtils.show("请输入您分享的内容");
                    return;
                }
                if (TextUtils.isEmpty(imgAdapter.getImgUrls())){
                    ToastUtils.show("请上传小视频");
                    return;
                }

                MessageDialog.show(mActivity, null, "确认发布？", "确定", "取消").setOnOkButtonClickListener(new OnDialogButtonClickListener() {
                    @Override
                    public boolean onClick(BaseDialog baseDialog, View v) {
                        baseDialog.doDismiss();
                        showDialog();
                        // City and district names are joined with no separator, so a city "A" and
                        // a district "B" give "AB".
                        mPresenter.publish(EditTextUtils.getText(etDes),imgAdapter.getImgUrls(), curCityEntity.getName()+curDistrictEntity.getName());
                        return true;
                    }
                });
                break;
        }
    }
}
