/*
 * Shows the chosen entry of a list as its own text and opens a modal ListPopupWindow under itself
 * on tap. attachDataSource replaces the items and shows the first. A click in the popup goes
 * through setSelectedIndex, closes the popup and then calls the item-selected listener.
 */
package com.alleno.devres.nicespinner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListPopupWindow;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Text showing the chosen item of a list; a tap opens the list below it, and choosing an item
 * shows it and tells the item-selected listener.
 */
public class NiceSpinner extends AppCompatTextView {
    private final List<Object> items = new ArrayList<>();
    private int selectedIndex;
    private AdapterView.OnItemSelectedListener onItemSelectedListener;
    private ListPopupWindow popup;

    public NiceSpinner(Context context) {
        this(context, null);
    }

    public NiceSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        setClickable(true);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showDropDown();
            }
        });
    }

    public <T> void attachDataSource(List<T> list) {
        items.clear();
        items.addAll(list);
        // On an empty list setSelectedIndex(0) returns at once, so the text and selectedIndex keep
        // their previous values.
        setSelectedIndex(0);
    }

    /** Shows the item at index without telling the listener. */
    public void setSelectedIndex(int index) {
        if (index < 0 || index >= items.size())
            return;
        selectedIndex = index;
        // Items are shown through String.valueOf, so a null item shows as "null".
        setText(String.valueOf(items.get(index)));
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setOnItemSelectedListener(AdapterView.OnItemSelectedListener listener) {
        onItemSelectedListener = listener;
    }

    /**
     * A new popup and adapter are made on each tap, so the popup lists the current items; with
     * none the tap does nothing.
     */
    private void showDropDown() {
        if (items.isEmpty())
            return;
        popup = new ListPopupWindow(getContext());
        popup.setAnchorView(this);
        popup.setModal(true);
        popup.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, items));
        popup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The index and text change before the listener runs, so getSelectedIndex inside
                // it already gives the new position.
                setSelectedIndex(position);
                popup.dismiss();
                if (onItemSelectedListener != null)
                    onItemSelectedListener.onItemSelected(parent, view, position, id);
            }
        });
        popup.show();
        // Called after show, once the popup's list exists, so the list opens at the shown item.
        popup.setSelection(selectedIndex);
    }
}
