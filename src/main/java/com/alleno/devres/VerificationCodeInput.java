/*
 * Builds a row of six one-digit numeric boxes in code and reports the joined digits to the
 * listener after every change. Each box has a text watcher that moves focus forward once it holds
 * a digit, and a key listener that, on delete in an empty box, clears the box before it and moves
 * back. Both paths end in notifyListener, which reads the listener on each call, so it may be set
 * at any time or stay null.
 */
package com.alleno.devres;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * A row of one-digit boxes (6, hidden like a password). Typing moves to the next box, delete on
 * an empty box goes back; the listener hears the digits after each change.
 */
public class VerificationCodeInput extends LinearLayout {
    /**
     * Number of boxes, and also the code length at which onComplete reports isComplete as true.
     */
    private static final int BOX = 6;
    private final EditText[] boxes = new EditText[BOX];
    private Listener listener;

    public interface Listener {
        void onComplete(String code, boolean isComplete);
    }

    public VerificationCodeInput(Context context) {
        this(context, null);
    }

    public VerificationCodeInput(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        int size = dp(42);
        for (int i = 0; i < BOX; i++) {
            // The watcher reads boxes[index + 1], which is filled later in this loop; it only runs
            // on text changes after construction, when the array is full.
            final int index = i;
            EditText box = new EditText(context);
            box.setGravity(Gravity.CENTER);
            box.setPadding(0, 0, 0, 0);
            box.setTextSize(20);
            box.setTextColor(Color.parseColor("#333333"));
            box.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
            // One character per box, so a length of 1 in the watcher means the box is filled.
            box.setFilters(new InputFilter[]{new InputFilter.LengthFilter(1)});
            GradientDrawable border = new GradientDrawable();
            border.setColor(Color.WHITE);
            border.setStroke(dp(1), Color.parseColor("#CCCCCC"));
            border.setCornerRadius(dp(4));
            box.setBackground(border);
            box.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Only a filled box that is not the last moves focus on; clearing a box leaves
                    // focus where it is, but every change still notifies.
                    if (s.length() == 1 && index < BOX - 1)
                        boxes[index + 1].requestFocus();
                    notifyListener();
                }
            });
            box.setOnKeyListener(new OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    // Acts only on key down in an empty box past the first. Clearing the previous
                    // box fires its watcher, so the listener hears the shorter code, and returning
                    // true consumes the key; other keys go on to the EditText.
                    if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN
                            && boxes[index].length() == 0 && index > 0) {
                        boxes[index - 1].setText("");
                        boxes[index - 1].requestFocus();
                        return true;
                    }
                    return false;
                }
            });
            LayoutParams lp = new LayoutParams(size, size);
            lp.setMargins(dp(4), 0, dp(4), 0);
            addView(box, lp);
            boxes[i] = box;
        }
    }

    public void setOnCompleteListener(Listener listener) {
        this.listener = listener;
    }

    private void notifyListener() {
        StringBuilder code = new StringBuilder();
        // Boxes are joined in order and empty ones add nothing: with 1 and 2 in the first two
        // boxes the listener gets "12" and false.
        for (EditText box : boxes)
            code.append(box.getText());
        if (listener != null)
            listener.onComplete(code.toString(), code.length() == BOX);
    }

    private int dp(int dp) {
        // Rounds dp to the nearest pixel: 42 dp at density 2.75 is 115.5, plus 0.5, cast to 116.
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }
}
