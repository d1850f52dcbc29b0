/*
 * Links the screen to its view and presenter types through the MVP base class. getLayoutId returns
 * 0, initViews does nothing, and onResult ignores every result.
 */
package com.sj.shijie.ui.personal.editstoremsg;

import com.sj.shijie.mvp.MVPBaseActivity;

public class EditStoreMsgActivity extends MVPBaseActivity<EditStoreMsgContract.View, EditStoreMsgPresenter>
        implements EditStoreMsgContract.View {


    @Override
    public void onResult(int action, Object o) {

    }

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    public void initViews() {

    }
}
