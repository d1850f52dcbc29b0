/*
 * Screen for creating or editing a goods listing: it collects a title, up to five main images, a
 * list of spec and price rows, and a description made of text and image entries, then submits them
 * through the presenter. All image picks share one picker callback, and the addUpImg field records
 * which source started the current pick. That source is a spec row image (flag 1), a description
 * image (flag 2) or a main image (any other flag), and it decides where the uploaded URLs go.
 * Picked media are uploaded in onResult(List<LocalMedia>). The presenter then answers through
 * onResult(int, Object) with code 0 and the URLs, 1 when the product is saved, or -1 on failure.
 */
package com.sj.shijie.ui.personal.addgoods;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.interfaces.OnInputDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.v3.InputDialog;
import com.kongzue.dialog.v3.MessageDialog;
import com.library.common.YLog;
import com.library.common.utils.EditTextUtils;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.minlu.toast.ToastUtils;
import com.sj.shijie.R;
import com.sj.shijie.bean.EventItemManager;
import com.sj.shijie.bean.GoodsDes;
import com.sj.shijie.bean.GoodsItem;
import com.sj.shijie.bean.ImgAdapter;
import com.sj.shijie.bean.Specprice;
import com.sj.shijie.bean.UpImg;
import com.sj.shijie.mvp.MVPBaseActivity;
import com.sj.shijie.util.ImgUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AddGoodsActivity extends MVPBaseActivity<AddGoodsContract.View, AddGoodsPresenter> implements AddGoodsContract.View, OnResultCallbackListener<LocalMedia> {
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.recycler_view_img)
    RecyclerView recyclerViewImg;
    @BindView(R.id.recycler_view_sp)
    RecyclerView recyclerViewSp;
    @BindView(R.id.rb_up)
    RadioButton rbUp;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.recycler_view_des)
    RecyclerView recyclerViewDes;
    @BindView(R.id.tv_add_text)
    TextView tvAddText;
    @BindView(R.id.tv_add_img)
    TextView tvAddImg;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    private ImgAdapter imgAdapter;
    private SpecpriceAdapter specpriceAdapter;
    /**
     * Backing list handed to SpecpriceAdapter; onResult re-reads it from the adapter before
     * editing a row.
     */
    private List<Specprice> specpriceList;
    private GoodsDesAdapter goodsDesAdapter;
    /**
     * Routing record for the pick in progress; it must be set before each pick so that a code-0
     * result lands in the right list.
     */
    private EventItemManager.AddUpImg addUpImg;
    /**
     * Null in create mode; when present it switches the title, prefills every field and supplies
     * the p_id sent on submit.
     */
    private GoodsItem goodsItem;

    /**
     * Runs on the main thread; flag 1 replaces one spec row image, so the picker is limited to one
     * file, while other flags allow five.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void AddUpImg(EventItemManager.AddUpImg addUpImg) {
        this.addUpImg = addUpImg;

        if (addUpImg.flag == 1) {// 单图上传
            ImgUtils.takePhoto(mActivity, 1, this);
        } else {
            ImgUtils.takePhoto(mActivity, 5, this);
        }
    }

    @Override
    public void onResult(int what, Object o) {
        // Closes the progress dialog opened before an upload or submit, for every result code
        // including -1.
        hideDialog();
        switch (what) {
            case 0:// 图片上传成功
                List<String> stringList = (List<String>) o;
                // Only the first URL is used; for example pos 2 updates the images of the third
                // spec row and redraws just that row.
                if (addUpImg.flag == 1) {// 改变某一个数据的图片
                    specpriceList = specpriceAdapter.getDatas();
                    specpriceList.get(addUpImg.pos).setImages(stringList.get(0));
                    specpriceAdapter.notifyItemChanged(addUpImg.pos);
                } else if (addUpImg.flag == 2) {// 添加商品描述 图片
                    List<GoodsDes> goodsDesList = new ArrayList<>();
                    for (String url : stringList) {
                        goodsDesList.add(new GoodsDes(url, 1));
                    }
                    goodsDesAdapter.addDatas(goodsDesList);
                } else {// 为商品添加主图
                    imgAdapter.addList(stringList);
                }
                break;
            case 1://  添加 修改 商品成功
                ToastUtils.show("添加成功");
                // Posts OnAddGoodsSuccess for any subscribers before this screen closes.
                EventBus.getDefault().post(new EventItemManager.OnAddGoodsSuccess());
                finish();
                break;
            // Failure needs nothing more here, because the dialog was already hidden above.
            case -1:
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_goods;
    }

    @Override
    public boolean getRegisterEventBus() {
        return true;
    }

    @Override
    public void initViews() {
        if (getIntent() != null) {
            // The optional "goodsItem" parcelable extra selects edit mode; without it the screen
            // creates a new product.
            goodsItem = getIntent().getParcelableExtra("goodsItem");
        }
        String title = "上传商品";
        if (goodsItem != null) {
            title = "修改商品";
        }
        setTitle(title, false, false);
        recyclerViewImg.setAdapter(imgAdapter = new ImgAdapter(mActivity));
        imgAdapter.setMAXCOUNT(5);
        recyclerViewDes.setAdapter(goodsDesAdapter = new GoodsDesAdapter(mActivity));

        specpriceList = new ArrayList<>();
        if (goodsItem == null) {

            // Create mode starts with one empty spec row for the user to fill in.
            specpriceList.add(new Specprice());
        } else {
            etTitle.setText(goodsItem.getName());
            // Each KindBean is copied into a Specprice that keeps its id as k_id; stock is turned
            // into a string with "" +.
            for (GoodsItem.KindBean kindBean : goodsItem.getKind()) {
                Specprice specprice = new Specprice();
                specprice.setK_id(kindBean.getId());
                specprice.setName(kindBean.getName());
                specprice.setWeight(kindBean.getWeight());
                specprice.setImages(kindBean.getImages());
                specprice.setStock("" + kindBean.getStock());
                specprice.setCost(kindBean.getCost());
                specprice.setPrice(kindBean.getPrice());
                specpriceList.add(specprice);
            }
            List<UpImg> upImgList = new ArrayList<>();
            // Main images are stored as one comma-separated string, so "a.jpg,b.jpg" becomes two
            // UpImg entries.
            for (String url : goodsItem.getMain_images().split(",")) {
                upImgList.add(new UpImg(url));
            }
            imgAdapter.refreshDatas(upImgList);
            // The description is stored as a JSON array of GoodsDes and parsed back into the list.
            goodsDesAdapter.refreshDatas(JSON.parseArray(goodsItem.getDes_images(), GoodsDes.class));
        }

        // The adapter is built only after the list is filled, in both modes.
        specpriceAdapter = new SpecpriceAdapter(mActivity, specpriceList);

        recyclerViewSp.setAdapter(specpriceAdapter);
    }


    /**
     * The submit checks run in order (title, at least one main image, spec rows through adjustSp,
     * a non-empty description), and the first failure stops submission.
     */
    @OnClick({R.id.tv_submit, R.id.tv_add_text, R.id.tv_add_img, R.id.tv_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_submit:
                if (TextUtils.isEmpty(EditTextUtils.getText(etTitle))) {
                    ToastUtils.show("请输入商品标题");
                    return;
                }
                if (TextUtils.isEmpty(imgAdapter.getImgUrls())) {
                    ToastUtils.show("请上传商品主图");
                    return;
                }
                if (!specpriceAdapter.adjustSp()) {
                    return;
                }
                if (goodsDesAdapter.getDatas() == null || goodsDesAdapter.getDatas().size() == 0) {
                    ToastUtils.show("商品详情描述不能为空");
                    return;
                }

                MessageDialog.show(mActivity, null, "确认提交？", "确定", "取消").setOnOkButtonClickListener(new OnDialogButtonClickListener() {
                    @Override
                    public boolean onClick(BaseDialog baseDialog, View v) {
                        showDialog();
                        // The p_id is an empty string for a new product; spec rows and description
                        // entries are sent as JSON strings.
                        mPresenter.addGoods(goodsItem == null ? "" : goodsItem.getId(), EditTextUtils.getText(etTitle), imgAdapter.getImgUrls(), JSON.toJSONString(specpriceAdapter.getDatas()), JSON.toJSONString(goodsDesAdapter.getDatas()));
                        baseDialog.doDismiss();
                        return true;
                    }
                });
                break;
            case R.id.tv_add_text:
                InputDialog.build(mActivity).setTitle("录入文本").setMessage("").setOnOkButtonClickListener(new OnInputDialogButtonClickListener() {
                    @Override
                    public boolean onClick(BaseDialog baseDialog, View v, String inputStr) {
                        // Each confirmed input adds a text entry (conType 0) at the end of the
                        // description.
                        goodsDesAdapter.addData(new GoodsDes(inputStr, 0));
                        return false;
                    }
                }).show();
                break;
            case R.id.tv_add_img:
                // Sets flag 2 directly, without an event, so the uploaded URLs become description
                // images.
                addUpImg = new EventItemManager.AddUpImg(2);
                ImgUtils.takePhoto(mActivity, 5, this);
                break;
            case R.id.tv_delete:
                if (goodsDesAdapter.getDatas() != null && goodsDesAdapter.getDatas().size() > 0) {
                    // Removes only the last description entry; the outer check makes this a no-op
                    // on an empty list.
                    int pos = goodsDesAdapter.getDataSize() - 1;
                    goodsDesAdapter.getDatas().remove(pos);
                    goodsDesAdapter.notifyItemRemoved(pos);
                }
                break;
        }
    }

    @Override
    public void onResult(List<LocalMedia> result) {
        // Only the first item is logged, so the picker must return at least one item; all items
        // are then uploaded.
        LocalMedia media = result.get(0);
        YLog.e("************Path=" + media.getPath() + "*************CompressPath=" + media.getCompressPath());
        showDialog();
        mPresenter.upLoadFileList(result);

    }

    @Override
    public void onCancel() {

    }
}
