/*
 * Submits feedback from the personal tab. An empty submit is refused with a toast; a filled one
 * closes the screen and writes a feedback row with the content and user_id "3" for alice's token.
 */
package com.sj.shijie.ui.personal.feedback;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import com.sj.shijie.R;
import com.sj.shijie.ui.main.MainActivity;
import com.sj.shijie.ui.personal.PersonalTest;

import org.junit.Test;

public class FeedBackTest extends PersonalTest {

    @Test
    public void sendsFeedbackAndRefusesAnEmptyOne() {
        MainActivity main = openMe("token-alice");
        click(main, R.id.tv_feedback);
        FeedBackActivity feedback = follow(main, FeedBackActivity.class);
        // Nothing is typed yet, so this submit gets the empty-content toast.
        click(feedback, R.id.tv_submit);
        assertEquals("请输入反馈内容", toast());
        ((EditText) feedback.findViewById(R.id.et_content)).setText("地图上的红包希望能按距离排序");
        click(feedback, R.id.tv_submit);
        waitFor("the feedback", feedback::isFinishing);
        assertEquals("提交成功，感谢您的反馈", toast());
        assertEquals("地图上的红包希望能按距离排序", server.getStore().table("feedback").get(0).getString("content"));
        assertEquals("3", server.getStore().table("feedback").get(0).getString("user_id"));
    }
}
