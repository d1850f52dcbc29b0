/*
 * Fills in a resume on MyJianLiActivity, choosing each picker's value by confirming its dialog. It
 * adds two work rows, saves, and checks the server's resumes table. Then it reopens the screen,
 * checks that it loads the saved resume, and saves again. The job-type click is retried until a
 * new dialog appears, which covers job types arriving after the screen opens.
 */
package com.sj.shijie.ui.personal.myjianli;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.sj.shijie.AppTest;
import com.sj.shijie.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class MyJianLiTest extends AppTest {

    /**
     * Opens the picker for id and confirms it, so each saved value is whatever the dialog offers
     * first, such as 男 for sex.
     */
    private static void pick(MyJianLiActivity cv, int id) {
        click(cv, id);
        confirmDialog();
    }

    private static void type(MyJianLiActivity cv, int id, String text) {
        ((EditText) cv.findViewById(id)).setText(text);
    }

    /** The start date of a work experience row, laid out as on screen. */
    private static TextView workStart(MyJianLiActivity cv, int row) {
        // Laid out with fixed bounds so the holder at row is bound and can be found.
        RecyclerView rows = cv.findViewById(R.id.recycler_view_work_exp);
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 3000);
        return rows.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.tv_select_start);
    }

    @Test
    public void writeTheResumeThenSeeItAgain() {
        openMain("token-alice");
        MyJianLiActivity cv = open(MyJianLiActivity.class);
        // The dialog present before any click is kept, so the wait can tell a newly opened one
        // apart. If no new dialog opens, the loop clicks again.
        Dialog before = ShadowAlertDialog.getLatestAlertDialog();
        waitFor("the job types", () -> {
            click(cv, R.id.tv_select_gw);
            return ShadowAlertDialog.getLatestAlertDialog() != before;
        });
        confirmDialog();
        assertEquals("餐饮-服务员", ((TextView) cv.findViewById(R.id.tv_select_gw)).getText().toString());
        click(cv, R.id.tv_save);
        assertEquals("请输入真实姓名", toast());

        click(cv, R.id.img_head);
        pickImages(1);
        waitForLoading("the photo");
        type(cv, R.id.et_name, "李小花");
        pick(cv, R.id.tv_select_sex);
        pick(cv, R.id.tv_select_born);
        pick(cv, R.id.tv_select_exp);
        pick(cv, R.id.tv_select_xl);
        type(cv, R.id.et_p, "13800000003");
        type(cv, R.id.et_school, "深圳大学");
        type(cv, R.id.et_zy, "酒店管理");
        type(cv, R.id.et_skill, "收银");
        type(cv, R.id.et_self_appraise, "勤快");
        click(cv, R.id.fr_add);
        click(cv, R.id.fr_add);
        // fr_add was clicked twice, so two work rows exist. Each start date is picked, then must
        // read as four digits, a dash and two digits.
        for (int row = 0; row < 2; row++) {
            workStart(cv, row).performClick();
            confirmDialog();
        }
        for (int row = 0; row < 2; row++) {
            String start = workStart(cv, row).getText().toString();
            assertTrue(row + ": " + start, start.matches("\\d{4}-\\d{2}"));
        }
        click(cv, R.id.tv_save);
        // Save asks for confirmation before writing.
        confirmDialog();
        waitFor("the save", cv::isFinishing);
        assertEquals("保存成功", toast());
        JSONObject saved = server.getStore().table("resumes").get(0);
        // The job type shown as 餐饮-服务员 is saved by its second-level id.
        assertEquals("11", saved.getString("job_second_type"));
        // The photo is uploaded first, and the resume keeps the server path under /uploads/.
        assertTrue(saved.getString("avatar").startsWith("/uploads/"));

        // A fresh screen has to load the saved resume from the server, so the wait is on the name
        // field filling.
        MyJianLiActivity again = open(MyJianLiActivity.class);
        waitFor("the saved resume", () -> "李小花".equals(((EditText) again.findViewById(R.id.et_name)).getText().toString()));
        assertEquals("男", ((TextView) again.findViewById(R.id.tv_select_sex)).getText().toString());
        assertEquals("深圳大学", ((EditText) again.findViewById(R.id.et_school)).getText().toString());
        assertEquals("餐饮-服务员", ((TextView) again.findViewById(R.id.tv_select_gw)).getText().toString());
        click(again, R.id.tv_save);
        confirmDialog();
        waitFor("the second save", again::isFinishing);
        assertEquals("保存成功", toast());
    }
}
