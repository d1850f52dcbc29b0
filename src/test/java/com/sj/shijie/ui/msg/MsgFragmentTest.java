/*
 * Shared messaging helpers plus one test of the messages tab. say and call post JSON to the test
 * server under another user's token header, and fail unless the reply contains "code":1.
 * startServices runs queued Chat2Service starts by hand, badge reads a private Badge field by
 * reflection, and openMessages switches the main screen to the messages tab and returns its
 * fragment. The test seeds a chat message and a notice, then checks the conversation row, its
 * unread dot and the badge counts, before and after a second user writes.
 */
package com.sj.shijie.ui.msg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.ittianyu.bottomnavigationviewex.BottomNavigationViewEx;
import com.sj.shijie.AppTest;
import com.sj.shijie.R;
import com.sj.shijie.service.Chat2Service;
import com.sj.shijie.ui.main.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import q.rorbin.badgeview.Badge;

public class MsgFragmentTest extends AppTest {

    /** Sends a chat message as another signed-in user's app does. */
    public static void say(String fromToken, String toId, String text) {
        // text and toId are spliced into the JSON unescaped, so they must contain no quotes or
        // backslashes.
        call(fromToken, "api/message/addusermessage", "{\"in_id\":\"" + toId + "\",\"content\":\"" + text + "\",\"state\":1}");
    }

    /** Posts a request as another signed-in user's app does; it must succeed. */
    public static void call(String token, String path, String json) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(server.getBaseUrl() + path).openConnection();
            c.setDoOutput(true);
            c.setRequestProperty("token", token);
            c.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = c.getOutputStream()) {
                out.write(json.getBytes(StandardCharsets.UTF_8));
            }
            // Reading the response sends the request. A reply without "code":1 fails the
            // assertion, and any IOException is rethrown as IllegalStateException.
            assertTrue(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8).contains("\"code\":1"));
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Starts the services the main screen asked for, as Android would. */
    public static void startServices() {
        Intent service;
        // Drains every queued service start. Only Chat2Service starts are created and run; other
        // queued starts are consumed and dropped.
        while ((service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null)
            if (service.getComponent().getClassName().equals(Chat2Service.class.getName()))
                Robolectric.buildService(Chat2Service.class, service).create().startCommand(0, 1);
    }

    static int badge(Object owner, String field) {
        try {
            // getDeclaredField looks only at owner's own class, not its superclasses, so the field
            // must be declared there and hold a Badge.
            java.lang.reflect.Field f = owner.getClass().getDeclaredField(field);
            f.setAccessible(true);
            return ((Badge) f.get(owner)).getBadgeNumber();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static MsgFragment openMessages(MainActivity main) {
        // Selecting the tab is only attempted once the main screen has a fragment in its
        // container.
        waitFor("the tabs", () -> main.getSupportFragmentManager().findFragmentById(R.id.fragment) != null);
        ((BottomNavigationViewEx) main.findViewById(R.id.bnve)).setSelectedItemId(R.id.i_message);
        idle();
        // Returns the first MsgFragment the manager holds. If none exists after the tab switch,
        // the test fails.
        for (Fragment f : main.getSupportFragmentManager().getFragments())
            if (f instanceof MsgFragment) return (MsgFragment) f;
        throw new AssertionError("no messages tab");
    }

    @Test
    public void conversationsBadgesAndNewMessages() {
        // Seeds one chat message to user 3 over HTTP, and a comment notice written straight into
        // the notices table.
        say("token-owner", "3", "你好，在吗");
        JSONObject comment = new JSONObject();
        comment.put("user_id", 3);
        comment.put("from_id", 2);
        comment.put("article_id", 1);
        comment.put("comment", "写得好");
        server.getStore().table("notices").add(comment);

        MainActivity main = openMain("token-alice");
        MsgFragment msgs = openMessages(main);
        RecyclerView list = msgs.getView().findViewById(R.id.recycler_view);
        waitFor("the conversations", () -> list.getChildCount() == 1);
        assertTrue(texts(list).containsAll(java.util.Arrays.asList("张老板", "你好，在吗")));
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.img_point).getVisibility());

        startServices();
        // The badge counts are checked only after the chat service runs. The main badge must reach
        // 3 and each of the two fragment badges must read 1.
        waitFor("the badge", () -> badge(main, "badge") == 3);
        assertEquals(1, badge(msgs, "qBadgeView1"));
        assertEquals(1, badge(msgs, "qBadgeView2"));

        // A message from a third user must put its conversation in the top row and raise the main
        // badge by one, to 4.
        say("token-chen", "3", "明天见");
        waitFor("the new conversation", () -> texts(list).contains("明天见"));
        assertEquals("陈店主", texts(list.getChildAt(0)).get(0));
        waitFor("the badge", () -> badge(main, "badge") == 4);
    }
}
