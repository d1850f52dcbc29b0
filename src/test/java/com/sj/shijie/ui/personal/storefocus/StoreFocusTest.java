/*
 * Seeds one follower of store 1, opens the owner's store and goes from its fan count to the fans
 * list. It follows the fan back and checks the intent for that fan's personal centre, then opens
 * that user's follows and unfollows one of them. Row lookups come from MyStoreDetailTest and the
 * follows navigation and likes summary from MyFocusTest.
 */
package com.sj.shijie.ui.personal.storefocus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.sj.shijie.AppTest;
import com.sj.shijie.R;
import com.sj.shijie.ui.personal.mystoredetail.MyStoreDetailActivity;
import com.sj.shijie.ui.personal.mystoredetail.MyStoreDetailTest;
import com.sj.shijie.ui.personal.myfocus.MyFocusTest;
import com.sj.shijie.ui.personal.personalcenter.PersonalCenterActivity;

import org.junit.Test;

public class StoreFocusTest extends AppTest {

    @Test
    public void theStoresFansFollowedBackAndOpened() {
        // User 3 following store 1 makes the store header show one fan.
        server.getStore().table("storeFollows").add(JSON.parseObject("{\"apply_id\":1,\"user_id\":3}"));
        MyStoreDetailActivity store = MyStoreDetailTest.openOwnStore();
        waitFor("the store", () -> ((TextView) store.findViewById(R.id.tv_get_focus)).getText().toString().equals("粉丝：1"));
        click(store, R.id.tv_get_focus);
        StoreFocusActivity fans = follow(store, StoreFocusActivity.class);
        // The fans screen also shows the store's name.
        assertTrue(texts(fans.getWindow().getDecorView()).contains("老张小馆"));
        RecyclerView list = fans.findViewById(R.id.recycler_view);
        View fan = MyStoreDetailTest.waitRow(list, "李小花");
        assertEquals("关注", ((TextView) fan.findViewById(R.id.tv_go_focus)).getText().toString());
        fan.findViewById(R.id.tv_go_focus).performClick();
        // Following back changes the button's text to 已关注 rather than removing the fan's row.
        waitFor("the follow", () -> MyStoreDetailTest.row(list, "已关注") != null);

        MyStoreDetailTest.row(list, "李小花").performClick();
        // Only the started intent is checked; it carries the fan's id as the string userId 3.
        Intent next = shadowOf(fans).getNextStartedActivity();
        assertEquals(PersonalCenterActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("3", next.getStringExtra("userId"));

        // Unfollowing 陈店主 in her follows, with this list still open, leaves her followed.
        server.getStore().table("likes").add(JSON.parseObject("{'user_id':3,'to_id':5,'typedata':3}"));
        server.getStore().table("likes").add(JSON.parseObject("{'user_id':2,'to_id':5,'typedata':3}"));
        // The returned view holds the follows list of the user from the intent, after the named
        // entry in it has been tapped.
        View herFollows = MyFocusTest.tapInFollowsOf(next, "陈店主");
        waitFor("the unfollow", () -> texts(row(herFollows, R.id.recycler_view, "陈店主")).contains("关注"));
        // The row 2>5 is the one removed, while the follow-back 2>3 and the row 3>5 remain.
        assertEquals("[2>3, 3>5]", MyFocusTest.likes());
    }
}
