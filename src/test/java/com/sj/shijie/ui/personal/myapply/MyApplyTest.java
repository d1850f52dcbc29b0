/*
 * Seeds a job application by alice through ZhiWeiManagerTest, then checks that her applied-jobs
 * list shows the job and that tapping it starts the job detail screen.
 */
package com.sj.shijie.ui.personal.myapply;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.sj.shijie.AppTest;
import com.sj.shijie.R;
import com.sj.shijie.ui.livecircle.zhaopin.detail.ZhaoPinDetailActivity;
import com.sj.shijie.ui.personal.mystoredetail.MyStoreDetailTest;
import com.sj.shijie.ui.personal.zhiweimanager.ZhiWeiManagerTest;

import org.junit.Test;

public class MyApplyTest extends AppTest {

    @Test
    public void theJobsIAppliedForOpenTheirDetail() {
        ZhiWeiManagerTest.aliceApplied();
        openMain("token-alice");
        MyApplyActivity applied = open(MyApplyActivity.class);
        MyStoreDetailTest.waitRow(applied.findViewById(R.id.recycler_view), "餐厅服务员").performClick();
        // Only the started intent's target is checked; the detail screen itself is not opened.
        Intent next = shadowOf(applied).getNextStartedActivity();
        assertEquals(ZhaoPinDetailActivity.class.getName(), next.getComponent().getClassName());
    }
}
