/*
 * Lets a merchant set flash-sale price and quantity for the specs of one goods item, or modify
 * them when the intent's type is 1. The spec list comes from the intent's GoodsItem, and in set
 * mode the presenter filters it first. The adapter writes typed values back into each spec bean,
 * and the finish button gathers the filled specs into request beans that the presenter posts. The
 * presenter reports back through onResult, which closes the screen on success.
 */
package com.sj.shijie.ui.livecircle.storedetail.setmiaosha;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.v3.MessageDialog;
import com.minlu.toast.ToastUtils;
import com.sj.shijie.R;
import com.sj.shijie.bean.GoodsItem;
import com.sj.shijie.mvp.MVPBaseActivity;

public class SetMiaoShaActivity extends MVPBaseActivity<SetMiaoShaContract.View, SetMiaoShaPresenter> implements SetMiaoShaContract.View {

    private GoodsItem goodsItem;
    private int type;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.tv_finish)
    TextView tvFinish;

    private SetMiaoShaPriceAdapter setMiaoShaPriceAdapter;
    @Override
    public void initViews() {
        if (getIntent() != null) {
            goodsItem = getIntent().getParcelableExtra("goodsItem");
            // Type defaults to 0 when the extra is absent, so a caller that passes no type gets
            // set mode.
            type = getIntent().getIntExtra("type", 0);
        }

        // The title and the adapter's list below both branch on type: 1 shows every spec, and any
        // other value shows only the specs the presenter leaves after filtering.
        setTitle(type == 1 ? "修改秒杀" : "设置秒杀", false, false);


        //修改秒杀时使用全部规格
        //设置秒杀的时候 防止用户同时设置特价和秒杀 剔除已经设置的特价和秒杀的规格

        recyclerView.setAdapter(setMiaoShaPriceAdapter = new SetMiaoShaPriceAdapter(mActivity, type == 1 ? goodsItem.getKind(): mPresenter.getCanSetMiaoshaKindList(goodsItem.getKind())));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_set_special_price;
    }

    @Override
    public void onResult(int code, Object object) {
        // This runs for every code, including -1 from presenter errors, which hides the loading
        // dialog but leaves the screen open.
        hideDialog();
        switch (code) {
            case 0://添加成功
                ToastUtils.show("设置成功");
                finish();
                break;
            case 1://修改成功
                ToastUtils.show("修改成功");
                finish();
                break;
        }
    }

    @OnClick({R.id.tv_finish})
    public void onViewClicked() {
        // A spec counts only when both price and quantity are non-empty, so a half-filled row is
        // ignored, and a screen with only half-filled rows stops here.
        if (setMiaoShaPriceAdapter.getHaveSetPriceList().size() == 0) {
            ToastUtils.show("还未设置任何一个规格特价");
            return;
        }

        MessageDialog.show(mActivity, null, "确认完成？", "确定", "取消")
                .setOnOkButtonClickListener(new OnDialogButtonClickListener() {
                    @Override
                    public boolean onClick(BaseDialog baseDialog, View v) {
                        showDialog();
                        if (type == 1) {
                            // Modify mode sends only the first filled spec, because alterMiaosha
                            // takes a single bean; any other filled specs are not sent.
                            mPresenter.alterMiaosha(mPresenter.getSetSpecialPriceBean(setMiaoShaPriceAdapter.getHaveSetPriceList()).get(0));
                        } else {
                            // Set mode serializes the whole list to JSON with fastjson and posts
                            // it as one string.
                            mPresenter.setSpecialPrice(JSON.toJSONString(mPresenter.getSetSpecialPriceBean(setMiaoShaPriceAdapter.getHaveSetPriceList())));
                        }
                        baseDialog.doDismiss();
                        return true;
                    }
                });
    }

}
