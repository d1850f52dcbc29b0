/*
 * Drives the add-goods screen, opened from the owner's store detail, through each submit refusal
 * in turn and then a full submit. It then checks the saved goods row in the server's store and the
 * store's goods tabs. Each refusal toast is asserted right after only the field before it is
 * filled, so the steps here follow the order in which the screen validates its fields.
 */
package com.sj.shijie.ui.personal.addgoods;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.sj.shijie.AppTest;
import com.sj.shijie.R;
import com.sj.shijie.ui.personal.mystoredetail.MyStoreDetailActivity;
import com.sj.shijie.ui.personal.mystoredetail.MyStoreDetailTest;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.List;

public class AddGoodsTest extends AppTest {

    /**
     * Clicks submit and reads the latest toast at once. The caller must fill every earlier field
     * first, or an earlier refusal message shows instead.
     */
    private static void submitExpecting(AddGoodsActivity add, String message) {
        click(add, R.id.tv_submit);
        assertEquals(message, toast());
    }

    private static void type(View row, int id, String text) {
        ((EditText) row.findViewById(id)).setText(text);
    }

    @Test
    public void addGoodsWithKindAndImagesThenListedInTheStore() {
        MyStoreDetailActivity store = MyStoreDetailTest.openOwnStore();
        click(store, R.id.img_add_goods);
        AddGoodsActivity add = follow(store, AddGoodsActivity.class);
        submitExpecting(add, "请输入商品标题");
        ((EditText) add.findViewById(R.id.et_title)).setText("酸梅汤");
        submitExpecting(add, "请上传商品主图");
        RecyclerView images = add.findViewById(R.id.recycler_view_img);
        // The first cell of the image list is the picker. After 2 images are picked the adapter
        // holds 3 items, the 2 images plus that cell, while the saved main_images later holds only
        // the 2.
        images.getChildAt(0).findViewById(R.id.img).performClick();
        pickImages(2);
        waitForLoading("the main images");
        assertEquals(3, images.getAdapter().getItemCount());
        submitExpecting(add, "规格名称不能为空");

        View kind = ((RecyclerView) add.findViewById(R.id.recycler_view_sp)).getChildAt(0);
        type(kind, R.id.et_input_sp_name, "大杯");
        type(kind, R.id.et_input_sp_weight, "500ml");
        type(kind, R.id.et_input_inventory, "30");
        submitExpecting(add, "规格价格不能为空");
        type(kind, R.id.et_input_price, "6.50");
        type(kind, R.id.et_input_cost, "2");
        submitExpecting(add, "规格图片不能为空");
        kind.findViewById(R.id.img_goods).performClick();
        idle();
        pickImages(1);
        waitForLoading("the kind image");
        submitExpecting(add, "商品详情描述不能为空");
        click(add, R.id.tv_add_text);
        ((EditText) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView()).setText("古法熬制");
        confirmDialog();
        click(add, R.id.tv_submit);
        // This submit only opens a confirmation dialog; the save runs after confirming, and the
        // screen finishing marks success.
        confirmDialog();
        waitFor("the goods saved", add::isFinishing);
        assertEquals("添加成功", toast());

        List<JSONObject> goods = server.getStore().table("goods");
        JSONObject saved = goods.get(goods.size() - 1);
        assertEquals("酸梅汤", saved.getString("name"));
        // main_images is saved as one comma-joined string, so the two picked images split into 2
        // parts.
        assertEquals(2, saved.getString("main_images").split(",").length);
        JSONObject k = saved.getJSONArray("kind").getJSONObject(0);
        assertEquals("6.50", k.getString("price"));
        assertEquals(30, k.getIntValue("stock"));
        // The goods tab at index 3 is opened before index 2, and the new goods is then awaited by
        // name in the index 2 list.
        MyStoreDetailTest.goodsTab(store, 3);
        MyStoreDetailTest.waitRow(MyStoreDetailTest.goodsTab(store, 2), "酸梅汤");
    }
}
