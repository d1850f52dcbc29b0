/*
 * Drives the job-posting manager screen end to end against the test server's store. It seeds an
 * applicant's résumé and an application for recruit 1, then opens the main screen with the
 * "token-owner" token. It closes the 餐厅服务员 posting and checks that the stored row turns "hidden".
 * It then follows that posting's résumé link to the received list and on to one résumé's detail.
 * The two text assertions pin how the résumé fields are rendered: category, experience and
 * education in the list, and gender, birth month, category and experience in the detail.
 * aliceApplied is public and static, so other tests can seed the same applicant.
 */
package com.sj.shijie.ui.personal.zhiweimanager;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.sj.shijie.AppTest;
import com.sj.shijie.R;
import com.sj.shijie.ui.livecircle.zhaopin.seejianli.SeeJianLiActivity;
import com.sj.shijie.ui.personal.mystoredetail.MyStoreDetailTest;
import com.sj.shijie.ui.personal.receivejianli.ReceiveJianLiActivity;

import org.junit.Test;

public class ZhiWeiManagerTest extends AppTest {

    /** 李小花's résumé and her application for job 1 (张老板's 餐厅服务员). */
    public static void aliceApplied() {
        // job_type "1" with job_second_type "11" is what the list later expects to read as 餐饮-服务员,
        // and gender "2" is what the detail expects to read as 女; work "[]" is an empty JSON array
        // of past jobs.
        server.getStore().table("resumes").add(JSON.parseObject("{\"id\":7001,\"user_id\":3,\"re_name\":\"李小花\",\"phone\":\"13800000003\","
                + "\"work\":\"[]\",\"gender\":\"2\",\"birth_ymd\":\"2000-01\",\"job_years\":\"1年\",\"educational\":\"大专\",\"job_type\":\"1\",\"job_second_type\":\"11\"}"));
        // Ties user 3's application to recruit 1, which the end of the test expects to find under
        // the 餐厅服务员 posting.
        server.getStore().table("applies").add(JSON.parseObject("{\"id\":7002,\"recruit_id\":1,\"user_id\":3,\"createtime\":\"2024-06-02 10:00:00\"}"));
    }

    @Test
    public void closeAPostingAndSeeTheRésumésItReceived() {
        // Seeding comes first so that the lists fetched when the screens open already contain
        // these rows.
        aliceApplied();
        openMain("token-owner");
        ZhiWeiManagerActivity jobs = open(ZhiWeiManagerActivity.class);
        RecyclerView list = jobs.findViewById(R.id.recycler_view);
        // tv_start starts the close; the test expects a confirmation dialog, which idle lets
        // appear and confirmDialog accepts.
        MyStoreDetailTest.waitRow(list, "餐厅服务员").findViewById(R.id.tv_start).performClick();
        idle();
        confirmDialog();
        // The row is matched by its new label, 开启招聘, because the store update and the list refresh
        // land later than the click.
        waitFor("the closing", () -> MyStoreDetailTest.row(list, "开启招聘") != null);
        // get(0) assumes that the closed posting is the first row of the jobs table.
        assertEquals("hidden", server.getStore().table("jobs").get(0).getString("status"));

        MyStoreDetailTest.row(list, "餐厅服务员").findViewById(R.id.tv_see_jinali).performClick();
        ReceiveJianLiActivity received = follow(jobs, ReceiveJianLiActivity.class);
        View row = MyStoreDetailTest.waitRow(received.findViewById(R.id.recycler_view), "李小花");
        // "1年" plus "工作经验" and "大专" are joined with "|" after the category name.
        assertEquals("餐饮-服务员|1年工作经验|大专", ((TextView) row.findViewById(R.id.tv_info)).getText().toString());
        row.performClick();
        SeeJianLiActivity see = follow(received, SeeJianLiActivity.class);
        waitFor("the résumé", () -> ((TextView) see.findViewById(R.id.tv_info)).getText().toString().equals("女 · 2000-01 · 餐饮-服务员 · 1年经验"));
    }
}
