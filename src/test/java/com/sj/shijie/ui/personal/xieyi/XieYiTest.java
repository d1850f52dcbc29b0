/*
 * Checks that the sign-in screen's two links open the agreement screen with the right title and
 * hand its WebView the server's page for that link. show fetches that page over a real connection
 * so each test can check the body's text.
 */
package com.sj.shijie.ui.personal.xieyi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.sj.shijie.R;
import com.sj.shijie.ui.personal.PersonalTest;
import com.sj.shijie.ui.personal.login.LoginActivity;

import org.junit.Test;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class XieYiTest extends PersonalTest {

    /** Opens a link of the sign-in screen; returns the page at the address its WebView was handed. */
    private static String show(int link, String title, String path) throws Exception {
        LoginActivity login = open(LoginActivity.class);
        click(login, link);
        XieYiActivity page = follow(login, XieYiActivity.class);
        assertTrue(texts(page.getWindow().getDecorView()).contains(title));
        String url = shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl();
        assertEquals(server.getBaseUrl() + path, url);
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    @Test
    public void signInLinksShowTheAgreementAndThePrivacyPolicy() throws Exception {
        assertTrue(show(R.id.tv_user_agreement, "用户协议", "index/index/userservice").contains("用户服务协议"));
        assertTrue(show(R.id.tv_privacy, "隐私政策", "index/index/userprivice").contains("隐私政策"));
    }
}
