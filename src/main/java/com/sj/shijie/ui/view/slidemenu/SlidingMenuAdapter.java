/*
 * openPosition holds the single adapter position whose menu shows, or −1. openMenu and closeMenu
 * change it and call notifyItemChanged on the rows affected, and onBindViewHolder turns it into
 * the menu view's visibility on rebind. Each created holder gets a SwipeListener that tells a
 * horizontal swipe from a tap using raw touch events and calls openMenu or closeMenu when the
 * finger lifts. The menu appears or disappears; nothing slides.
 */
package com.sj.shijie.ui.view.slidemenu;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.lwkandroid.rcvadapter.RcvSingleAdapter;
import com.lwkandroid.rcvadapter.holder.RcvHolder;
import com.sj.shijie.R;

import java.util.List;

/**
 * Single-layout adapter whose rows hide a menu (the view with getMenuViewId(), R.id.tv_delete by
 * default): a left swipe on a row shows its menu and closes any other, a right swipe or a tap
 * closes it. One row at a time is open.
 */
public abstract class SlidingMenuAdapter<T> extends RcvSingleAdapter<T> {
    /**
     * The distance in px a finger must move before a move can count as a swipe, scaled for the
     * screen by ViewConfiguration.
     */
    private final int touchSlop;
    /**
     * −1 means no row is open.
     */
    private int openPosition = -1;

    public SlidingMenuAdapter(Context context, int layoutId, List<T> datas) {
        super(context, layoutId, datas);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /**
     * Subclasses return another id to use a different menu view; rows lacking that view are left
     * unchanged on bind.
     */
    protected int getMenuViewId() {
        return R.id.tv_delete;
    }

    public boolean isMenuOpen(int position) {
        // The position ≥ 0 test keeps −1 from ever counting as open, even while nothing is open.
        return position >= 0 && position == openPosition;
    }

    public void openMenu(int position) {
        int old = openPosition;
        openPosition = position;
        // The old row is only rebound when it differs, so reopening the same row notifies it once.
        if (old >= 0 && old != position) {
            notifyItemChanged(old);
        }
        notifyItemChanged(position);
    }

    /**
     * With nothing open, closing notifies no row.
     */
    public void closeMenu() {
        int old = openPosition;
        openPosition = -1;
        if (old >= 0) {
            notifyItemChanged(old);
        }
    }

    @Override
    public RcvHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RcvHolder holder = super.onCreateViewHolder(parent, viewType);
        // The listener keeps the holder rather than a position, because the holder is rebound to
        // other positions and its current one is read when the finger lifts.
        holder.itemView.setOnTouchListener(new SwipeListener(holder));
        return holder;
    }

    @Override
    public void onBindViewHolder(RcvHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        View menu = holder.itemView.findViewById(getMenuViewId());
        if (menu != null) {
            // Recycled rows keep their last visibility, so binding sets both cases.
            menu.setVisibility(isMenuOpen(position) ? View.VISIBLE : View.GONE);
        }
    }

    private class SwipeListener implements View.OnTouchListener {
        private final RcvHolder holder;
        /**
         * Move and up distances are measured from this touch-down point.
         */
        private float downX;
        private float downY;
        private boolean swiping;

        SwipeListener(RcvHolder holder) {
            this.holder = holder;
        }

        @SuppressLint("ClickableViewAccessibility")
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    downX = event.getX();
                    downY = event.getY();
                    swiping = false;
                    // Returning false lets the row's own press, click and long-click handling see
                    // the gesture until a swipe is recognised.
                    return false;
                case MotionEvent.ACTION_MOVE:
                    float dx = event.getX() - downX;
                    // With a slop of 16, dx −20 and dy 5 start a swipe, while dx −20 and dy 30 do
                    // not and the gesture stays with the list's vertical scrolling.
                    if (!swiping && Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(event.getY() - downY)) {
                        swiping = true;
                        // Clearing press and long press keeps the row from looking pressed or
                        // firing a long click once it is swiped.
                        v.setPressed(false);
                        v.cancelLongPress();
                        ViewParent parent = v.getParent();
                        if (parent != null) {
                            // The list may no longer take over this gesture as a scroll.
                            parent.requestDisallowInterceptTouchEvent(true);
                        }
                    }
                    // Once swiping, moves are consumed so the row's own handler no longer sees
                    // them.
                    return swiping;
                case MotionEvent.ACTION_UP:
                    // This can be −1 when the row has no adapter position; a left swipe then
                    // closes the menu instead of opening it.
                    int position = holder.getAdapterPosition();
                    if (swiping) {
                        swiping = false;
                        // Direction is judged by the net dx at release, so a swipe that goes left
                        // and returns past the start closes the menu.
                        if (event.getX() - downX < 0 && position >= 0) {
                            openMenu(position);
                        } else {
                            closeMenu();
                        }
                        return true;
                    }
                    // This checks any open row, not just this one: a tap on any row closes the
                    // open menu and is consumed, so the row gets no click.
                    if (openPosition >= 0) {
                        // A tap while a menu is open only closes it.
                        v.setPressed(false);
                        closeMenu();
                        return true;
                    }
                    // With no menu open, the up event goes on to the row so its click fires.
                    return false;
                case MotionEvent.ACTION_CANCEL:
                    // A cancelled gesture resets swiping but leaves the menu state as it was.
                    swiping = false;
                    return false;
                default:
                    // Other actions, such as a second finger, are consumed only while swiping.
                    return swiping;
            }
        }
    }
}
