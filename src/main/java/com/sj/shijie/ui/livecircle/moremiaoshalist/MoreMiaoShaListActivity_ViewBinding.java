/*
 * Finds the activity's four countdown text views, recycler view and refresh layout in a view tree
 * and assigns them to its fields. unbind nulls each field and drops the reference to the activity,
 * and it can run only once.
 */
package com.sj.shijie.ui.livecircle.moremiaoshalist;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sj.shijie.R;

public class MoreMiaoShaListActivity_ViewBinding implements Unbinder {
  private MoreMiaoShaListActivity target;

  public MoreMiaoShaListActivity_ViewBinding(MoreMiaoShaListActivity target) {
    // Without an explicit root, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public MoreMiaoShaListActivity_ViewBinding(MoreMiaoShaListActivity target, View source) {
    this.target = target;

    // Each lookup names its field so that a missing or wrongly typed view fails with a message
    // pointing at it.
    target.tvDay = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tvDay'", TextView.class);
    target.tvHour = Utils.findRequiredViewAsType(source, R.id.tv_hour, "field 'tvHour'", TextView.class);
    target.tvMinute = Utils.findRequiredViewAsType(source, R.id.tv_minute, "field 'tvMinute'", TextView.class);
    target.tvSecond = Utils.findRequiredViewAsType(source, R.id.tv_second, "field 'tvSecond'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MoreMiaoShaListActivity target = this.target;
    // Calling unbind again throws, because target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields leaves the activity holding no view references after unbind.
    target.tvDay = null;
    target.tvHour = null;
    target.tvMinute = null;
    target.tvSecond = null;
    target.recyclerView = null;
    target.smartRefreshLayout = null;
  }
}
