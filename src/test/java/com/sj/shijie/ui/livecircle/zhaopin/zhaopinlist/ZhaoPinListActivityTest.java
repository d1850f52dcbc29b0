package com.sj.shijie.ui.livecircle.zhaopin.zhaopinlist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONObject;
import com.ittianyu.bottomnavigationviewex.BottomNavigationViewEx;
import com.sj.shijie.AppTest;
import com.sj.shijie.R;
import com.sj.shijie.ui.livecircle.zhaopin.detail.ZhaoPinDetailActivity;
import com.sj.shijie.ui.livecircle.zhaopin.seejianli.SeeJianLiActivity;
import com.sj.shijie.ui.main.MainActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class ZhaoPinListActivityTest extends AppTest {

    @Test
    public void jobOpensAndApplyingNeedsAResumeWhichIsThenShown() {
        MainActivity main = openMain("token-alice");
        ((BottomNavigationViewEx) main.findViewById(R.id.bnve)).setSelectedItemId(R.id.i_live_circle);
        idle();
        click(main, R.id.tv_bs_come);
        ZhaoPinListActivity list = follow(main, ZhaoPinListActivity.class);
        ViewPager pages = list.findViewById(R.id.viewpager);
        View page = ((FragmentPagerAdapter) pages.getAdapter()).getItem(pages.getCurrentItem()).getView();
        clickRow(page, R.id.recycler_view, "餐厅服务员");
        ZhaoPinDetailActivity detail = follow(list, ZhaoPinDetailActivity.class);
        assertTrue(texts(detail.getWindow().getDecorView()).contains("5000/月"));
        TextView apply = detail.findViewById(R.id.tv_apply);
        apply.performClick();
        confirmDialog();
        waitFor("the refusal", () -> "请先完善简历".equals(toast()));
        assertTrue(apply.isEnabled());

        JSONObject cv = new JSONObject();
        cv.put("user_id", 3);
        cv.put("re_name", "李小花");
        cv.put("skills", "收银、点餐");
        server.getStore().table("resumes").add(cv);
        apply.performClick();
        confirmDialog();
        waitFor("the application", () -> "申请成功".equals(toast()));
        assertFalse(apply.isEnabled());
        assertEquals(1, server.getStore().table("applies").size());

        // The poster opens it from the received résumés, which hand the applicant's id.
        SeeJianLiActivity see = open(SeeJianLiActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SeeJianLiActivity.class).putExtra("userId", "3"));
        waitFor("the resume", () -> texts(see.getWindow().getDecorView()).contains("收银、点餐"));
        assertEquals("李小花", ((TextView) see.findViewById(R.id.tv_name)).getText().toString());
    }
}
