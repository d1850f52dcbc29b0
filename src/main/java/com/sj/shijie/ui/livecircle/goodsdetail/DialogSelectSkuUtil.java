/*
 * Shows a bottom-aligned spec picker for a goods item, created through with() and opened with
 * show(). Its views are found and wired only when CustomDialog binds its layout, so
 * setSelectedKindBeanView and the click handling depend on that bind having run. The public fields
 * countSelected and selectedKindBean hold the current choice. Confirming checks the SkuAdapter's
 * selection and a non-zero count, posts an OnselectSkuConfirm event and closes the dialog.
 */
package com.sj.shijie.ui.livecircle.goodsdetail;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StrikethroughSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.kongzue.dialog.v3.CustomDialog;
import com.library.common.http.Url;
import com.library.common.img.GlideEngine;
import com.minlu.toast.ToastUtils;
import com.shehuan.niv.NiceImageView;
import com.sj.shijie.R;
import com.sj.shijie.bean.EventItemManager;
import com.sj.shijie.bean.GoodsItem;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class DialogSelectSkuUtil implements View.OnClickListener {

    public int event;


    private AppCompatActivity mActivity;
    private CustomDialog customDialog;
    private ImageView img_shut;

    private TextView tv_name;
    private TextView tv_price;
    private TextView tv_original_price;
    private TextView tv_count;

    private RecyclerView recycler_view;
    private TextView tv_reduce;
    private TextView tv_select_count;
    private TextView tv_add;
    private TextView tv_confirm;
    private NiceImageView img_goods;

    private SkuAdapter skuAdapter;
    private List<GoodsItem.KindBean> kindBeans;

    public int countSelected = 1;// 商品选中的 数量  默认从1开始

    public GoodsItem.KindBean selectedKindBean;// 当前被选中的商品 规格


    private DialogSelectSkuUtil(AppCompatActivity mActivity, List<GoodsItem.KindBean> kindBeans) {
        this.mActivity = mActivity;
        this.kindBeans = kindBeans;
        // setCancelable(false) means the dialog closes only through a dismiss call, which this
        // class makes from the close icon and from confirm.
        customDialog = CustomDialog.build(mActivity, R.layout.dialog_select_goods_sku, new CustomDialog.OnBindView() {
            @Override
            public void onBind(CustomDialog dialog, View v) {
                setDialogView(v);
            }
        }).setAlign(CustomDialog.ALIGN.BOTTOM).setCancelable(false);
    }

    public void setEvent(int event) {
        this.event = event;
    }

    private void setDialogView(View v) {

        // This resets to the first spec each time the view binds; an empty kindBeans list throws
        // IndexOutOfBoundsException here.
        selectedKindBean = kindBeans.get(0); //默认选中第一个

        img_shut = v.findViewById(R.id.img_shut);
        tv_name = v.findViewById(R.id.tv_name);
        tv_price = v.findViewById(R.id.tv_price);
        tv_original_price = v.findViewById(R.id.tv_original_price);
        tv_count = v.findViewById(R.id.tv_count);
        tv_reduce = v.findViewById(R.id.tv_reduce);
        tv_select_count = v.findViewById(R.id.tv_select_count);
        tv_add = v.findViewById(R.id.tv_add);
        tv_confirm = v.findViewById(R.id.tv_confirm);
        img_goods = v.findViewById(R.id.img_goods);
        recycler_view = v.findViewById(R.id.recycler_view);
        // The adapter is kept in skuAdapter because the add and confirm buttons ask it, not
        // selectedKindBean, for the chosen spec and its stock.
        recycler_view.setAdapter(skuAdapter = new SkuAdapter(mActivity, kindBeans));
        tv_select_count.setText("" + countSelected);

        setSelectedKindBeanView(selectedKindBean);

        //事件绑定
        img_shut.setOnClickListener(this);
        tv_reduce.setOnClickListener(this);
        tv_add.setOnClickListener(this);
        tv_confirm.setOnClickListener(this);
    }

    /**
     * When a new spec is chosen, the count falls back to 1, since the earlier count was checked
     * against a different stock. Then the image, name, shown price, struck-through original price
     * and stock text are refreshed.
     */
    public void setSelectedKindBeanView(GoodsItem.KindBean selectedKindBean) {
        countSelected = 1;
        tv_select_count.setText("" + countSelected);
        this.selectedKindBean = selectedKindBean;
        GlideEngine.createGlideEngine().loadImage(mActivity, Url.baseUrlImg + selectedKindBean.getImages(), img_goods);
        tv_name.setText(selectedKindBean.getName());
        tv_price.setText("¥" + selectedKindBean.getShowPrice());

        SpannableString spannableString = new SpannableString("¥" + selectedKindBean.getPrice());
        StrikethroughSpan span = new StrikethroughSpan();
        // The span end is price length + 1 so it takes in the "¥" prefix; for example, price "120"
        // gives a span from 0 to 4.
        spannableString.setSpan(span, 0, selectedKindBean.getPrice().length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        tv_original_price.setText(spannableString);
        tv_count.setText("库存：" + selectedKindBean.getShowCount());
    }

    public static DialogSelectSkuUtil with(AppCompatActivity activity, List<GoodsItem.KindBean> kindBeans) {
        return new DialogSelectSkuUtil(activity, kindBeans);
    }


    public void dismiss() {
        if (customDialog != null) {
            customDialog.doDismiss();
        }
    }

    public void show() {
        if (customDialog != null) {
            customDialog.show();
        }
    }

    public boolean isShowing() {
        return customDialog.isShow;
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_shut:
                dismiss();
                break;

            case R.id.tv_reduce:
                // This button never takes the count below 1; at 1 the click does nothing.
                if (countSelected == 1) {
                    return;
                }
                tv_select_count.setText("" + --countSelected);
                break;
            case R.id.tv_add:
                //如果是没没有选中规格
                if (skuAdapter.getSelectedKindBean() == null) {
                    ToastUtils.show("请先选择规格");
                    return;
                }
                //如果已经超出库存
                if (countSelected + 1 > skuAdapter.getSelectedKindBean().getShowCount()) {
                    ToastUtils.show("已超出库存");
                    return;
                }
                tv_select_count.setText("" + ++countSelected);
                break;
            case R.id.tv_confirm:
                //如果 没有选中规格
                if (!skuAdapter.isHaveSelected()) {
                    ToastUtils.show("请选择商品规格");
                    return;
                }
                //如果 商品数量 为0
                if (countSelected == 0) {
                    ToastUtils.show("请选择商品数量");
                    return;
                }
                //直接把数据 传回去
                EventBus.getDefault().post(new EventItemManager.OnselectSkuConfirm());
                dismiss();
                break;
        }
    }


}
