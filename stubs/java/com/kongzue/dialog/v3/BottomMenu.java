// Stand-in for DialogV3's com.kongzue.dialog.v3.BottomMenu: a list of choices at the screen's bottom.
package com.kongzue.dialog.v3;

import android.app.AlertDialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;

import com.kongzue.dialog.interfaces.OnMenuItemClickListener;
import com.kongzue.dialog.util.BaseDialog;

public class BottomMenu extends BaseDialog {
    private BottomMenu(Context context) {
        super(context);
    }

    /** A tap on an entry closes the menu and reports it; "取消" only closes it. */
    public static BottomMenu show(Context context, String[] menus, OnMenuItemClickListener listener) {
        BottomMenu menu = new BottomMenu(context);
        AlertDialog d = new AlertDialog.Builder(context)
                .setItems(menus, (di, which) -> {
                    menu.doDismiss();
                    if (listener != null) listener.onClick(menus[which], which);
                })
                .setNegativeButton("取消", null)
                .create();
        if (d.getWindow() != null) {
            d.getWindow().setGravity(Gravity.BOTTOM);
            d.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        menu.showDialog(d);
        return menu;
    }
}
