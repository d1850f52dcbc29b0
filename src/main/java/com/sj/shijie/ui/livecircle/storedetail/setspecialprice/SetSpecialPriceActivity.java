/*
 * Lets a merchant enter a special price and a count for each spec of one goods item, in either set
 * mode (type 0) or modify mode (type 1). initViews reads the item and mode from the intent and
 * fills the adapter. The finish button collects the specs whose price and count are both filled
 * and passes them to the presenter. The presenter reports back through onResult, and the screen
 * closes only on a success code.
 */
package com.sj.shijie.ui.livecircle.storedetail.setspecialprice;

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
import com.sj.shijie.bean.SetSpecialPriceBean;
import com.sj.shijie.mvp.MVPBaseActivity;

public class SetSpecialPriceActivity extends MVPBaseActivity<SetSpecialPriceContract.View, SetSpecialPricePresenter>
        implements SetSpecialPriceContract.View {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.tv_finish)
    TextView tvFinish;

    private GoodsItem goodsItem;
    private SetSpecialPriceAdapter setSpecialPriceAdapter;

    //0是设置，1是修改
    private int type;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_set_special_price;
    }

    @Override
    public void initViews() {
        if (getIntent() != null) {
            // type defaults to 0 when the extra is absent, so the screen opens in set mode unless
            // 1 is passed.
            goodsItem = getIntent().getParcelableExtra("goodsItem");
            type = getIntent().getIntExtra("type", 0);
        }
        setTitle(type == 1 ? "修改" : "设置特价", false, false);
        // Modify mode lists every kind of the item. Set mode first runs the presenter's filter,
        // which removes kinds already typed as flash sale or special price directly from
        // goodsItem's own list.
        recyclerView.setAdapter(setSpecialPriceAdapter = new SetSpecialPriceAdapter(mActivity,
                type == 1 ? goodsItem.getKind() : mPresenter.getCanSetTeJiaKindList(goodsItem.getKind())));
    }

    @Override
    public void onResult(int which, Object value) {
        hideDialog();
        // 0 comes from setSpecialPrice and 1 from alterMiaosha. On -1 (either request failed) the
        // progress dialog is hidden and the screen stays open.
        switch (which) {
            case 0:
                ToastUtils.show("设置成功");
                finish();
                break;
            case 1:
                ToastUtils.show("修改成功");
                finish();
                break;
        }
    }

    @OnClick(R.id.tv_finish)
    public void onViewClicked() {
        // A spec counts only when both its price and count text are non-empty, so a row with only
        // a price filled still triggers this toast.
        if (setSpecialPriceAdapter.getHaveSetPriceList().size() == 0) {
            ToastUtils.show("还未设置任何一个规格特价");
            return;
        }

        MessageDialog.show(mActivity, null, "确认完成？", "确定", "取消").setOnOkButtonClickListener(new OnDialogButtonClickListener() {
            @Override
            public boolean onClick(BaseDialog baseDialog, View v) {
                showDialog();
                if (type == 1) {//修改
                    // Modify mode sends only the first filled spec as separate form fields; any
                    // other filled rows are not sent.
                    mPresenter.alterMiaosha(mPresenter.getSetSpecialPriceBean(setSpecialPriceAdapter.getHaveSetPriceList()).get(0));
                } else {
                    // Set mode sends every filled spec at once, as a JSON array string passed in
                    // the "data" parameter.
                    mPresenter.setSpecialPrice(JSON.toJSONString(mPresenter.getSetSpecialPriceBean(setSpecialPriceAdapter.getHaveSetPriceList())));
                }
                baseDialog.doDismiss();
                return true;
            }
        });

    }
}
