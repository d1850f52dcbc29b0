/*
 * Covers applying to open a store and editing an existing store. clickOnPersonalTab, which other
 * store tests share, starts the app with a token, switches to the personal tab and clicks an
 * entry; the screen that entry opens depends on the user's store status. The first test fills in
 * and submits an application, then shows the entry still offers to apply until the server row's
 * status is set to normal, after which it opens the store. The second test checks the order of the
 * form's own checks and edits the owner's saved application.
 */
package com.sj.shijie.ui.personal.storeapply;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.ittianyu.bottomnavigationviewex.BottomNavigationViewEx;
import com.sj.shijie.AppTest;
import com.sj.shijie.R;
import com.sj.shijie.ui.main.MainActivity;
import com.sj.shijie.ui.maplive.selectaddressdetail.SelectAddressDetailActivity;
import com.sj.shijie.ui.personal.mystoredetail.MyStoreDetailActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class StoreApplyTest extends AppTest {

    /** Opens the personal tab of a freshly started app and clicks one of its entries. */
    public static MainActivity clickOnPersonalTab(String token, int id) {
        MainActivity main = openMain(token);
        // The bottom navigation is only switched once the main fragment is attached.
        waitFor("the tabs", () -> main.getSupportFragmentManager().findFragmentById(R.id.fragment) != null);
        ((BottomNavigationViewEx) main.findViewById(R.id.bnve)).setSelectedItemId(R.id.i_my);
        // The idle lets the personal page be built, so the entry clicked next can be found.
        idle();
        click(main, id);
        return main;
    }

    private static void type(StoreApplyActivity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    @Test
    public void applyThenOpenTheStoreOnceApproved() {
        MainActivity main = clickOnPersonalTab("token-alice", R.id.tv_bs_come);
        StoreApplyActivity apply = follow(main, StoreApplyActivity.class);
        type(apply, R.id.et_store_name, "花花花店");
        // The industry list comes from the server, so each poll clicks again until a picker dialog
        // is showing.
        waitFor("the industries", () -> {
            click(apply, R.id.tv_select_industry);
            return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing();
        });
        Dialog picker = ShadowDialog.getLatestDialog();
        // Confirming without moving the picker keeps its first entry, which the form shows as 美食
        // and the server later stores as category_id 1.
        picker.findViewById(R.id.tv_confirm).performClick();
        assertEquals("美食", ((TextView) apply.findViewById(R.id.tv_select_industry)).getText().toString());

        click(apply, R.id.tv_select_address);
        SelectAddressDetailActivity place = follow(apply, SelectAddressDetailActivity.class);
        ((EditText) place.findViewById(R.id.et_address)).setText("科技园南路8号");
        // Confirming on the address screen hands its text back to the application form.
        click(place, R.id.tv_confirm);
        assertEquals("科技园南路8号", ((TextView) apply.findViewById(R.id.tv_select_address)).getText().toString());
        type(apply, R.id.et_store_address_detail, "一楼102");
        type(apply, R.id.et_des, "鲜花绿植");
        click(apply, R.id.img_store_head);
        pickImages(1);
        // Waits for the upload's loading to end before the form is submitted.
        waitForLoading("the upload");
        // The agreement must be ticked before applying, as the second test's first toast shows.
        click(apply, R.id.tv_agreement);
        click(apply, R.id.tv_apply);
        confirmDialog();
        waitFor("the application", apply::isFinishing);
        assertEquals("提交申请成功", toast());
        // The new application is the third row of the stores table.
        JSONObject store = server.getStore().table("stores").get(2);
        assertEquals("花花花店", store.getString("merchant_name"));
        assertEquals("1", store.getString("category_id"));

        // Until the application is approved the personal page still offers to apply.
        main = clickOnPersonalTab("token-alice", R.id.tv_bs_come);
        assertEquals("商家入驻", ((TextView) main.findViewById(R.id.tv_bs_come)).getText().toString());
        // Approval is made by editing the server row directly, and the next clickOnPersonalTab
        // starts the app again so the new status is loaded.
        store.put("status", "normal");
        main = clickOnPersonalTab("token-alice", R.id.tv_bs_come);
        MyStoreDetailActivity mine = follow(main, MyStoreDetailActivity.class);
        waitFor("the store", () -> "花花花店".equals(((TextView) mine.findViewById(R.id.tv_store_name)).getText().toString()));
        assertEquals("科技园南路8号一楼102", ((TextView) mine.findViewById(R.id.tv_navigation)).getText().toString());
    }

    @Test
    public void emptyFieldsRefusedAndTheSavedApplicationEdited() {
        MainActivity main = clickOnPersonalTab("token-kefu", R.id.tv_bs_come);
        StoreApplyActivity apply = follow(main, StoreApplyActivity.class);
        click(apply, R.id.tv_apply);
        // The form's checks run in a fixed order, agreement, then name, then industry, and each
        // click stops at the first one that fails.
        assertEquals("确认已阅读用户注册协议并同意", toast());
        click(apply, R.id.tv_agreement);
        click(apply, R.id.tv_apply);
        assertEquals("请输入商家名称", toast());
        type(apply, R.id.et_store_name, "花店");
        click(apply, R.id.tv_apply);
        assertEquals("请选择行业分类", toast());

        // On the owner's store page, the store image opens the same application screen in edit
        // mode, filled from the saved application.
        MyStoreDetailActivity store = follow(clickOnPersonalTab("token-owner", R.id.tv_bs_come), MyStoreDetailActivity.class);
        click(store, R.id.img_store);
        StoreApplyActivity edit = follow(store, StoreApplyActivity.class);
        waitFor("the saved application", () -> "老张小馆".equals(((EditText) edit.findViewById(R.id.et_store_name)).getText().toString()));
        assertEquals("美食", ((TextView) edit.findViewById(R.id.tv_select_industry)).getText().toString());
        assertEquals("确认修改", ((TextView) edit.findViewById(R.id.tv_apply)).getText().toString());
        type(edit, R.id.et_des, "家常菜，晚上营业到十点");
        click(edit, R.id.tv_agreement);
        click(edit, R.id.tv_apply);
        confirmDialog();
        waitFor("the change", edit::isFinishing);
        assertEquals("修改成功", toast());
        assertEquals("家常菜，晚上营业到十点", server.getStore().table("stores").get(0).getString("description"));
        // Editing the description keeps both freight entries already stored for the store.
        assertEquals(2, server.getStore().table("stores").get(0).getJSONArray("freight").size());
    }
}
