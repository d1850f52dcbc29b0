/*
 * Checks the lists of red packets sent and taken. The sender sees its packets and who took them,
 * opens the detail, and follows a taker from the takers list. A follow change made from the
 * taker's follows then leaves the likes table as asserted. The taker sees the packets it took with
 * the amount. Before each test, one grab of 1.00 by user 3 is seeded when the grabs table is
 * empty.
 */
package com.sj.shijie.ui.personal.mysendredpackage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.sj.shijie.R;
import com.sj.shijie.ui.main.MainActivity;
import com.sj.shijie.ui.maplive.redpackagedetail.RedPackageDetailActivity;
import com.sj.shijie.ui.personal.PersonalTest;
import com.sj.shijie.ui.personal.myfocus.MyFocusTest;
import com.sj.shijie.ui.personal.mygetredpackage.MyGetRedPackageActivity;
import com.sj.shijie.ui.personal.mysendredpackage.lingqurenlist.LingQuRenActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/** Red packets a user sent (with who took them) and took. */
public class MySendRedPackageTest extends PersonalTest {

    @Before
    public void aliceTookOne() {
        // Adds the grab only when the table is empty, so the seed never appears twice in one
        // store.
        if (server.getStore().table("grabs").isEmpty())
            server.getStore().table("grabs").add(JSON.parseObject("{'id':1,'ad_id':1,'user_id':3,'price':'1.00','createtime':'2024-05-06 09:00:00'}"));
    }

    @Test
    public void senderSeesItsPacketsAndWhoTookThem() {
        MainActivity main = openMe("token-owner");
        click(main, R.id.tv_my_send_red_package);
        MySendRedPackageActivity sent = follow(main, MySendRedPackageActivity.class);
        View packet = row(sent.getWindow().getDecorView(), R.id.recycler_view, "10/1.00");
        assertTrue(texts(packet).contains("张老板"));
        tap(packet);
        Intent detail = shadowOf(sent).getNextStartedActivity();
        assertEquals(RedPackageDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The sender's list passes flag 1; only the extra is checked, and the detail screen is not
        // opened.
        assertEquals(1, detail.getIntExtra("flag", 0));

        // Opened directly with packet id 1, the ad_id of the seeded grab.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LingQuRenActivity.class).putExtra("id", "1");
        LingQuRenActivity takers = open(LingQuRenActivity.class, intent);
        View taker = row(takers.getWindow().getDecorView(), R.id.recycler_view, "李小花");
        tap(taker.findViewById(R.id.tv_go_focus));
        waitFor("the follow", () -> texts(row(takers.getWindow().getDecorView(), R.id.recycler_view, "李小花")).contains("已关注"));
        // The follow from the takers list writes the only likes row so far.
        assertEquals(1, server.getStore().table("likes").size());

        // Unfollowing 陈店主 in her follows, with the takers still open, leaves her followed.
        tap(row(takers.getWindow().getDecorView(), R.id.recycler_view, "李小花"));
        // Seeds 3>5 and 2>5 just before her follows open; the centre intent comes from the tap on
        // her row.
        server.getStore().table("likes").add(JSON.parseObject("{'user_id':3,'to_id':5,'typedata':3}"));
        server.getStore().table("likes").add(JSON.parseObject("{'user_id':2,'to_id':5,'typedata':3}"));
        View herFollows = MyFocusTest.tapInFollowsOf(shadowOf(takers).getNextStartedActivity(), "陈店主");
        waitFor("the unfollow", () -> texts(row(herFollows, R.id.recycler_view, "陈店主")).contains("关注"));
        // The tap removes the signed-in owner's own 2>5, leaving 2>3 from the takers list and
        // alice's 3>5.
        assertEquals("[2>3, 3>5]", MyFocusTest.likes());
    }

    @Test
    public void takerSeesThePacketsItTook() {
        MainActivity main = openMe("token-alice");
        click(main, R.id.tv_my_get__red_package);
        MyGetRedPackageActivity got = follow(main, MyGetRedPackageActivity.class);
        // The row for 老张小馆 must show the seeded 1.00 taken, written as +1.00.
        assertTrue(texts(row(got.getWindow().getDecorView(), R.id.recycler_view, "老张小馆")).contains("+1.00"));
    }
}
