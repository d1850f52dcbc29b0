/*
 * Shows one red-package activity and lets the user claim it. initViews reads the flag and
 * activity_id extras, runs a countdown when flag is 0, shows a loading dialog and asks the
 * presenter for the details. onResult then dispatches on type: 0 fills the views, 1 (claim done)
 * shows the coin value and posts refresh events, and any other type only closes the dialog. The
 * countdown end and the detail load can finish in either order, so pendingGrab holds the claim
 * until the details exist. The video player follows the activity's resume, pause, destroy and back
 * events.
 */
package com.sj.shijie.ui.maplive.redpackagedetail;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alleno.devres.CircleImageView;
import com.king.view.circleprogressview.CircleProgressView;
import com.kongzue.dialog.interfaces.OnMenuItemClickListener;
import com.kongzue.dialog.v3.BottomMenu;
import com.library.common.http.Url;
import com.library.common.img.GlideEngine;
import com.library.common.utils.ClipboardUtils;
import com.library.common.utils.DeviceUtil;
import com.minlu.toast.ToastUtils;
import com.sj.shijie.R;
import com.sj.shijie.bean.EventItemManager;
import com.sj.shijie.bean.RedPackage;
import com.sj.shijie.mvp.MVPBaseActivity;
import com.sj.shijie.ui.livecircle.storedetail.StoreDetailActivity;
import com.sj.shijie.util.AnimationUtil;
import com.sj.shijie.util.SoundPlayUtil;
import com.yc.video.player.VideoPlayer;
import com.yc.video.ui.view.BasisVideoController;

import org.greenrobot.eventbus.EventBus;

public class RedPackageDetailActivity extends MVPBaseActivity<RedPackageDetailContract.View, RedPackageDetailPresenter>
        implements RedPackageDetailContract.View{

    @BindView(R.id.cpv)
    CircleProgressView cpv;
    @BindView(R.id.tv_activity_name)
    TextView tvActivityName;
    @BindView(R.id.img_user)
    CircleImageView imgUser;
    @BindView(R.id.tv_business_name)
    TextView tvBusinessName;
    @BindView(R.id.img_collect)
    ImageView imgCollect;
    @BindView(R.id.img_share)
    ImageView imgShare;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.recycler_view_img)
    RecyclerView recyclerViewImg;
    @BindView(R.id.tv_more)
    TextView tvMore;
    @BindView(R.id.tv_connect)
    TextView tvConnect;
    @BindView(R.id.img_red_package)
    ImageView imgRedPackage;
    @BindView(R.id.tv_coin_value)
    TextView tvCoinValue;
    @BindView(R.id.tv_go_store)
    TextView tvGoStore;
    @BindView(R.id.ll_handle)
    LinearLayout llHandle;
    @BindView(R.id.fr_count_down)
    FrameLayout frCountDown;
    @BindView(R.id.video_player)
    VideoPlayer mVideoPlayer;



    private String activity_id;//活动id

    /**
     * Stays null until the details load. Every click handler and the claim path check it before
     * use.
     */
    private RedPackage redPackage;

    private boolean isPlay;
    private boolean isPause;

    /**
     * Set when the countdown ends before the details have loaded, so the grab runs once they do.
     */
    private boolean pendingGrab;

    /**
     * Read from the intent. The value 0, which is also the default when the extra is missing,
     * shows and runs the countdown; any other value hides the countdown without starting it.
     */
    private int flag;

    @Override
    public void onResult(int type, Object data) {
        // Runs for every type, including -1, so the dialog opened in initViews always closes.
        hideDialog();
        if(type == 0){

            redPackage = (RedPackage) data;
            setViewData();
            // Covers a countdown that ended before the details came: the claim is sent now, and
            // the flag is cleared so it is sent only once.
            if(pendingGrab && redPackage != null){
                pendingGrab = false;
                mPresenter.GetHongbao(redPackage.getId());
            }
        }else if (type == 1){
            // The claim reply carries no data, so the amount shown is the price from the loaded
            // details. For example, a price of 5 shows +5.
            if(redPackage != null){
                imgRedPackage.setVisibility(View.GONE);
                tvCoinValue.setVisibility(View.VISIBLE);
                tvCoinValue.setText("+"+ redPackage.getPrice());
                AnimationUtil.startShakeByPropertyAnim(tvCoinValue,0.2f, 1.2f, 0.2f, 2000L);
                SoundPlayUtil.playFromRawFile(mActivity);
            }
            // Both events are posted even when redPackage is null, so other screens refresh after
            // every successful claim.
            EventBus.getDefault().post(new EventItemManager.OnGrabSuccess());
            EventBus.getDefault().post(new EventItemManager.UserInfoChange());
        }

    }

    @Override
    public void initViews() {
        if(getIntent()!=null){
            flag =   getIntent().getIntExtra("flag",0);
            activity_id =   getIntent().getStringExtra("activity_id");

        }
        setTitle("活动详情",false,false);

        if(flag==0){
            // Moves the ring from 100 down to 0 over 10000 ms. Reaching 0 triggers the claim in
            // the change listener.
            cpv.showAnimation(100, 0, 10000);
            frCountDown.setVisibility(View.VISIBLE);
         }else {

            frCountDown.setVisibility(View.GONE);
        }



        // Closed again in onResult, whatever the result type.
        showDialog();
        mPresenter.GetHongbaoInfo(activity_id);
    }

    private void setViewData() {
        if(redPackage!=null){
            tvActivityName.setText(redPackage.getName());
            // An empty merchant selects the avatar and nick_name and hides the store button.
            // Otherwise merchant_avatar and the merchant name are shown, together with the button.
            GlideEngine.createGlideEngine().loadImage(mActivity, Url.baseUrlImg+(TextUtils.isEmpty(redPackage.getMerchant())?redPackage.getAvatar():redPackage.getMerchant_avatar()),imgUser);
            tvBusinessName.setText(TextUtils.isEmpty(redPackage.getMerchant())?redPackage.getNick_name():redPackage.getMerchant());
            tvGoStore.setVisibility(TextUtils.isEmpty(redPackage.getMerchant())?View.GONE:View.VISIBLE);
            tvContent.setText(redPackage.getDescription());
            // An is_video of 0 means images is a comma-separated list of picture paths; any other
            // value means images holds one video path.
            if(redPackage.getIs_video()==0){
                recyclerViewImg.setVisibility(View.VISIBLE);
                recyclerViewImg.setAdapter(new RedPackageDetailImgAdapter(mActivity,mPresenter.getUpImgList(redPackage.getImages())));
            }else {
                mVideoPlayer.setVisibility(View.VISIBLE);
                initVideo();
            }
        }
    }
    /**
     * Created in initVideo; it supplies the thumbnail view that the cover image is loaded into.
     */
    private BasisVideoController controller;

    private void initVideo() {
        controller = new BasisVideoController(this);
        mVideoPlayer.setController(controller);
        // The same images path serves as the video URL and, a few lines below, as the thumbnail
        // source, with default_video as the placeholder.
        mVideoPlayer.setUrl(Url.baseUrlImg+redPackage.getImages());
        mVideoPlayer.start();
        mVideoPlayer.postDelayed(new Runnable() {
            @Override
            public void run() {
                mVideoPlayer.start();
            }
        },300);
        GlideEngine.createGlideEngine().loadImage(mActivity, Url.baseUrlImg+redPackage.getImages(),controller.getThumb(),R.drawable.default_video);


    }





    @Override
    public void initListener() {
        super.initListener();
        cpv.setOnChangeListener(new CircleProgressView.OnChangeListener() {
            @Override
            public void onProgressChanged(float progressValue, float maxValue) {
                // This fires on every progress change, but only 0 requests the grab. If the
                // details arrive after the countdown has ended, the grab is made when they arrive.
                if(progressValue==0){

                    if(redPackage!=null){
                        mPresenter.GetHongbao(redPackage.getId());

                    }else {
                        pendingGrab = true;
                    }

                }
            }
        });



    }

    @OnClick({R.id.tv_connect, R.id.img_collect, R.id.img_share,R.id.tv_go_store,R.id.tv_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // apply_id, not the activity id, is passed to the store screen under the extra id.
            case R.id.tv_go_store:
                if (redPackage!=null) {
                    Intent intent = new Intent(mActivity, StoreDetailActivity.class);
                    intent.putExtra("id",redPackage.getApply_id());
                    startActivity(intent);
                }
                break;
            case R.id.tv_more:
                if (redPackage != null) {
                    // A non-empty wx value is shown in a one-item menu, and tapping that item
                    // copies it. An empty value gives a toast instead.
                    if(!TextUtils.isEmpty(redPackage.getWx())){
                        BottomMenu.show(mActivity, new String[]{redPackage.getWx() + "(点击可复制)"}, new OnMenuItemClickListener() {
                            @Override
                            public void onClick(String text, int index) {
                                if (index == 0) {
                                    ClipboardUtils.copyText(mActivity, redPackage.getWx());
                                    ToastUtils.show("已复制");
                                }
                            }
                        });
                    }else {
                        ToastUtils.show("无更多联系方式");
                    }




                }
                break;
            case R.id.tv_connect:
                // Without a phone number the tap does nothing. With one, tapping the single menu
                // entry dials it through DeviceUtil.
                if(redPackage!=null&&!TextUtils.isEmpty(redPackage.getTel())){
                    BottomMenu.show(mActivity, new String[]{redPackage.getTel()}, new OnMenuItemClickListener() {
                        @Override
                        public void onClick(String text, int index) {
                            if (index == 0) {
                                DeviceUtil.call(mActivity,redPackage.getTel());
                            }
                        }
                    });

                }
                break;
            case R.id.img_share:
                break;
            case R.id.img_collect:
                break;
        }
    }


    /**
     * The player is resumed, paused and released together with the activity. Each call first
     * checks that the field is not null.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (mVideoPlayer != null) {
            mVideoPlayer.resume();
        }
     }

    @Override
    protected void onPause() {
        super.onPause();

        if (mVideoPlayer != null) {
            mVideoPlayer.pause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mVideoPlayer != null) {
            mVideoPlayer.release();
        }


     }

    @Override
    public void onBackPressed() {
        // The player gets the back press first. Only when it returns false does the activity
        // handle it.
        if ((mVideoPlayer == null ? false : mVideoPlayer.onBackPressed())) {
            return;
        }
        super.onBackPressed();
    }



    @Override
    protected int getLayoutId() {
        return R.layout.activity_red_package_detail;
    }
}
