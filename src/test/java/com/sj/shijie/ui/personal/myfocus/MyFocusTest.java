/*
 * Checks the lists of people a user follows, people who follow them, followed stores and collected
 * posts, all seeded straight into the server's likes and storeFollows tables. It also checks a
 * follow made from another user's list. Rows in likes carry a typedata; likes() counts only
 * typedata 3 as a person follow. tapInFollowsOf and likes are also used by MySendRedPackageTest.
 */
package com.sj.shijie.ui.personal.myfocus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sj.shijie.R;
import com.sj.shijie.ui.main.MainActivity;
import com.sj.shijie.ui.personal.PersonalTest;
import com.sj.shijie.ui.personal.mycollect.MyCollectActivity;
import com.sj.shijie.ui.personal.myfocusstore.MyFocusStoreActivity;
import com.sj.shijie.ui.personal.personalcenter.PersonalCenterActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** The people, stores and posts a user keeps: MyFocusActivity, MyFocusStoreActivity, MyCollectActivity. */
public class MyFocusTest extends PersonalTest {

    @Test
    public void showsFollowsFansFollowedStoresAndCollectedPostsAndFollowsFromAnotherUsersList() {
        // This list is the server's live table, so the waits below watch its size change as the
        // screens call the server.
        List<JSONObject> likes = server.getStore().table("likes");
        // User 3, the signed-in alice, follows user 2; user 5 follows her; and she holds one
        // typedata 2 row. The storeFollows row gives her one followed store.
        likes.add(JSON.parseObject("{'user_id':3,'to_id':2,'typedata':3}"));
        likes.add(JSON.parseObject("{'user_id':5,'to_id':3,'typedata':3}"));
        likes.add(JSON.parseObject("{'user_id':3,'to_id':1,'typedata':2}"));
        server.getStore().table("storeFollows").add(JSON.parseObject("{'user_id':3,'apply_id':2}"));
        MainActivity main = openMe("token-alice");

        click(main, R.id.tv_my_focus);
        MyFocusActivity focus = follow(main, MyFocusActivity.class);
        View root = focus.getWindow().getDecorView();
        assertTrue(texts(row(root, R.id.recycler_view, "张老板")).contains("已关注"));
        ((androidx.viewpager.widget.ViewPager) focus.findViewById(R.id.viewpager)).setCurrentItem(1);
        idle();
        View fans = focus.getSupportFragmentManager().getFragments().get(1).getView();
        View fan = row(fans, R.id.recycler_view, "陈店主");
        assertTrue(texts(fan).contains("关注"));
        tap(fan.findViewById(R.id.tv_go_focus));
        // Following 陈店主 back adds one row, so likes grows from 3 to 4.
        waitFor("the follow back", () -> likes.size() == 4);
        waitFor("the fans", () -> texts(row(fans, R.id.recycler_view, "陈店主")).contains("已关注"));

        click(main, R.id.tv_my_focus_store);
        MyFocusStoreActivity stores = follow(main, MyFocusStoreActivity.class);
        row(stores.getWindow().getDecorView(), R.id.recycler_view, "便民超市");

        click(main, R.id.tv_my_collect);
        MyCollectActivity collect = follow(main, MyCollectActivity.class);
        View post = row(collect.getWindow().getDecorView(), R.id.recycler_view, "南山周末好去处");
        tap(post.findViewById(R.id.tv_zx_collect));
        // Uncollecting removes one row, taking likes from 4 back to 3, and then the collect list
        // has to empty.
        waitFor("the uncollect", () -> likes.size() == 3);
        waitFor("the list", () -> ((androidx.recyclerview.widget.RecyclerView) collect.findViewById(R.id.recycler_view)).getChildCount() == 0);

        // 王店员's follows: following 赵新人 there leaves 王店员 himself as he was.
        likes.add(JSON.parseObject("{'user_id':4,'to_id':6,'typedata':3}"));
        // The intent carries only userId 4, and tapInFollowsOf sets its class, so the centre shown
        // is that user's.
        View hisFollows = tapInFollowsOf(new android.content.Intent().putExtra("userId", "4"), "赵新人");
        waitFor("the follow", () -> texts(row(hisFollows, R.id.recycler_view, "赵新人")).contains("已关注"));
        // Sorted as strings, the list reads: alice follows 2, 5 (the follow back) and 6; user 4
        // still follows 6; and 5 follows alice.
        assertEquals("[3>2, 3>5, 3>6, 4>6, 5>3]", likes());
    }

    /** Opens someone's centre, their follows from it, and taps the follow button of the named row there. */
    public static View tapInFollowsOf(android.content.Intent centre, String name) {
        // setClass turns the caller's intent into one for PersonalCenterActivity, so callers can
        // pass just the extras or an intent another screen started.
        PersonalCenterActivity center = open(PersonalCenterActivity.class, centre.setClass(RuntimeEnvironment.getApplication(), PersonalCenterActivity.class));
        // Waiting until the name field has text means the centre's data has arrived before its
        // follows button is clicked.
        waitFor("the centre", () -> ((android.widget.TextView) center.findViewById(R.id.tv_store_name)).length() > 0);
        click(center, R.id.tv_get_focus);
        View follows = follow(center, MyFocusActivity.class).getWindow().getDecorView();
        tap(row(follows, R.id.recycler_view, name).findViewById(R.id.tv_go_focus));
        return follows;
    }

    /** The people follows on the server, as follower>followed. */
    public static String likes() {
        // Each typedata 3 row becomes user_id>to_id, and sorting makes the string independent of
        // insert order, so tests can compare against one fixed value.
        return server.getStore().table("likes").stream().filter(l -> l.getIntValue("typedata") == 3)
                .map(l -> l.get("user_id") + ">" + l.get("to_id")).sorted().collect(java.util.stream.Collectors.toList()).toString();
    }
}
