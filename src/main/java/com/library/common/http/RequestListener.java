/*
 * Callback for a single result; by default an error message is shown as a toast.
 */
package com.library.common.http;

import com.minlu.toast.ToastUtils;

public abstract class RequestListener<T> {
    public abstract void success(T s);
    public void onError(String error) {
        ToastUtils.show(error);
    }
}
