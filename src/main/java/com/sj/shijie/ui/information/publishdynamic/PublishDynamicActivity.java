/*
 * Screen for composing and posting a dynamic: the user writes text, picks photos or a video, and
 * chooses a category before confirming. An AddUpImg event on the bus opens the picker, which hands
 * its selection to onResult(List<LocalMedia>); the presenter uploads the files and reports back
 * through onResult(int, Object). That callback dispatches on a code: 0 passes uploaded URLs to the
 * adapter, 1 loads the category list and preselects its first entry, and 2 announces success and
 * closes. Publishing checks the text, the uploaded media and a category id, in that order, before
 * asking for confirmation.
 */
package com.sj.shijie.ui.information.publishdynamic;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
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
import com.sj.shijie.bean.BaseBean;
import com.sj.shijie.bean.EventItemManager;
import com.sj.shijie.bean.ImgAdapter;
import com.sj.shijie.mvp.MVPBaseActivity;
import com.sj.shijie.ui.dialog.ConfirmListener;
import com.sj.shijie.ui.dialog.SingleSelectDialog;
import com.sj.shijie.util.ImgUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 发布动态
 */
public class PublishDynamicActivity extends MVPBaseActivity<PublishDynamicContract.View, PublishDynamicPresenter>
        implements PublishDynamicContract.View, OnResultCallbackListener<LocalMedia> {

    @BindView(R.id.et_des)
    EditText etDes;

    @BindView(R.id.rb_file_photo)
    RadioButton rbFilePhoto;
    @BindView(R.id.rb_file_video)
    RadioButton rbFileVideo;
    @BindView(R.id.rg_file_type)
    RadioGroup rgFileType;

    @BindView(R.id.recycler_view_img)
    RecyclerView recyclerViewImg;
    @BindView(R.id.tv_select_zx_type)
    TextView tvSelectZxType;
    private ImgAdapter imgAdapter;
    /**
     * Decides which picker AddUpImg opens; the radio group listener keeps it in step with
     * content_type.
     */
    private int fileType;//0 照片 1视频
    /**
     * Category list from the presenter; it is null until code 1 arrives, and the selector click
     * returns early while it is null or empty.
     */
    private List<BaseBean> baseBeans;
    private int content_type = 1;//	int 非 1、图片（默认），2、视频
    private String zxId = "";//string 非 咨询ID
    /**
     * Index of the chosen category, posted with OnPublishDynamic on success; it stays 0 when the
     * preselected first entry is never changed.
     */
    private int slectedIndex;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_publish_dynamic;
    }

    @Override
    public boolean isSetStatusBarWhite() {
        return false;
    }

    @Override
    public boolean getRegisterEventBus() {
        return true;
    }

    /**
     * Runs on the main thread because it starts a picker, and this activity is passed as the
     * listener so the picks come back to onResult(List<LocalMedia>).
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void AddUpImg(EventItemManager.AddUpImg addUpImg) {
        if (fileType == 0) {
            // Photos allow up to nine picks per call, while the video picker is given no count.
            ImgUtils.takePhoto(mActivity, 9, this);
        } else {
            ImgUtils.takeVideo(mActivity, this);
        }
    }


    @Override
    public void onResult(int code, Object object) {
        // Every code, including the -1 the presenter sends on error, first hides the loading
        // dialog shown before an upload or a publish.
        hideDialog();
        switch (code) {
            case 0:
                // URLs from the upload response are handed to the adapter, which later supplies
                // them through getImgUrls.
                imgAdapter.addList((List<String>) object);

                break;
            case 1:
                baseBeans = (List<BaseBean>) object;
                if (baseBeans == null || baseBeans.isEmpty())
                    break;
                // The first category is preselected so a post can go out without opening the
                // selector, and slectedIndex keeps its 0 to match.
                tvSelectZxType.setText(baseBeans.get(0).getName());
                zxId = baseBeans.get(0).getId();
                break;
            case 2:
                ToastUtils.show("发布成功");
                // Other screens learn of the new post and the category index it was published
                // under.
                EventBus.getDefault().post(new EventItemManager.OnPublishDynamic(slectedIndex));
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void initViews() {
        setTitle("发布动态", true, false);

        // getZXTypes starts the category request at once, so the selector has data and a default
        // category shows without user action.
        recyclerViewImg.setAdapter(imgAdapter = new ImgAdapter(mActivity));
        mPresenter.getZXTypes();
    }

    @Override
    public void initListener() {
        super.initListener();
        // Switching type clears the current media so a post never carries items of the other type,
        // and sets the adapter limit to 3 for photos or 1 for video.
        rgFileType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_file_photo:
                        fileType = 0;
                        content_type = 1;
                        imgAdapter.setMAXCOUNT(3);
                        imgAdapter.getDatas().clear();
                        imgAdapter.notifyDataSetChanged();
                        break;
                    case R.id.rb_file_video:
                        fileType = 1;
                        content_type = 2;
                        imgAdapter.setMAXCOUNT(1);
                        imgAdapter.getDatas().clear();
                        imgAdapter.notifyDataSetChanged();
                        break;
                }
            }
        });
    }

    @Override
    public void onResult(List<LocalMedia> result) {
        // Only the first item is logged, but the whole list is passed on for upload.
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
        // This dialog is hidden again in onResult(int, Object) when the presenter answers.
        showDialog();
        mPresenter.upLoadFileList(result);

    }

    /**
     * Cancelling the picker leaves the screen as it was.
     */
    @Override
    public void onCancel() {

    }

    @OnClick({R.id.tv_select_zx_type, R.id.tv_publish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_select_zx_type:
                // The selector does nothing until the category list has loaded.
                if (baseBeans == null || baseBeans.isEmpty())
                    return;
                SingleSelectDialog.with(mActivity, mPresenter.getStringValues(baseBeans)).setConfirmListener(new ConfirmListener() {
                    @Override
                    public void confirm(int index, String... datas) {
                        // The chosen index maps back into baseBeans because getStringValues lists
                        // the names in the same order.
                        slectedIndex = index;
                        tvSelectZxType.setText(datas[0]);
                        zxId = baseBeans.get(index).getId();
                    }
                }).show();
                break;
            case R.id.tv_publish:
                if (TextUtils.isEmpty(EditTextUtils.getText(etDes))) {
                    ToastUtils.show("请输入您分享的内容");
                    return;
                }
                // An empty getImgUrls means nothing has been uploaded yet, and the message depends
                // on whether photos or a video are expected.
                if (TextUtils.isEmpty(imgAdapter.getImgUrls())) {
                    ToastUtils.show(content_type == 1 ? "请上传图片" : "请上传小视频");
                    return;
                }
                if (TextUtils.isEmpty(zxId)) {
                    ToastUtils.show("请选择要发布的视讯类型");
                    return;
                }
                // Text and URLs are read again when OK is pressed, not at the time the checks
                // above ran.
                MessageDialog.show(mActivity, null, "确认发布？", "确定", "取消").setOnOkButtonClickListener(new OnDialogButtonClickListener() {
                    @Override
                    public boolean onClick(BaseDialog baseDialog, View v) {
                        baseDialog.doDismiss();
                        showDialog();
                        mPresenter.publish(EditTextUtils.getText(etDes), imgAdapter.getImgUrls(), content_type, zxId);
                        return true;
                    }
                });


                break;
        }
    }
}
