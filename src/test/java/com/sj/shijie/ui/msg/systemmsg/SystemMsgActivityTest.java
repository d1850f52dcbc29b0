/*
 * Checks the system message screen reached from the messages tab. It expects one message showing
 * its unread dot, which is gone after a pull-to-refresh reload. Tapping the row opens a detail
 * screen with the title, time and body.
 */
package com.sj.shijie.ui.msg.systemmsg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sj.shijie.AppTest;
import com.sj.shijie.R;
import com.sj.shijie.ui.main.MainActivity;
import com.sj.shijie.ui.msg.MsgFragment;
import com.sj.shijie.ui.msg.MsgFragmentTest;
import com.sj.shijie.ui.msg.systemmsg.systemmsgdetail.SystemMsgDetailActivity;

import org.junit.Test;

import java.util.Arrays;

public class SystemMsgActivityTest extends AppTest {

    @Test
    public void systemMessagesListedReadAndShownInDetail() {
        MainActivity main = openMain("token-alice");
        MsgFragment msgs = MsgFragmentTest.openMessages(main);
        msgs.getView().findViewById(R.id.tv_sys_msg).performClick();
        idle();
        SystemMsgActivity sys = follow(main, SystemMsgActivity.class);
        RecyclerView list = sys.findViewById(R.id.recycler_view);
        waitFor("the messages", () -> list.getChildCount() == 1);
        assertTrue(texts(list).containsAll(Arrays.asList("欢迎使用", "在地图上抢红包，在生活圈逛附近好店。")));
        // The dot is visible on the first load, before any refresh.
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.img_point).getVisibility());
        ((SmartRefreshLayout) sys.findViewById(R.id.smartRefreshLayout)).autoRefresh();
        waitFor("the message read", () -> list.getChildCount() == 1 && list.getChildAt(0).findViewById(R.id.img_point).getVisibility() == View.GONE);

        // Opens the row whose texts include the title, which must start SystemMsgDetailActivity.
        clickRow(sys.getWindow().getDecorView(), R.id.recycler_view, "欢迎使用");
        SystemMsgDetailActivity detail = follow(sys, SystemMsgDetailActivity.class);
        assertTrue(texts(detail.getWindow().getDecorView()).containsAll(Arrays.asList("消息详情", "欢迎使用", "2024-05-01 08:00:00", "在地图上抢红包，在生活圈逛附近好店。")));
    }
}
