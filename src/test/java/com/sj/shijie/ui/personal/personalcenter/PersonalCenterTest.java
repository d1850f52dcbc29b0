/*
 * Opens another user's personal centre as a signed-in user and checks that the header name, a post
 * and a fan count of zero load. It then checks that the follow button toggles its own text and the
 * fan count, while adding one row to the server's likes table and then removing it.
 */
package com.sj.shijie.ui.personal.personalcenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.sj.shijie.AppTest;
import com.sj.shijie.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class PersonalCenterTest extends AppTest {

    /**
     * Reads the text of the view with this id, which must be a TextView, or the cast throws.
     */
    private static String text(PersonalCenterActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void showsAUsersPostsAndCountsAndFollowsAndUnfollows() {
        openMain("token-alice");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PersonalCenterActivity.class);
        intent.putExtra("userId", "2");
        PersonalCenterActivity center = open(PersonalCenterActivity.class, intent);
        // Waits for both the header name and a post inside the pager, so the counts asserted next
        // are the loaded ones and not the layout's placeholders.
        waitFor("the centre", () -> "张老板".equals(text(center, R.id.tv_store_name))
                && texts(center.findViewById(R.id.viewpager)).contains("小馆新菜上线，欢迎来尝！"));
        assertEquals("粉丝0", text(center, R.id.tv_get_fans));
        assertEquals("关注", text(center, R.id.tv_focus2));

        click(center, R.id.tv_focus2);
        waitFor("the follow", () -> "已关注".equals(text(center, R.id.tv_focus2)));
        assertEquals("粉丝1", text(center, R.id.tv_get_fans));
        // A follow is stored as exactly one likes row, and the unfollow below removes it again,
        // leaving the table empty.
        assertEquals(1, server.getStore().table("likes").size());

        click(center, R.id.tv_focus2);
        waitFor("the unfollow", () -> "关注".equals(text(center, R.id.tv_focus2)));
        assertEquals("粉丝0", text(center, R.id.tv_get_fans));
        assertTrue(server.getStore().table("likes").isEmpty());
    }
}
