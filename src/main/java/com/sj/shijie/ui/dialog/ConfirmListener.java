/*
 * Callback fired on confirmation with an integer status and optional strings.
 */
package com.sj.shijie.ui.dialog;

public interface ConfirmListener {
    void confirm(int curStatus, String... str);

}
