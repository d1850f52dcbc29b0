/*
 * Bare activity that only shows the image-post header layout, with empty initViews.
 */
package com.sj.shijie.ui.information.informationdetail;

import com.library.base.activity.BaseActivity;
import com.sj.shijie.R;

public class TestActivity extends BaseActivity {
  @Override
  public void initViews() {

  }

  @Override
  protected int getLayoutId() {
    return R.layout.head_dynamic_img;
  }
}
