/*
 * Walks the settings list as a signed-in user: uploading a new avatar, renaming through an input
 * dialog, clearing the cache and signing out. After each step it checks the server's user row, the
 * me tab, the cache row or the stored token.
 */
package com.sj.shijie.ui.personal.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.library.common.sharedpreference.SharedUtils;
import com.sj.shijie.R;
import com.sj.shijie.ui.main.MainActivity;
import com.sj.shijie.ui.personal.PersonalTest;
import com.sj.shijie.ui.personal.login.LoginActivity;

import org.junit.Test;

public class SettingTest extends PersonalTest {

    @Test
    public void changesAvatarAndNicknameClearsCacheAndSignsOut() throws Exception {
        MainActivity main = openMe("token-alice");
        click(main, R.id.tv_setting);
        SettingActivity setting = follow(main, SettingActivity.class);
        View root = setting.getWindow().getDecorView();
        // Users row 2 is the signed-in account, and the object is read again at each wait, so the
        // waits see the server's updates.
        JSONObject alice = server.getStore().table("users").get(2);

        tap(row(root, R.id.recycler_view, "头像"));
        pickImages(1);
        // The server assigns the uploaded file's path, so only its prefix is checked.
        waitFor("the avatar", () -> alice.getString("avatar").startsWith("/uploads/"));

        tap(row(root, R.id.recycler_view, "李小花"));
        answerInput("花花");
        row(root, R.id.recycler_view, "花花");
        waitFor("the nickname", () -> "花花".equals(alice.getString("nickname")));
        // Renaming also updates the nickname on the main screen's me tab, not just the settings
        // row.
        waitFor("the me tab", () -> "花花".equals(((android.widget.TextView) main.findViewById(R.id.tv_nickname)).getText().toString()));

        tap(row(root, R.id.recycler_view, "清除缓存"));
        waitFor("the cache", () -> "清理成功".equals(toast()));
        // After clearing, the cache row shows a size of 0M.
        assertTrue(texts(row(root, R.id.recycler_view, "清除缓存")).contains("0M"));

        click(setting, R.id.tv_login_out);
        confirmDialog();
        assertTrue(setting.isFinishing());
        follow(setting, LoginActivity.class);
        // Signing out leaves an empty stored token and opens the sign-in screen.
        assertEquals("", SharedUtils.getString("token"));
    }
}
