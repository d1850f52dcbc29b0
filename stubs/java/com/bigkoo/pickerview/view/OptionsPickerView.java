// Stand-in for com.bigkoo.pickerview.view.OptionsPickerView: a dialog of up to three NumberPicker wheels (linked or independent) whose confirm calls the select listener.
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class OptionsPickerView<T> {
    private final Context context;
    private final OnOptionsSelectListener listener;
    private final String[] labels;
    private List<T> items1;
    private List<List<T>> linked2;
    private List<T> items2;
    private List<T> items3;
    private final int[] selected = new int[3];

    public OptionsPickerView(Context context, OnOptionsSelectListener listener, String[] labels) {
        this.context = context;
        this.listener = listener;
        this.labels = labels;
    }

    public void setPicker(List<T> options1Items) {
        setPicker(options1Items, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items) {
        items1 = options1Items;
        linked2 = options2Items;
        items2 = null;
        items3 = null;
    }

    public void setNPicker(List<T> options1Items, List<T> options2Items, List<T> options3Items) {
        items1 = options1Items;
        linked2 = null;
        items2 = options2Items;
        items3 = options3Items;
    }

    public void show() {
        final LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER);
        final NumberPicker p1 = addWheel(row, 0);
        final NumberPicker p2 = linked2 != null || items2 != null ? addWheel(row, 1) : null;
        final NumberPicker p3 = items3 != null ? addWheel(row, 2) : null;
        fill(p1, items1, selected[0]);
        if (linked2 != null) {
            fill(p2, secondList(p1.getValue()), selected[1]);
            p1.setOnValueChangedListener((picker, oldVal, newVal) -> fill(p2, secondList(newVal), 0));
        } else if (p2 != null) {
            fill(p2, items2, selected[1]);
        }
        if (p3 != null) {
            fill(p3, items3, selected[2]);
        }
        // A centred AlertDialog of platform NumberPickers takes the place of the library's bottom
        // wheel panel, so none of the library's styling options apply.
        new AlertDialog.Builder(context)
                .setView(row)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (dialog, which) -> {
                    selected[0] = p1.getValue();
                    selected[1] = p2 == null ? 0 : p2.getValue();
                    selected[2] = p3 == null ? 0 : p3.getValue();
                    if (listener != null) {
                        // The row of wheels is passed as the View here; the library passes the
                        // view handed to show(View), which is null after a plain show().
                        listener.onOptionsSelect(selected[0], selected[1], selected[2], row);
                    }
                })
                .show();
    }

    private List<T> secondList(int index) {
        return index < linked2.size() ? linked2.get(index) : null;
    }

    private NumberPicker addWheel(LinearLayout row, int index) {
        NumberPicker picker = new NumberPicker(context);
        picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        picker.setWrapSelectorWheel(false);
        row.addView(picker);
        if (labels[index] != null) {
            TextView label = new TextView(context);
            label.setText(labels[index]);
            row.addView(label);
        }
        return picker;
    }

    private void fill(NumberPicker picker, List<T> items, int value) {
        List<String> texts = new ArrayList<>();
        if (items != null) {
            for (T item : items) {
                texts.add(textOf(item));
            }
        }
        if (texts.isEmpty()) {
            texts.add("");
        }
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(texts.size() - 1);
        picker.setDisplayedValues(texts.toArray(new String[0]));
        picker.setValue(Math.min(value, texts.size() - 1));
    }

    private static String textOf(Object item) {
        try {
            Method m = item.getClass().getMethod("getPickerViewText");
            return String.valueOf(m.invoke(item));
        } catch (Exception e) {
            return String.valueOf(item);
        }
    }
}
