/*
 * Covers the address list reached from the personal tab: adding two addresses, moving the default
 * flag, editing one and deleting the other, with each step checked against the server's addresses
 * table. A second test checks that the edit screen refuses an empty name, a short phone and an
 * empty detail without saving anything. The add helper waits for the edit screen to finish and
 * goes back to the list before the next step, so later row lookups see saved data.
 */
package com.sj.shijie.ui.personal.addressmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.sj.shijie.R;
import com.sj.shijie.ui.main.MainActivity;
import com.sj.shijie.ui.personal.PersonalTest;
import com.sj.shijie.ui.personal.addressmanager.editaddress.EditAddressActivity;

import org.junit.Test;

import java.util.List;

public class AddressManagerTest extends PersonalTest {

    /**
     * Fills the three fields and taps save but does not wait. The save may be refused, so the
     * caller checks the toast or waits itself.
     */
    private static void fill(EditAddressActivity e, String name, String tel, String detail) {
        ((EditText) e.findViewById(R.id.et_name)).setText(name);
        ((EditText) e.findViewById(R.id.et_phone)).setText(tel);
        ((EditText) e.findViewById(R.id.et_address)).setText(detail);
        click(e, R.id.tv_save);
    }

    private static void add(AddressManagerActivity list, String name, String tel, String detail) {
        click(list, R.id.tv_add);
        EditAddressActivity edit = follow(list, EditAddressActivity.class);
        fill(edit, name, tel, detail);
        waitFor("the save", edit::isFinishing);
        // Brings the list back in front, so the following row lookups search its window and not
        // the finished edit screen.
        backTo(list);
    }

    @Test
    public void addsEditsChoosesDefaultAndDeletesAddresses() {
        MainActivity main = openMe("token-alice");
        click(main, R.id.tv_my_receive_address);
        AddressManagerActivity list = follow(main, AddressManagerActivity.class);
        View root = list.getWindow().getDecorView();
        List<JSONObject> saved = server.getStore().table("addresses");

        add(list, "李小花", "13800000003", "桃园路8号");
        assertEquals("保存成功", toast());
        // The row shows province, city and district before the typed detail, so the assertion
        // expects the whole joined string.
        assertTrue(texts(row(root, R.id.recycler_view, "李小花")).contains("广东省深圳市南山区桃园路8号"));
        add(list, "李妈妈", "13900000001", "科技园路2号");
        row(root, R.id.recycler_view, "李妈妈");
        // The first saved address is made the default (defaultdata 1), and adding a second address
        // leaves it so.
        assertEquals(1, saved.get(0).getIntValue("defaultdata"));

        tap(row(root, R.id.recycler_view, "李妈妈").findViewById(R.id.cb_set_def));
        // Ticking the second row must flip both server rows, index 1 to 1 and index 0 to 0, so
        // exactly one default remains.
        waitFor("the default", () -> saved.get(1).getIntValue("defaultdata") == 1 && saved.get(0).getIntValue("defaultdata") == 0);

        tap(row(root, R.id.recycler_view, "李妈妈").findViewById(R.id.tv_edit));
        EditAddressActivity edit = follow(list, EditAddressActivity.class);
        assertEquals("科技园路2号", ((TextView) edit.findViewById(R.id.et_address)).getText().toString());
        fill(edit, "李妈妈", "13900000001", "科技园路3号");
        waitFor("the edit", edit::isFinishing);
        backTo(list);
        row(root, R.id.recycler_view, "广东省深圳市南山区科技园路3号");
        // Editing changes the row in place, so the table still holds 2 addresses.
        assertEquals(2, saved.size());

        tap(row(root, R.id.recycler_view, "李小花").findViewById(R.id.tv_delete));
        confirmDialog();
        waitFor("the delete", () -> "删除成功".equals(toast()));
        assertEquals(1, saved.size());
        assertEquals("李妈妈", saved.get(0).getString("name"));
    }

    @Test
    public void refusesAnIncompleteAddress() {
        openMain("token-alice");
        EditAddressActivity edit = open(EditAddressActivity.class);
        // Counted before the three attempts, so the last check proves none of them wrote a row.
        int before = server.getStore().table("addresses").size();
        fill(edit, "", "13800000003", "桃园路8号");
        assertEquals("请输入收货人姓名", toast());
        fill(edit, "李小花", "1380000", "桃园路8号");
        assertEquals("请输入正确的手机号码", toast());
        fill(edit, "李小花", "13800000003", "");
        assertEquals("请输入详细地址", toast());
        assertEquals(before, server.getStore().table("addresses").size());
    }
}
