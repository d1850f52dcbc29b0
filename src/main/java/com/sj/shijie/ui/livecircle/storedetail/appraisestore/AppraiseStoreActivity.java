/*
 * Lets a user rate a store with stars, write a review, attach up to nine pictures and submit it. A
 * picker opens when an AddUpImg event arrives; the picked media go to the presenter for upload,
 * and the returned URLs are added to the image adapter. Submitting checks that the text is not
 * empty, asks for confirmation, then sends the store id, rating, text and the adapter's image
 * URLs. The presenter answers through onResult: 0 carries uploaded URLs, 1 marks a saved review
 * and -1 an error, and each code hides the progress dialog shown before the request.
 */
package com.sj.shijie.ui.livecircle.storedetail.appraisestore;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;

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
import com.sj.shijie.mvp.MVPBaseActivity;
import com.sj.shijie.util.ImgUtils;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AppraiseStoreActivity extends MVPBaseActivity<AppraiseStoreContract.View, AppraiseStorePresenter> implements AppraiseStoreContract.View, OnResultCallbackListener<LocalMedia> {
    @BindView(R.id.rb_level)
    RatingBar rbLevel;
    @BindView(R.id.et_appraise_content)
    EditText etAppraiseContent;
    @BindView(R.id.recycler_view_img)
    RecyclerView recyclerViewImg;
    private ImgAdapter imgAdapter;
    /**
     * Sent to the server as apply_id; it stays empty when the activity has no Intent.
     */
    private String storeId = "";

    /**
     * Runs on the main thread because it opens the picker UI, and it only receives events because
     * getRegisterEventBus returns true.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void AddUpImg(EventItemManager.AddUpImg addUpImg) {
        ImgUtils.takePhoto(mActivity, 9, this);
    }


    @Override
    public void onResult(int what, Object obj) {
        // Code -1 matches no case, so an error only dismisses the progress dialog and leaves the
        // screen as it is.
        hideDialog();
        switch (what) {
            case 0: {//上传图片
                imgAdapter.addList((List) obj);
                break;
            }
            case 1: {//提交评价
                ToastUtils.show("评价成功");
                finish();
                break;
            }
        }
    }


    @Override
    public boolean getRegisterEventBus() {
        return true;
    }

    @Override
    public void initViews() {
        if (getIntent() != null) {
            storeId = getIntent().getStringExtra("storeId");
        }
        setTitle("店铺点评", false, false);
        setRatingBar();
        // The adapter must exist before any upload result arrives, because case 0 adds to it.
        recyclerViewImg.setAdapter(imgAdapter = new ImgAdapter(mActivity));
    }

    private void setRatingBar() {
        // Sets the rating bar's height to the drawable's intrinsic height, read from a bitmap of
        // that size; the cast below requires the bar's parent to be a LinearLayout.
        Drawable bitmap = getDrawable(R.drawable.ratingbar_full);
        Bitmap btp = Bitmap.createBitmap(bitmap.getIntrinsicWidth(), bitmap.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        int height = btp.getHeight();
        if (height != 0) {
            //设置RatingBar的高度
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) rbLevel.getLayoutParams();
            layoutParams.height = height;
            rbLevel.setLayoutParams(layoutParams);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_appraise_store;
    }


    @OnClick(R.id.tv_submit)
    public void onViewClicked() {
        if (TextUtils.isEmpty(EditTextUtils.getText(etAppraiseContent))) {
            ToastUtils.show("请输入评价内容");
            return;
        }
        MessageDialog.show(mActivity, null,"确认提交？","确定","取消").setOnOkButtonClickListener(new OnDialogButtonClickListener() {
            @Override
            public boolean onClick(BaseDialog baseDialog, View v) {
                showDialog();
                // The images go as one string from imgAdapter.getImgUrls(), built from the URLs
                // added in case 0.
                mPresenter.submit(storeId, rbLevel.getRating(), EditTextUtils.getText(etAppraiseContent), imgAdapter.getImgUrls());
                baseDialog.doDismiss();
                return true;
            }
        });
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onResult(List<LocalMedia> result) {
        // Only the first item is logged, but the whole list is uploaded.
        LocalMedia localMedia = result.get(0);
        YLog.e("************Path=" + localMedia.getPath() + "*************CompressPath=" + localMedia.getCompressPath());
        showDialog();
        mPresenter.upLoadFileList(result);
    }
}
