/*
 * Checks the screen that sets the payment password. The first test reaches it from settings, has
 * an SMS code sent, reads that code from the server's store and submits it. The second test shows
 * the password mismatch and the empty code refused on the device, and a wrong code refused by the
 * server, with the screen left open.
 */
package com.sj.shijie.ui.personal.setpaypwd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.sj.shijie.R;
import com.sj.shijie.ui.main.MainActivity;
import com.sj.shijie.ui.personal.PersonalTest;
import com.sj.shijie.ui.personal.setting.SettingActivity;

import org.junit.Test;

public class SetPayPWDTest extends PersonalTest {

    /**
     * Sets all four fields on every call, so no value left from an earlier attempt carries into
     * the next one.
     */
    private static void type(SetPayPWDActivity a, String pwd, String again, String mobile, String code) {
        ((EditText) a.findViewById(R.id.tiet_first_pwd)).setText(pwd);
        ((EditText) a.findViewById(R.id.tiet_re_pwd)).setText(again);
        ((EditText) a.findViewById(R.id.tiet_phone)).setText(mobile);
        ((EditText) a.findViewById(R.id.tiet_code)).setText(code);
    }

    @Test
    public void setsThePayPasswordWithAnSmsCode() {
        MainActivity main = openMe("token-chen");
        click(main, R.id.tv_setting);
        SettingActivity setting = follow(main, SettingActivity.class);
        tap(row(setting.getWindow().getDecorView(), R.id.recycler_view, "设置支付密码"));
        SetPayPWDActivity pay = follow(setting, SetPayPWDActivity.class);
        // The code is left empty because sending a code needs only the phone number.
        type(pay, "135790", "135790", "13800000005", "");
        click(pay, R.id.tv_get_code);
        waitFor("the code", () -> "验证码已发送".equals(toast()));
        // Once a code has been sent, the get-code button stays disabled.
        assertTrue(!pay.findViewById(R.id.tv_get_code).isEnabled());
        ((EditText) pay.findViewById(R.id.tiet_code)).setText(server.getStore().smsCode("13800000005", "moneypassword"));
        click(pay, R.id.tv_bind);
        waitFor("the password", pay::isFinishing);
        assertEquals("设置成功", toast());
        // Users row 4 is the account behind this token, and the password is stored exactly as
        // typed.
        assertEquals("135790", server.getStore().table("users").get(4).getString("moneypassword"));
    }

    @Test
    public void refusesMismatchedPasswordsEmptyCodeAndAWrongCode() {
        openMain("token-chen");
        SetPayPWDActivity pay = open(SetPayPWDActivity.class);
        type(pay, "135790", "135791", "13800000005", "1234");
        click(pay, R.id.tv_bind);
        // The mismatch is caught before any request, so the toast is already there without
        // waiting.
        assertEquals("两次输入密码不一致", toast());
        type(pay, "135790", "135790", "13800000005", "");
        click(pay, R.id.tv_bind);
        assertEquals("请输入验证码", toast());
        type(pay, "135790", "135790", "13800000005", "0000");
        click(pay, R.id.tv_bind);
        // Only the server can tell that a code is wrong, hence the wait, and the screen is not
        // closed on refusal.
        waitFor("the refusal", () -> "验证码错误".equals(toast()));
        assertTrue(!pay.isFinishing());
    }
}
