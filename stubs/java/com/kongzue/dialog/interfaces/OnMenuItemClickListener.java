// Stand-in for DialogV3's OnMenuItemClickListener: the chosen BottomMenu entry and its index.
package com.kongzue.dialog.interfaces;

public interface OnMenuItemClickListener {
    void onClick(String text, int index);
}
