/*
 * Callback interface that receives a final result, progress updates during the transfer and an
 * error message.
 */
package com.library.common.http;

import rxhttp.wrapper.entity.Progress;

public interface RequestWithProgressListener<T> {
    void onResult(T result);

    void onProgress(Progress progress);

    void onError(String error);
}
