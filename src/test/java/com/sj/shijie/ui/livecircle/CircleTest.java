package com.sj.shijie.ui.livecircle;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.ittianyu.bottomnavigationviewex.BottomNavigationViewEx;
import com.sj.shijie.AppTest;
import com.sj.shijie.R;
import com.sj.shijie.ui.main.MainActivity;


/** Base of the circle's tests: opens the circle tab and clicks list rows. */
public abstract class CircleTest extends AppTest {

    public static MainActivity openCircle(String token) {
        MainActivity main = openMain(token);
        ((BottomNavigationViewEx) main.findViewById(R.id.bnve)).setSelectedItemId(R.id.i_live_circle);
        idle();
        return main;
    }

    /** Lays the list out, clicks its row and returns what that started. */
    public static Intent clickRow(Activity a, RecyclerView list, int position) {
        list.measure(0, 0);
        list.layout(0, 0, 1000, 3000);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
        return shadowOf(a).getNextStartedActivity();
    }

    /** Pulls the list up past its end (refresh false) or down from its top (refresh true), as a user would. */
    public static void pull(Activity a, boolean refresh) {
        pull(a.getWindow().getDecorView(), refresh);
    }

    public static void pull(android.view.View root, boolean refresh) {
        com.scwang.smart.refresh.layout.SmartRefreshLayout srl = root.findViewById(R.id.smartRefreshLayout);
        try {
            java.lang.reflect.Field f = srl.getClass().getDeclaredField(refresh ? "mRefreshListener" : "mLoadMoreListener");
            f.setAccessible(true);
            if (refresh) ((com.scwang.smart.refresh.layout.listener.OnRefreshListener) f.get(srl)).onRefresh(srl);
            else ((com.scwang.smart.refresh.layout.listener.OnLoadMoreListener) f.get(srl)).onLoadMore(srl);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        idle();
    }

    /** Adds n copies of a seeded goods (index in data.json's goods), each with new ids. */
    public static void copyGoods(int index, int n) {
        for (int i = 0; i < n; i++) {
            com.alibaba.fastjson.JSONObject g = com.alibaba.fastjson.JSON.parseObject(server.getStore().table("goods").get(index).toJSONString());
            g.put("id", 500 + i * 10 + index);
            for (Object k : g.getJSONArray("kind")) ((com.alibaba.fastjson.JSONObject) k).put("id", 5000 + i * 10 + index);
            server.getStore().table("goods").add(g);
        }
    }

    /** Closes the screen as Android does after it finished, and checks that its sale countdown no longer ticks. */
    public static void assertCountdownStopsWith(Activity a) {
        android.widget.TextView second = a.findViewById(R.id.tv_second);
        a.finish();
        org.robolectric.util.ReflectionHelpers.callInstanceMethod(Activity.class, a, "performDestroy");
        String left = second.getText().toString();
        idleFor(2000);
        org.junit.Assert.assertEquals("the countdown after the screen closed", left, second.getText().toString());
    }
}
