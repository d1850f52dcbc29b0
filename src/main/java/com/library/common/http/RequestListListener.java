/*
 * Callback for requests that produce a list; an error message is shown as a toast unless a
 * subclass overrides onError.
 */
package com.library.common.http;

import com.minlu.toast.ToastUtils;

import java.util.List;

public abstract class RequestListListener<T> {
    public abstract void onResult(List<T> result);

    public void onError(String error) {
        ToastUtils.show(error);
    }
}
