package com.library.base.callback;

import com.kingja.loadsir.callback.Callback;
import com.library.base.R;

/**
 * Load page shown when a request failed; a tap on it asks the screen to retry.
 */
public class ErrorCallback extends Callback {
    @Override
    protected int onCreateView() {
        return R.layout.layout_error_callback;
    }
}
