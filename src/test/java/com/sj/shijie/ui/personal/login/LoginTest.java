/*
 * Follows WeChat sign-in for a new user. After sign-in a token is saved and the app asks for an
 * inviter's phone, then for a phone to bind. It refuses a phone already bound to another account
 * and accepts a fresh one with the SMS code read from the server's store, then reaches the main
 * screen. The second test shows that a saved token for a user who never bound a phone sends the
 * splash screen back to sign-in.
 */
package com.sj.shijie.ui.personal.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import com.library.common.sharedpreference.SharedUtils;
import com.sj.shijie.AppTest;
import com.sj.shijie.R;
import com.sj.shijie.bean.User;
import com.sj.shijie.ui.main.MainActivity;
import com.sj.shijie.ui.personal.login.InputInviteCode.InputInviteCodeActivity;
import com.sj.shijie.ui.personal.login.bindphone.BindPhoneActivity;
import com.sj.shijie.ui.splash.SplashActivity;
import com.sj.shijie.wxapi.WXEntryActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class LoginTest extends AppTest {

    private LoginActivity signInWithWeChat() {
        LoginActivity login = open(LoginActivity.class);
        click(login, R.id.tv_wx_login);
        // The WeChat stand-in answers through the app's WXEntryActivity.
        open(WXEntryActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // Sign-in is done when the login screen finishes; each caller then follows whatever screen
        // comes next.
        waitFor("the sign-in", login::isFinishing);
        return login;
    }

    @Test
    public void newUserPassesInviteCodeAndPhoneBindingToMain() {
        LoginActivity login = signInWithWeChat();
        assertTrue(SharedUtils.getString("token").length() > 0);
        InputInviteCodeActivity invite = follow(login, InputInviteCodeActivity.class);
        click(invite, R.id.tv_commit);
        assertEquals("请输入邀请人邀请手机号", toast());
        ((EditText) invite.findViewById(R.id.tiet_input_invite_code)).setText("13800000002");
        click(invite, R.id.tv_commit);
        waitFor("the invite code", invite::isFinishing);

        BindPhoneActivity bind = follow(invite, BindPhoneActivity.class);
        ((EditText) bind.findViewById(R.id.tiet_phone)).setText("13800000003");
        click(bind, R.id.tv_get_code);
        waitFor("the refusal", () -> "该手机号已被其他账号绑定".equals(toast()));
        ((EditText) bind.findViewById(R.id.tiet_phone)).setText("13900000009");
        click(bind, R.id.tv_get_code);
        waitFor("the sms code", () -> "验证码已发送".equals(toast()));
        ((EditText) bind.findViewById(R.id.tiet_code)).setText(server.getStore().smsCode("13900000009", "bind"));
        click(bind, R.id.tv_bind);
        waitFor("the binding", bind::isFinishing);
        follow(bind, MainActivity.class);
        assertEquals("13900000009", User.getInstance().getMobile());
    }

    @Test
    public void savedTokenOfUserWithoutMobileGoesBackToSignIn() {
        // Only the sign-in runs here, so a token is saved but no mobile is ever bound.
        signInWithWeChat();
        SplashActivity splash = open(SplashActivity.class);
        waitFor("the token check", splash::isFinishing);
        follow(splash, LoginActivity.class);
    }
}
