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

import org.junit.Test;

import java.util.List;

/** The people, stores and posts a user keeps: MyFocusActivity, MyFocusStoreActivity, MyCollectActivity. */
public class MyFocusTest extends PersonalTest {

    @Test
    public void showsFollowsFansFollowedStoresAndCollectedPosts() {
        List<JSONObject> likes = server.getStore().table("likes");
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
        waitFor("the follow back", () -> likes.size() == 4);
        waitFor("the fans", () -> texts(row(fans, R.id.recycler_view, "陈店主")).contains("已关注"));

        click(main, R.id.tv_my_focus_store);
        MyFocusStoreActivity stores = follow(main, MyFocusStoreActivity.class);
        row(stores.getWindow().getDecorView(), R.id.recycler_view, "便民超市");

        click(main, R.id.tv_my_collect);
        MyCollectActivity collect = follow(main, MyCollectActivity.class);
        View post = row(collect.getWindow().getDecorView(), R.id.recycler_view, "南山周末好去处");
        tap(post.findViewById(R.id.tv_zx_collect));
        waitFor("the uncollect", () -> likes.size() == 3);
        waitFor("the list", () -> ((androidx.recyclerview.widget.RecyclerView) collect.findViewById(R.id.recycler_view)).getChildCount() == 0);
    }
}
