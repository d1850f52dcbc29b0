/*
 * Tests adding store managers by mobile. The owner adds alice, who can then scan a store order's
 * QR code and open its detail. Refusals are checked for an empty, unregistered or already-manager
 * mobile, and for a clerk trying to add.
 */
package com.sj.shijie.ui.personal.mymanagers;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sj.shijie.AppTest;
import com.sj.shijie.R;
import com.sj.shijie.bean.User;
import com.sj.shijie.ui.main.MainActivity;
import com.sj.shijie.ui.personal.mystoredetail.MyStoreDetailTest;
import com.sj.shijie.ui.personal.storeapply.StoreApplyTest;
import com.sj.shijie.ui.personal.storeorder.StoreOrderTest;
import com.sj.shijie.ui.personal.storeorder.storeorderdetail.StoreOrderDetailActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import me.devilsen.czxing.Scanner;
import me.devilsen.czxing.code.BarcodeFormat;

public class MyManagersTest extends AppTest {

    /**
     * Opens the add dialog, types into its view and confirms; the caller checks the resulting
     * toast.
     */
    private static void addByMobile(MyManagersActivity managers, String mobile) {
        click(managers, R.id.tv_add);
        ((EditText) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView()).setText(mobile);
        confirmDialog();
    }

    @Test
    public void addAManagerByMobileWhoThenSeesTheStoresOrders() {
        MainActivity main = StoreApplyTest.clickOnPersonalTab("token-owner", R.id.tv_add_manager);
        MyManagersActivity managers = follow(main, MyManagersActivity.class);
        RecyclerView list = managers.findViewById(R.id.recycler_view);
        MyStoreDetailTest.waitRow(list, "王店员");
        addByMobile(managers, "13800000003");
        waitFor("the new manager", () -> MyStoreDetailTest.row(list, "李小花") != null);
        assertEquals("添加成功", toast());

        // Places order 9101 first, so the scanned code below names an existing order.
        StoreOrderTest.placeOrder(9101, 4, true);
        MainActivity hers = openMain("token-alice");
        // Waits until the loaded user's manager apply id is "1", the same apply_id that the
        // scanned code carries.
        waitFor("the user", () -> "1".equals(User.getInstance().getManger_apply_id()));
        click(hers, R.id.img_scan);
        // Hands the scanner a QR payload naming apply_id 1 and order 9101, as a camera scan would.
        Scanner.deliver("{\"apply_id\":\"1\",\"product_order_id\":\"9101\"}", BarcodeFormat.QR_CODE);
        StoreOrderDetailActivity order = follow(hers, StoreOrderDetailActivity.class);
        waitFor("the order", () -> "待自提".equals(((TextView) order.findViewById(R.id.tv_order_state)).getText().toString()));
    }

    @Test
    public void emptyUnknownAndRepeatedMobilesAreRefused() {
        MainActivity main = StoreApplyTest.clickOnPersonalTab("token-owner", R.id.tv_add_manager);
        MyManagersActivity managers = follow(main, MyManagersActivity.class);
        // The empty-mobile toast is read at once, while the later refusals come back from the
        // server and are awaited.
        addByMobile(managers, "");
        assertEquals("手机号不能为空", toast());
        addByMobile(managers, "13900009999");
        waitFor("the refusal", () -> "该手机号未注册".equals(toast()));
        addByMobile(managers, "13800000004");
        waitFor("the refusal", () -> "该用户已是管理员".equals(toast()));

        // A clerk's token on the same entry gets the owner-only toast instead of the managers
        // screen.
        main = StoreApplyTest.clickOnPersonalTab("token-clerk", R.id.tv_add_manager);
        assertEquals("只有店主可以添加", toast());
    }
}
