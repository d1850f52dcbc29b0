/*
 * Wires the views of a chat input bar through a chain of bind calls on the helper that with()
 * returns. The bottom layout holds the add and emoji panels and is shown in place of the soft
 * keyboard, and updateSendButton runs after each change to choose between the send and add
 * buttons. The bind methods can run in any order, since clicks read the fields when they happen,
 * but the emoji panel only works once bindEmojiData has found it.
 */
package com.library.chat.util;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.library.chat.widget.RecordButton;

/**
 * Input bar of the chat screen: send button only when there is text, the add and emoji panels in
 * the bottom layout in place of the keyboard, and the switch between typing and hold-to-talk.
 */
public class ChatUiHelper {
    /**
     * A tapped grid cell's position indexes this array, so grid order and array order must match.
     */
    private static final String[] EMOJI = {"😀", "😁", "😂", "😊", "😍", "😘", "😜", "😎", "😭", "😡", "😱", "😴",
            "🤔", "😅", "😉", "😋", "👍", "👎", "👏", "🙏", "💪", "❤", "🌹", "🎉"};

    private final Activity mActivity;
    private final InputMethodManager mInputManager;
    private View mSendButton;
    private EditText mEditText;
    private ViewGroup mBottomLayout;
    private View mAddLayout;
    private View mEmojiLayout;
    private View mAddButton;
    private RecordButton mAudioButton;

    private ChatUiHelper(Activity activity) {
        mActivity = activity;
        mInputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    public static ChatUiHelper with(Activity activity) {
        return new ChatUiHelper(activity);
    }

    /** The message list area: the screen itself closes the panels when the list is touched. */
    public ChatUiHelper bindContentLayout(View contentLayout) {
        return this;
    }

    /**
     * Sets the button's visibility at once, from the text field if that is already bound.
     */
    public ChatUiHelper bindttToSendButton(View sendButton) {
        mSendButton = sendButton;
        updateSendButton();
        return this;
    }

    public ChatUiHelper bindEditText(EditText editText) {
        mEditText = editText;
        mEditText.requestFocus();
        mEditText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // A tap on the field while a panel shows closes it and brings the keyboard back;
                // returning false lets the field still take the touch for focus and cursor.
                if (event.getAction() == MotionEvent.ACTION_UP && isBottomShown())
                    hideBottomLayout(true);
                return false;
            }
        });
        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each edit rechecks the text, so send appears with the first character and goes
                // with the last.
                updateSendButton();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        updateSendButton();
        return this;
    }

    public ChatUiHelper bindBottomLayout(ViewGroup bottomLayout) {
        mBottomLayout = bottomLayout;
        return this;
    }

    public ChatUiHelper bindAddLayout(View addLayout) {
        mAddLayout = addLayout;
        return this;
    }

    public ChatUiHelper bindToAddButton(View addButton) {
        mAddButton = addButton;
        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The add panel is read at click time; if it or the bottom layout is not bound,
                // togglePanel returns without change.
                togglePanel(mAddLayout);
            }
        });
        updateSendButton();
        return this;
    }

    public ChatUiHelper bindToEmojiButton(View emojiButton) {
        emojiButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mEmojiLayout is set only by bindEmojiData, and until then this tap does nothing.
                togglePanel(mEmojiLayout);
            }
        });
        return this;
    }

    public ChatUiHelper bindAudioBtn(RecordButton audioButton) {
        mAudioButton = audioButton;
        return this;
    }

    /** The voice/keyboard switch: shows the hold-to-talk button in place of the text field. */
    public ChatUiHelper bindAudioIv(View audioIv) {
        audioIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Needs both the record button and the text field bound; without either the switch
                // does nothing.
                if (mAudioButton == null || mEditText == null)
                    return;
                hideBottomLayout(false);
                // Voice to typing shows the field and opens the keyboard; typing to voice hides
                // the keyboard before the field goes.
                if (mAudioButton.getVisibility() == View.VISIBLE) {
                    mAudioButton.setVisibility(View.GONE);
                    mEditText.setVisibility(View.VISIBLE);
                    showSoftInput();
                } else {
                    hideSoftInput();
                    mEditText.setVisibility(View.GONE);
                    mAudioButton.setVisibility(View.VISIBLE);
                }
                // A hidden field counts as empty, so voice mode always shows the add button.
                updateSendButton();
            }
        });
        return this;
    }

    /**
     * Fills the emoji panel (the view with id rlEmotion) with a grid; a tapped emoji goes into the
     * text field at the cursor.
     */
    public ChatUiHelper bindEmojiData() {
        // getIdentifier gives 0 for an unknown name, so a missing id, or a panel that is not a
        // ViewGroup, leaves mEmojiLayout null and the emoji button inert.
        int id = mActivity.getResources().getIdentifier("rlEmotion", "id", mActivity.getPackageName());
        View panel = id == 0 ? null : mActivity.findViewById(id);
        if (!(panel instanceof ViewGroup))
            return this;
        mEmojiLayout = panel;
        GridView grid = new GridView(mActivity);
        grid.setNumColumns(8);
        grid.setGravity(Gravity.CENTER);
        grid.setAdapter(new ArrayAdapter<String>(mActivity, android.R.layout.simple_list_item_1, EMOJI) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView tv = (TextView) super.getView(position, convertView, parent);
                tv.setGravity(Gravity.CENTER);
                tv.setTextSize(24);
                return tv;
            }
        });
        grid.setOnItemClickListener((parent, view, position, itemId) -> {
            if (mEditText != null) {
                // getSelectionStart is -1 when the field has no cursor, and the clamp turns that
                // into 0, the start of the text.
                int start = Math.max(mEditText.getSelectionStart(), 0);
                mEditText.getText().insert(start, EMOJI[position]);
            }
        });
        ((ViewGroup) panel).addView(grid, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return this;
    }

    /** Closes the panels; with showSoftInput the keyboard takes their place. */
    public void hideBottomLayout(boolean showSoftInput) {
        // Only the outer layout is hidden; each panel keeps its own visibility until togglePanel
        // sets it on the next open.
        if (mBottomLayout != null)
            mBottomLayout.setVisibility(View.GONE);
        if (showSoftInput)
            showSoftInput();
    }

    public void hideSoftInput() {
        // Uses the text field's window when it is bound, else the activity's focused view; with
        // neither, nothing is hidden.
        View focus = mEditText != null ? mEditText : mActivity.getCurrentFocus();
        if (focus != null)
            mInputManager.hideSoftInputFromWindow(focus.getWindowToken(), 0);
    }

    private void showSoftInput() {
        if (mEditText == null)
            return;
        mEditText.requestFocus();
        mInputManager.showSoftInput(mEditText, InputMethodManager.SHOW_IMPLICIT);
    }

    private boolean isBottomShown() {
        return mBottomLayout != null && mBottomLayout.getVisibility() == View.VISIBLE;
    }

    // A panel already open goes back to the keyboard; otherwise it opens in the bottom layout.
    private void togglePanel(View panel) {
        if (mBottomLayout == null || panel == null)
            return;
        // A second tap on the panel already open returns to the keyboard; a tap on the other panel
        // falls through and swaps panels.
        if (isBottomShown() && panel.getVisibility() == View.VISIBLE) {
            hideBottomLayout(true);
            return;
        }
        // Leaves voice mode, so the text field is shown again while a panel is open.
        if (mAudioButton != null && mAudioButton.getVisibility() == View.VISIBLE && mEditText != null) {
            mAudioButton.setVisibility(View.GONE);
            mEditText.setVisibility(View.VISIBLE);
        }
        // Only the chosen panel stays visible, so the add and emoji panels never show together.
        if (mAddLayout != null)
            mAddLayout.setVisibility(panel == mAddLayout ? View.VISIBLE : View.GONE);
        if (mEmojiLayout != null)
            mEmojiLayout.setVisibility(panel == mEmojiLayout ? View.VISIBLE : View.GONE);
        // The keyboard closes before the layout opens, so the two do not share the screen.
        hideSoftInput();
        mBottomLayout.setVisibility(View.VISIBLE);
        updateSendButton();
    }

    // Typed text shows the send button in place of the add button.
    private void updateSendButton() {
        // For example, "hi" in a shown field hides the add button and shows send, while an empty
        // field or voice mode does the reverse.
        boolean hasText = mEditText != null && mEditText.getVisibility() == View.VISIBLE
                && !TextUtils.isEmpty(mEditText.getText());
        if (mSendButton != null)
            mSendButton.setVisibility(hasText ? View.VISIBLE : View.GONE);
        if (mAddButton != null)
            mAddButton.setVisibility(hasText ? View.GONE : View.VISIBLE);
    }
}
