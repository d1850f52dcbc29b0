/*
 * ButterKnife binding for InformationDetailActivity: the constructor looks up the required views
 * by id, stores them in the activity's fields and attaches debounced click listeners on the like
 * and collect icons that call onViewClicked. unbind nulls those fields and listeners; a second
 * unbind throws IllegalStateException. The header fields built in code are not touched here.
 */
package com.sj.shijie.ui.information.informationdetail;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sj.shijie.R;

public class InformationDetailActivity_ViewBinding implements Unbinder {
  private InformationDetailActivity target;

  private View view2131296617;

  private View view2131296614;

  public InformationDetailActivity_ViewBinding(InformationDetailActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public InformationDetailActivity_ViewBinding(final InformationDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
    // The like icon is both a bound field and a click source, so the view is kept in
    // view2131296617 to be able to remove its listener in unbind.
    view = Utils.findRequiredView(source, R.id.img_dianzan, "field 'imgDianzan' and method 'onViewClicked'");
    target.imgDianzan = Utils.castView(view, R.id.img_dianzan, "field 'imgDianzan'", ImageView.class);
    view2131296617 = view;
    // DebouncingOnClickListener forwards the click to onViewClicked, which tells the two icons
    // apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_collect, "field 'imgCollect' and method 'onViewClicked'");
    target.imgCollect = Utils.castView(view, R.id.img_collect, "field 'imgCollect'", ImageView.class);
    view2131296614 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.frGroup = Utils.findRequiredViewAsType(source, R.id.fr_group, "field 'frGroup'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    InformationDetailActivity target = this.target;
    // Clearing target first makes a second call fail at this check instead of nulling fields on an
    // activity that is already unbound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.etInput = null;
    target.imgDianzan = null;
    target.imgCollect = null;
    target.smartRefreshLayout = null;
    target.frGroup = null;

    // The listeners are removed so the icons no longer call back into the activity after
    // unbinding.
    view2131296617.setOnClickListener(null);
    view2131296617 = null;
    view2131296614.setOnClickListener(null);
    view2131296614 = null;
  }
}
