/*
 * Shows one product from the intent's GoodsItem, loads its full detail through the presenter, and
 * lets the user add a chosen kind to the cart or buy it at once. initViews starts the detail
 * request, and onResult puts the fetched item in place and has setView fill the banner, prices,
 * delivery tags and description list. Kind choice goes through DialogSelectSkuUtil:
 * showSelectDialog records which action (0, 1 or 2) opened it, and EventBus events posted while it
 * shows carry the chosen kind and the confirm, which then adds to the cart or builds a one-line
 * order. A countdown is shown only for flash-sale kinds inside the user's sale window, and
 * onDestroy cancels it.
 */
package com.sj.shijie.ui.livecircle.goodsdetail;

import android.content.Intent;
import android.os.Parcelable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.StrikethroughSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.library.common.YLog;
import com.library.common.utils.CountDownUtil;
import com.library.common.utils.TimeUtil;
import com.minlu.toast.ToastUtils;
import com.ms.banner.Banner;
import com.sj.shijie.R;
import com.sj.shijie.bean.Cart;
import com.sj.shijie.bean.Constant;
import com.sj.shijie.bean.EventItemManager;
import com.sj.shijie.bean.GoodsDes;
import com.sj.shijie.bean.GoodsItem;
import com.sj.shijie.bean.User;
import com.sj.shijie.mvp.MVPBaseActivity;
import com.sj.shijie.ui.livecircle.confirmorder.ConfirmOrderActivity;
import com.sj.shijie.ui.livecircle.storedetail.StoreDetailActivity;
import com.sj.shijie.ui.msg.chat.ChatActivity;
import com.sj.shijie.ui.personal.addgoods.GoodsDesAdapter;
import com.sj.shijie.ui.personal.cart.CartActivity;
import com.sj.shijie.ui.personal.mystoredetail.MyStoreDetailActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 描述：商品详情
 */
public class GoodsDetailActivity extends MVPBaseActivity<GoodsDetailContract.View, GoodsDetailPresenter> implements GoodsDetailContract.View {

    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.tv_not_delivery)
    TextView tvNotDelivery;
    @BindView(R.id.tv_delivery)
    TextView tvDelivery;
    @BindView(R.id.tv_day)
    TextView tvDay;
    @BindView(R.id.tv_hour)
    TextView tvHour;
    @BindView(R.id.tv_minute)
    TextView tvMinute;
    @BindView(R.id.tv_second)
    TextView tvSecond;
    @BindView(R.id.ll_countdown)
    LinearLayout llCountdown;
    @BindView(R.id.cl_limited_time)
    ConstraintLayout clLimitedTime;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_orignal_price)
    TextView tvOrignalPrice;
    @BindView(R.id.tv_inventory)
    TextView tvInventory;//库存
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_have_selected)
    TextView tvHaveSelected;//已选择
    @BindView(R.id.ll_have_selected)
    LinearLayout llHaveSelected;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.tv_store)
    TextView tvStore;
    @BindView(R.id.tv_private_letters)
    TextView tvPrivateLetters;
    @BindView(R.id.tv_go_cart)
    TextView tvGoCart;
    @BindView(R.id.tv_add_car)
    TextView tvAddCar;
    @BindView(R.id.tv_go_buy)
    TextView tvGoBuy;
    /**
     * Starts as the parcel from the intent and is replaced by the fetched detail when onResult
     * gets code 1.
     */
    private GoodsItem goodsItem;
    /**
     * Created on the first showSelectDialog call and reused after that; goBuy and the direct
     * add-to-cart path read its selected kind and count, so the dialog must exist before they run.
     */
    private DialogSelectSkuUtil dialogSelectSkuUtil;
    /**
     * Stays null until a KindBean event arrives; while it is null the add and buy buttons open the
     * dialog, and once it is set they act directly.
     */
    private GoodsItem.KindBean selectedKindBean;//选中的规格
    /**
     * Created only for a flash-sale kind; onDestroy cancels it so ticks stop once the screen is
     * gone.
     */
    private CountDownUtil countDownUtil;

    /**
     * hideDialog runs first for every code, so the progress dialog shown before either request
     * closes on success and on failure. Any other code, such as the -1 the presenter sends on
     * error, does nothing more.
     */
    @Override
    public void onResult(int resultCode, Object object) {
        hideDialog();
        switch (resultCode) {
            case 0:
                ToastUtils.show("添加成功");
                break;
            case 1:
                // Replaces the intent's item with the full detail, which setView then draws.
                goodsItem = (GoodsItem) object;
                setView();
                break;
        }
    }

    /**
     * Runs on the main thread each time a kind is posted on EventBus; only the screen whose dialog
     * is showing takes it. The choice is stored, and the dialog and both prices are refreshed from it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void KindBean(GoodsItem.KindBean kindBean) {
        if (dialogSelectSkuUtil == null || !dialogSelectSkuUtil.isShowing()) return;
        selectedKindBean = kindBean;
        dialogSelectSkuUtil.setSelectedKindBeanView(kindBean);//刷新弹框数据
        tvPrice.setText("¥" + kindBean.getShowPrice());
        SpannableString ss = new SpannableString("¥" + kindBean.getPrice());
        // The span ends at the price length plus one so it also covers the leading ¥: the price
        // "12.50" gives "¥12.50" of length 6, struck from 0 to 6.
        ss.setSpan(new StrikethroughSpan(), 0, kindBean.getPrice().length()+1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//设置样式
        tvOrignalPrice.setText(ss);
    }

    /**
     * Taken only by the screen whose dialog is showing, and expects selectedKindBean to have been
     * set by an earlier KindBean event. The dialog's event decides what happens next: 1 adds to
     * the cart, 2 buys now, and 0 only updates the summary text.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnselectSkuConfirm(EventItemManager.OnselectSkuConfirm onselectSkuConfirm) {//选择规格确定按钮
        if (dialogSelectSkuUtil == null || !dialogSelectSkuUtil.isShowing()) return;
        // Reads selectedKindBean, which the KindBean handler set before this confirm arrived; the
        // count comes from the dialog.
        tvHaveSelected.setText(selectedKindBean.getName() + "  " + dialogSelectSkuUtil.countSelected + "件");

        switch (dialogSelectSkuUtil.event) {
            case 1:
                showDialog();
                // Sends the dialog's own selected kind and count, the same values just written
                // into tvHaveSelected.
                mPresenter.addCart(goodsItem.getApply_id(), goodsItem.getId(), dialogSelectSkuUtil.selectedKindBean.getId(), dialogSelectSkuUtil.countSelected);
                break;
            case 2:
                goBuy();
                break;
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_goods_detail;
    }

    @Override
    public boolean getRegisterEventBus() {
        // Asks the base activity for EventBus registration, which the two @Subscribe handlers
        // depend on.
        return true;
    }

    @Override
    public boolean isSetStatusBar() {
        return false;
    }


    @Override
    public void initViews() {
        // goodsItem comes from the "goodsItem" parcelable extra; the id read below assumes the
        // caller supplied it.
        if (getIntent() != null) {
            goodsItem = getIntent().getParcelableExtra("goodsItem");
        }
        // The progress dialog shown here is closed by hideDialog in onResult.
        showDialog();
        mPresenter.getGoodsDetail(goodsItem.getId());
    }

    /**
     * Fills the screen from goodsItem and relies on its kind list having at least one entry,
     * because the prices, the default selection and the fallback banner all read index 0.
     */
    private void setView() {
        if (goodsItem != null) {
            // A flag of 1 shows the tag; any other value hides it.
            tvNotDelivery.setVisibility(goodsItem.getIs_doordata() == 1 ? View.VISIBLE : View.GONE);
            tvDelivery.setVisibility(goodsItem.getIs_disdata() == 1 ? View.VISIBLE : View.GONE);

            // is_epdata picks the delivery wording shown on this same tag.
            tvDelivery.setText(goodsItem.getIs_epdata() == 1 ? "免费配送" : "支持配送");

            // When main_images is empty, the first kind's images feed the banner; either value is
            // a comma-separated list that the presenter turns into full URLs.
            banner.setAutoPlay(true)
                    .setLoop(true)
                    .setBannerStyle(2)
                    .setPages(mPresenter.getBannersUrls(TextUtils.isEmpty(goodsItem.getMain_images()) ? goodsItem.getKind().get(0).getImages() : goodsItem.getMain_images()), new GoodsBannerViewHolder())
                    .start();

            tvName.setText(goodsItem.getName());


            tvPrice.setText("¥" + goodsItem.getKind().get(0).getShowPrice());
            SpannableString ss = new SpannableString("¥" + goodsItem.getKind().get(0).getPrice());
            ss.setSpan(new StrikethroughSpan(), 0, goodsItem.getKind().get(0).getPrice().length()+1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//设置样式
            tvOrignalPrice.setText(ss);

            // A new adapter is made on each call, so a later detail load replaces the description
            // images rather than adding to them.
            recyclerView.setAdapter(goodsDesAdapter = new GoodsDesAdapter(mActivity));
            // des_images holds a JSON array that fastjson parses into GoodsDes rows.
            goodsDesAdapter.refreshDatas(JSON.parseArray(goodsItem.getDes_images(), GoodsDes.class));
            // Before any choice is made, the summary shows the first kind with a count of 1.
            tvHaveSelected.setText(goodsItem.getKind().get(0).getName() + "  1件");
        }
    }

    private GoodsDesAdapter goodsDesAdapter;


    /**
     * Shows the countdown only when the first kind's type is the literal "秒杀" and User reports the
     * current time inside the sale window; otherwise the whole limited-time block is hidden.
     */
    @Override
    public void initListener() {
        super.initListener();
        //添加倒计时
        if (goodsItem != null && TextUtils.equals(goodsItem.getKind().get(0).getType(), "秒杀") && User.getInstance().isInMiaoShaDate()) {
            YLog.e("*********" + TimeUtil.getDateToString(1601014759118L, "yyyy-MM-dd HH:mm:ss"));
            clLimitedTime.setVisibility(View.VISIBLE);
            countDownUtil = new CountDownUtil();
            // The end time is User's endtime string parsed with Constant.PATTERN; each tick writes
            // day, hour, minute and second as plain numbers with no zero padding.
            countDownUtil.start(TimeUtil.getStringToDate(User.getInstance().getEndtime(), Constant.PATTERN), new CountDownUtil.OnCountDownCallBack() {
                @Override
                public void onProcess(int day, int hour, int minute, int second) {
                    tvDay.setText(day + "");
                    tvHour.setText(hour + "");
                    tvMinute.setText(minute + "");
                    tvSecond.setText(second + "");
                }

                // Nothing changes when the countdown ends, so the last values stay on screen.
                @Override
                public void onFinish() {

                }
            });
        } else {
            clLimitedTime.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling here stops further onProcess ticks from writing to views of a destroyed
        // screen.
        if (countDownUtil != null)
            countDownUtil.cancel();
    }


    /**
     * One handler serves every bound click and dispatches on the view id.
     */
    @OnClick({R.id.tv_store, R.id.tv_private_letters, R.id.tv_go_cart, R.id.tv_add_car, R.id.tv_go_buy, R.id.img_detail_back, R.id.ll_have_selected})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_store:
                if (goodsItem != null) {
                    // The user's own store, matched by apply id or by manager apply id, opens
                    // MyStoreDetailActivity; any other store opens StoreDetailActivity. Both get
                    // the store's apply id as "id".
                    Intent intent = new Intent(mActivity, TextUtils.equals(User.getInstance().getApply_id(), goodsItem.getApply_id()) || TextUtils.equals(User.getInstance().getManger_apply_id(), goodsItem.getApply_id()) ? MyStoreDetailActivity.class : StoreDetailActivity.class);
                    intent.putExtra("id", goodsItem.getApply_id());
                    startActivity(intent);
                }
                break;
            case R.id.tv_private_letters:
                //私信
                if (goodsItem != null) {
                    // Messaging is refused when the product's user id equals the current user's
                    // own id.
                    if(TextUtils.equals(User.getInstance().getId(),goodsItem.getUser_id())){
                        ToastUtils.show("这是自家商品");
                        return;
                    }
                    // The chat goes to the product owner's user id and shows the store's image and
                    // name.
                    Intent startChatIntent = new Intent(mActivity, ChatActivity.class);
                    startChatIntent.putExtra("toUserId",goodsItem.getUser_id());
                    startChatIntent.putExtra("toImgHead", goodsItem.getApply_image());
                    startChatIntent.putExtra("toNickName", goodsItem.getApply_name());
                    startActivity(startChatIntent);
                }
                break;
            case R.id.tv_go_cart:
                //购物车
                startActivity(new Intent(mActivity, CartActivity.class));
                break;
            case R.id.tv_add_car:
                //加入购物车
                if(TextUtils.equals(User.getInstance().getId(),goodsItem.getUser_id())){
                    ToastUtils.show("这是自家商品");
                    return;
                }
                // With no kind chosen yet, the dialog opens with event 1 so that its confirm adds
                // to the cart; once a kind is chosen, the dialog's earlier selection is sent
                // straight away.
                if (selectedKindBean == null) {
                    showSelectDialog(1);
                } else {
                    showDialog();
                    mPresenter.addCart(goodsItem.getApply_id(), goodsItem.getId(), dialogSelectSkuUtil.selectedKindBean.getId(), dialogSelectSkuUtil.countSelected);
                }
                break;
            case R.id.tv_go_buy:
                //立即购买
                if(TextUtils.equals(User.getInstance().getId(),goodsItem.getUser_id())){
                    ToastUtils.show("这是自家商品");
                    return;
                }
                // Same pattern with event 2: confirming in the dialog leads to goBuy.
                if (selectedKindBean == null) {
                    showSelectDialog(2);
                } else {
                    goBuy();
                }
                break;
            case R.id.img_detail_back:
                onBackPressed();
                break;
            case R.id.ll_have_selected:
                // Event 0 lets the user change kind and count without starting an action.
                showSelectDialog(0);
                break;

        }
    }

    /**
     * Builds a one-store, one-line order from the dialog's kind and count, copies the store id,
     * name and delivery flags, and hands it to ConfirmOrderActivity as the "carts" list. It reads
     * dialogSelectSkuUtil, so the dialog must have been created first.
     */
    private void goBuy() {
        List<Cart> carts = new ArrayList<>();
        Cart cart = new Cart();
        cart.setApply_id(goodsItem.getApply_id());
        cart.setApply_name(goodsItem.getApply_name());
        cart.setIs_doordata(goodsItem.getIs_doordata());
        cart.setIs_disdata(goodsItem.getIs_disdata());
        cart.setIs_epdata(goodsItem.getIs_epdata());
        ArrayList<Cart.GuigeBean> guigeBeans = new ArrayList<>();
        Cart.GuigeBean guigeBean = new Cart.GuigeBean();
        guigeBean.setNumber(dialogSelectSkuUtil.countSelected);
        guigeBean.setApply_id(goodsItem.getApply_id());
        guigeBean.setProduct_id(dialogSelectSkuUtil.selectedKindBean.getProduct_id());
        guigeBean.setP_name(goodsItem.getName());
        guigeBean.setKind_id(dialogSelectSkuUtil.selectedKindBean.getId());
        guigeBean.setKind(dialogSelectSkuUtil.selectedKindBean);
        guigeBeans.add(guigeBean);
        cart.setGuige(guigeBeans);
        carts.add(cart);

        Intent intent = new Intent(mActivity, ConfirmOrderActivity.class);
        // carts is an ArrayList, so the cast holds at run time; the extra can carry it only
        // because Cart is Parcelable.
        intent.putParcelableArrayListExtra("carts", (ArrayList<? extends Parcelable>) carts);
        startActivity(intent);
    }


    /**
     * @param event 0仅选择规格 1加入购物车 2立即购买
     */
    private void showSelectDialog(int event) {

        // Created once with the kind list goodsItem holds at that moment and reused afterwards, so
        // it keeps its selection between openings.
        if (dialogSelectSkuUtil == null) {
            dialogSelectSkuUtil = DialogSelectSkuUtil.with(mActivity, goodsItem.getKind());
        }
        // The event is set before show so that the confirm handler reads the action for this
        // opening.
        dialogSelectSkuUtil.setEvent(event);
        dialogSelectSkuUtil.show();
    }
}
