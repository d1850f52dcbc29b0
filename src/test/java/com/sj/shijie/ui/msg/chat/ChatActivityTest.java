/*
 * Tests a chat between two users in both directions. openChat signs in, starts the chat service,
 * opens the messages tab, waits for the named conversation and for every stored message to be
 * marked pushed, then opens the top conversation. rows turns the chat list into "kind text"
 * strings, scrolling to each position so its holder exists. The test sends text, an image and a
 * voice note, receives a reply, then opens the other user's side and expects the same history with
 * sent and got swapped.
 */
package com.sj.shijie.ui.msg.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.library.chat.widget.RecordButton;
import com.sj.shijie.AppTest;
import com.sj.shijie.R;
import com.sj.shijie.ui.information.publishdynamic.PublishDynamicActivityTest;
import com.sj.shijie.ui.main.MainActivity;
import com.sj.shijie.ui.msg.MsgFragment;
import com.sj.shijie.ui.msg.MsgFragmentTest;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ChatActivityTest extends AppTest {
    /**
     * Indexed by the adapter's view type, so types 0 to 5 must map in this order. Any other type
     * throws ArrayIndexOutOfBoundsException.
     */
    private static final String[] KINDS = {"sent text", "got text", "sent image", "got image", "sent voice", "got voice"};

    /** Each row of the chat (scrolled into view) as kind and text, e.g. "got text 你好". */
    static List<String> rows(ChatActivity chat) {
        RecyclerView list = chat.findViewById(R.id.rv_chat_list);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // Scrolling first makes sure the holder for position i is bound; positions off screen
            // have none.
            list.scrollToPosition(i);
            idle();
            RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(i);
            // Returning early gives a shorter list, which the callers' size waits treat as not
            // ready yet.
            if (h == null) return out; // the list is being refilled
            List<String> t = texts(h.itemView);
            // Takes the row's last text, or an empty one for rows with no text, so an image row
            // reads "sent image " with a trailing space.
            out.add(KINDS[h.getItemViewType()] + " " + (t.isEmpty() ? "" : t.get(t.size() - 1)));
        }
        return out;
    }

    /** Opens the conversation with the given person from the messages tab. */
    static ChatActivity openChat(String token, String name) {
        MainActivity main = openMain(token);
        MsgFragmentTest.startServices();
        MsgFragment msgs = MsgFragmentTest.openMessages(main);
        RecyclerView list = msgs.getView().findViewById(R.id.recycler_view);
        waitFor("the conversation", () -> list.getChildCount() > 0 && texts(list.getChildAt(0)).contains(name));
        // New messages are polled for: let that answer arrive before the chat opens.
        waitFor("the poll", () -> server.getStore().table("messages").stream().allMatch(m -> m.getIntValue("pushed") == 1));
        // Sleeps in real time and then idles, so any work queued during the sleep runs before the
        // click.
        try {
            Thread.sleep(500);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
        idle();
        // The top row is the wanted conversation, as the wait above checked.
        list.getChildAt(0).performClick();
        idle();
        return follow(main, ChatActivity.class);
    }

    @Test
    public void twoUsersExchangeTextImageAndVoice() {
        MsgFragmentTest.say("token-owner", "3", "你好");
        ChatActivity chat = openChat("token-alice", "张老板");
        waitFor("the history", () -> rows(chat).size() == 1);
        assertEquals(Arrays.asList("got text 你好"), rows(chat));

        ((EditText) chat.findViewById(R.id.et_content)).setText("在的");
        click(chat, R.id.btn_send);
        waitFor("the text", () -> rows(chat).size() == 2);
        click(chat, R.id.ivAdd);
        click(chat, R.id.rlPhoto);
        pick(".png", 1);
        waitFor("the image", () -> rows(chat).size() == 3);
        click(chat, R.id.ivAudio);
        RecordButton record = chat.findViewById(R.id.btnAudio);
        // A 300 ms hold must be refused as too short. The later 2000 ms hold records a note whose
        // row reads 2".
        record.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 5, 5, 0));
        idleFor(300);
        record.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 5, 5, 0));
        assertEquals("录音时间太短", toast());
        record.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 5, 5, 0));
        idleFor(2000);
        record.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 5, 5, 0));
        waitFor("the voice note", () -> rows(chat).size() == 4);
        assertEquals(Arrays.asList("got text 你好", "sent text 在的", "sent image ", "sent voice 2\""), rows(chat));

        MsgFragmentTest.say("token-owner", "3", "好的");
        waitFor("the reply", () -> rows(chat).contains("got text 好的"));

        // The owner's side must show all five messages, including the reply, with sent and got
        // swapped.
        ChatActivity other = openChat("token-owner", "李小花");
        waitFor("the history", () -> rows(other).size() == 5);
        assertEquals(Arrays.asList("sent text 你好", "got text 在的", "got image ", "got voice 2\"", "sent text 好的"), rows(other));
    }
}
