package com.sj.shijie.ui.personal.editstoremsg;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.sj.shijie.AppTest;

import org.junit.Test;

public class EditStoreMsgTest extends AppTest {

    /** The first commit's screen has no layout and no content yet: it opens empty and closes on back. */
    @Test
    public void opensWhenAndroidStartsItAndClosesOnBack() {
        signInAs("token-owner");
        EditStoreMsgActivity screen = open(EditStoreMsgActivity.class);
        assertFalse(screen.isFinishing());
        screen.onBackPressed();
        idle();
        assertTrue(screen.isFinishing());
    }
}
