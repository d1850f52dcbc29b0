/*
 * Checks the withdrawal screen. The first test sees the balance, is told to link WeChat on the
 * first attempt, completes the link through the app's WXEntryActivity, is refused an amount above
 * the balance and then withdraws the whole balance. The second test checks the amount and account
 * checks made on the device, in order.
 */
package com.sj.shijie.ui.personal.tixian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.sj.shijie.R;
import com.sj.shijie.ui.main.MainActivity;
import com.sj.shijie.ui.personal.PersonalTest;
import com.sj.shijie.wxapi.WXEntryActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class TiXianTest extends PersonalTest {

    /**
     * Fills in both fields and presses withdraw; callers call confirmDialog only when the request
     * should go to the server.
     */
    private static void withdraw(TiXianActivity t, String amount, String wx) {
        ((EditText) t.findViewById(R.id.et_input_value)).setText(amount);
        ((EditText) t.findViewById(R.id.et_input_wx)).setText(wx);
        click(t, R.id.tv_tixian);
    }

    @Test
    public void bindsWeChatThenWithdrawsWithinTheBalance() {
        MainActivity main = openMe("token-zhao");
        click(main, R.id.tv_tixian);
        TiXianActivity t = follow(main, TiXianActivity.class);
        // The screen shows the 80.00 balance of users row 5.
        assertEquals("80.00", ((TextView) t.findViewById(R.id.tv_balance)).getText().toString());
        JSONObject zhao = server.getStore().table("users").get(5);

        withdraw(t, "30", "zhao_wx");
        confirmDialog();
        // The server asks for a linked WeChat account first, and confirming that prompt starts the
        // linking.
        waitFor("the binding prompt", () -> "请先关联微信号".equals(toast()));
        confirmDialog();
        // The WeChat stand-in answers through the app's WXEntryActivity.
        open(WXEntryActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        waitFor("the binding", () -> "绑定成功，请继续提现".equals(toast()));
        // Linking stores a non-empty wx value on the user's row.
        assertTrue(zhao.getString("wx").length() > 0);

        withdraw(t, "100", "zhao_wx");
        confirmDialog();
        // 100 is more than the 80.00 balance, so the server refuses it.
        waitFor("the refusal", () -> "余额不足".equals(toast()));
        // Take all fills the amount field with the whole balance, and that text is read back and
        // submitted, leaving the balance at 0.00.
        click(t, R.id.tv_take_all);
        withdraw(t, ((EditText) t.findViewById(R.id.et_input_value)).getText().toString(), "zhao_wx");
        confirmDialog();
        waitFor("the withdrawal", t::isFinishing);
        assertEquals("提现申请成功，请耐心等待", toast());
        assertEquals("0.00", zhao.getString("money"));
    }

    @Test
    public void refusesAnEmptyOrSmallAmountAndAnEmptyAccount() {
        openMain("token-zhao");
        TiXianActivity t = open(TiXianActivity.class);
        withdraw(t, "", "zhao_wx");
        assertEquals("请输入提现金额", toast());
        withdraw(t, "0.5", "zhao_wx");
        assertEquals("提现金额要大于1元", toast());
        // A lone dot gets the same too-small answer as 0.5, rather than a parse error.
        withdraw(t, ".", "zhao_wx");
        assertEquals("提现金额要大于1元", toast());
        // The account is checked only after the amount passes, so 5 is used here.
        withdraw(t, "5", "");
        assertEquals("请输入绑定的微信号", toast());
    }
}
