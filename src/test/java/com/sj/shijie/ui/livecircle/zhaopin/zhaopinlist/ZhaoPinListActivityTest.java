/*
 * Tests the job listings, reached through the live-circle tab of the main screen. One test seeds a
 * part-time job, then filters and searches the list. It opens a job, is refused until a résumé
 * exists, then applies and views that résumé. The other walks the job posting form through each
 * required-field message until the job is published and shown in the list.
 */
package com.sj.shijie.ui.livecircle.zhaopin.zhaopinlist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.ViewGroup;
import android.widget.TextView;

import android.widget.EditText;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ittianyu.bottomnavigationviewex.BottomNavigationViewEx;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sj.shijie.AppTest;
import com.sj.shijie.R;
import com.sj.shijie.ui.livecircle.zhaopin.ZhaoPinActivity;
import com.sj.shijie.ui.livecircle.zhaopin.detail.ZhaoPinDetailActivity;
import com.sj.shijie.ui.livecircle.zhaopin.seejianli.SeeJianLiActivity;
import com.sj.shijie.ui.main.MainActivity;
import com.sj.shijie.ui.maplive.selectaddressdetail.SelectAddressDetailActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class ZhaoPinListActivityTest extends AppTest {

    /** Chooses an entry of the list's 不限/全职/兼职 filter, then pulls the page to refresh. */
    private static void filter(ZhaoPinListActivity list, View page, int position) {
        // Opens the filter menu; its content view is then found as the application's latest popup
        // window.
        click(list, R.id.fr_filter);
        View menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((ViewGroup) menu).getChildAt(position).performClick();
        ((SmartRefreshLayout) page.findViewById(R.id.smartRefreshLayout)).autoRefresh();
        // Lets the refresh and its request run before the caller starts polling the list.
        idle();
    }

    @Test
    public void jobOpensAndApplyingNeedsAResumeWhichIsThenShown() {
        // Adds a second job with job_status 2, which the full-time filter hides and the part-time
        // filter shows, beside the job already listed.
        server.getStore().table("jobs").add(JSON.parseObject("{\"id\":9001,\"user_id\":5,\"city\":\"深圳市-南山区\",\"address\":\"南山区-后海大道2号\","
                + "\"job_name\":\"夜班保安\",\"job_status\":2,\"status\":\"normal\",\"createtime\":\"2024-05-10 09:00:00\"}"));
        MainActivity main = openMain("token-alice");
        ((BottomNavigationViewEx) main.findViewById(R.id.bnve)).setSelectedItemId(R.id.i_live_circle);
        idle();
        assertEquals("招聘", texts(main.findViewById(R.id.tv_bs_come)).get(0));
        click(main, R.id.tv_bs_come);
        ZhaoPinListActivity list = follow(main, ZhaoPinListActivity.class);
        ViewPager pages = list.findViewById(R.id.viewpager);
        // The list lives in the fragment of the pager's current page, so its view is fetched
        // through the adapter.
        View page = ((FragmentPagerAdapter) pages.getAdapter()).getItem(pages.getCurrentItem()).getView();
        View jobs = page.findViewById(R.id.recycler_view);
        waitFor("both jobs", () -> texts(jobs).containsAll(java.util.Arrays.asList("餐厅服务员", "夜班保安")));
        // Positions 1 and 2 are the full-time and part-time entries; position 0 clears the filter
        // before the search.
        filter(list, page, 1);
        waitFor("the full-time jobs", () -> texts(jobs).contains("餐厅服务员") && !texts(jobs).contains("夜班保安"));
        filter(list, page, 2);
        waitFor("the part-time jobs", () -> texts(jobs).contains("夜班保安") && !texts(jobs).contains("餐厅服务员"));
        filter(list, page, 0);
        EditText search = list.findViewById(R.id.et_search);
        search.setText("保安");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor("the found job", () -> texts(jobs).contains("夜班保安") && !texts(jobs).contains("餐厅服务员"));
        // An empty search restores the unfiltered list.
        search.setText("");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor("both jobs again", () -> texts(jobs).contains("餐厅服务员"));
        clickRow(page, R.id.recycler_view, "餐厅服务员");
        ZhaoPinDetailActivity detail = follow(list, ZhaoPinDetailActivity.class);
        assertTrue(texts(detail.getWindow().getDecorView()).contains("5000/月"));
        TextView apply = detail.findViewById(R.id.tv_apply);
        apply.performClick();
        confirmDialog();
        // The first apply is refused since no résumé row exists yet, and the button stays enabled
        // for a retry.
        waitFor("the refusal", () -> "请先完善简历".equals(toast()));
        assertTrue(apply.isEnabled());

        JSONObject cv = new JSONObject();
        // The résumé is keyed to user 3, the account the second apply is then accepted for.
        cv.put("user_id", 3);
        cv.put("re_name", "李小花");
        cv.put("skills", "收银、点餐");
        server.getStore().table("resumes").add(cv);
        apply.performClick();
        confirmDialog();
        waitFor("the application", () -> "申请成功".equals(toast()));
        // A successful apply disables the button and stores exactly one apply row.
        assertFalse(apply.isEnabled());
        assertEquals(1, server.getStore().table("applies").size());

        // The poster opens it from the received résumés, which hand the applicant's id.
        SeeJianLiActivity see = open(SeeJianLiActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SeeJianLiActivity.class).putExtra("userId", "3"));
        // The résumé is read back by that applicant id, showing its skills and name.
        waitFor("the resume", () -> texts(see.getWindow().getDecorView()).contains("收银、点餐"));
        assertEquals("李小花", ((TextView) see.findViewById(R.id.tv_name)).getText().toString());
    }

    @Test
    public void publishedJobAsksForEmptyFieldsThenShowsInTheList() {
        MainActivity main = openMain("token-owner");
        ((BottomNavigationViewEx) main.findViewById(R.id.bnve)).setSelectedItemId(R.id.i_live_circle);
        idle();
        click(main, R.id.tv_bs_come);
        ZhaoPinListActivity list = follow(main, ZhaoPinListActivity.class);
        click(list, R.id.img_send_zw);
        ZhaoPinActivity form = follow(list, ZhaoPinActivity.class);
        // Releasing an empty form names the first missing field, the job name; once that is
        // filled, the job type is asked for next.
        click(form, R.id.tv_release);
        assertEquals("请输入职位名称", toast());
        ((EditText) form.findViewById(R.id.et_input_zw_name)).setText("后厨帮工");
        click(form, R.id.tv_release);
        assertEquals("请选择岗位类型", toast());
        // The pickers need their choice lists loaded before they are opened.
        waitForLoading("the job types");
        // Each picker opens a dialog, and confirming it without changing the selection sets that
        // field.
        for (int id : new int[]{R.id.tv_select_gw, R.id.tv_select_qz_or_jz, R.id.tv_select_dw, R.id.tv_select_nx, R.id.tv_select_xl}) {
            click(form, id);
            confirmDialog();
        }
        ((EditText) form.findViewById(R.id.et_input_zp_number)).setText("2");
        ((EditText) form.findViewById(R.id.et_select_xz)).setText("6000");
        click(form, R.id.tv_release);
        // With the pickers, count and salary set, welfare is the next required field; the first
        // welfare item is chosen by clicking its name.
        assertEquals("请选择福利待遇", toast());
        ((RecyclerView) form.findViewById(R.id.recycler_view_fl)).getChildAt(0).findViewById(R.id.tv_name).performClick();
        ((EditText) form.findViewById(R.id.et_input_wc)).setText("备菜、洗碗");
        ((EditText) form.findViewById(R.id.et_input_lx_name)).setText("张老板");
        ((EditText) form.findViewById(R.id.et_input_lx_p)).setText("13800000002");
        click(form, R.id.tv_select_address);
        SelectAddressDetailActivity place = follow(form, SelectAddressDetailActivity.class);
        ((EditText) place.findViewById(R.id.et_address)).setText("科技园");
        // Confirming the address returns to the form, where the detail line is typed next.
        click(place, R.id.tv_confirm);
        ((EditText) form.findViewById(R.id.et_address_detail)).setText("2号");
        click(form, R.id.tv_release);
        confirmDialog();
        waitFor("the posting", form::isFinishing);
        assertEquals("职位发布成功", toast());

        ViewPager pages = list.findViewById(R.id.viewpager);
        backTo(list);
        // After returning to the list, the new job is looked for on the pager's current page.
        View page = ((FragmentPagerAdapter) pages.getAdapter()).getItem(pages.getCurrentItem()).getView();
        waitFor("the new job", () -> texts(page.findViewById(R.id.recycler_view)).contains("后厨帮工"));
    }
}
