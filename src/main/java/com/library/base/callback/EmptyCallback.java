package com.library.base.callback;

import com.kingja.loadsir.callback.Callback;
import com.library.base.R;

/**
 * Load page shown when a request returned no data.
 */
public class EmptyCallback extends Callback {
    @Override
    protected int onCreateView() {
        return R.layout.layout_empty_callback;
    }
}
