/*
 * Connects a PersonalFragment to its inflated layout. The constructor looks up each view by
 * resource id and stores it in a fragment field; for clickable views it also adds a debounced
 * click listener that forwards to the fragment's single onViewClicked method. Clickable views are
 * kept in this object's own fields so unbind can detach their listeners later. unbind reverses the
 * work: it clears the fragment's view fields and removes every listener, and it can succeed only
 * once per instance. All lookups are required, so a layout that lacks any of these ids, or has one
 * of the wrong type, fails during construction.
 */
package com.sj.shijie.ui.personal;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alleno.devres.CircleImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sj.shijie.R;

public class PersonalFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment from construction until unbind; null here means the bindings were already
   * cleared.
   */
  private PersonalFragment target;

  /**
   * Each of these 19 fields keeps a view that has a click listener, including the ten that have no
   * fragment field, so unbind can remove its listener.
   */
  private View imgUserHeadView;

  private View tvSettingView;

  private View tvBsComeView;

  private View tvStoreOrderView;

  private View tvMyOrderView;

  private View tvTixianView;

  private View tvAddManagerView;

  private View tvMyManagerView;

  private View tvMySendRedPackageView;

  private View llBalanceView;

  private View tvGoCartView;

  private View tvMyFocusStoreView;

  private View tvMyGetRedPackageView;

  private View tvMyReceiveAddressView;

  private View tvMyCollectView;

  private View tvMyFocusView;

  private View tvMyFansView;

  private View tvFeedbackView;

  private View tvConnectView;

  /**
   * Field lookups and listener wiring run in layout order. Because each lookup is required, a
   * missing id stops construction at that lookup, and the fragment is left with only the fields
   * set before it.
   */
  public PersonalFragment_ViewBinding(PersonalFragment target, View source) {
    this.target = target;

    // Finds and casts in one step; the quoted text only names the field in the error if the view
    // is missing or of another type.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    View view;
    // Uses a plain lookup followed by a separate cast because the same view is needed twice: as
    // the typed fragment field and as the untyped listener holder.
    view = Utils.findRequiredView(source, R.id.img_user_head, "field 'imgUserHead' and method 'onViewClicked'");
    target.imgUserHead = Utils.castView(view, R.id.img_user_head, "field 'imgUserHead'", CircleImageView.class);
    imgUserHeadView = view;
    // Every listener calls the same onViewClicked(v), so the fragment has to tell the sources
    // apart by v's id. The debouncing wrapper keeps rapid repeat taps from running the handler
    // more than once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_setting, "field 'tvSetting' and method 'onViewClicked'");
    // Cast to ImageView, not TextView, so the layout element with this id must be an ImageView
    // subtype or the cast fails.
    target.tvSetting = Utils.castView(view, R.id.tv_setting, "field 'tvSetting'", ImageView.class);
    tvSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvIncome = Utils.findRequiredViewAsType(source, R.id.tv_income, "field 'tvIncome'", TextView.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_bs_come, "field 'tvBsCome' and method 'onViewClicked'");
    target.tvBsCome = Utils.castView(view, R.id.tv_bs_come, "field 'tvBsCome'", TextView.class);
    tvBsComeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_store_order, "field 'tvStoreOrder' and method 'onViewClicked'");
    target.tvStoreOrder = Utils.castView(view, R.id.tv_store_order, "field 'tvStoreOrder'", TextView.class);
    tvStoreOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_order, "field 'tvMyOrder' and method 'onViewClicked'");
    target.tvMyOrder = Utils.castView(view, R.id.tv_my_order, "field 'tvMyOrder'", TextView.class);
    tvMyOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tixian, "field 'tvTixian' and method 'onViewClicked'");
    target.tvTixian = Utils.castView(view, R.id.tv_tixian, "field 'tvTixian'", TextView.class);
    tvTixianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_manager, "field 'tvAddManager' and method 'onViewClicked'");
    target.tvAddManager = Utils.castView(view, R.id.tv_add_manager, "field 'tvAddManager'", TextView.class);
    tvAddManagerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_manager, "field 'tvMyManager' and method 'onViewClicked'");
    target.tvMyManager = Utils.castView(view, R.id.tv_my_manager, "field 'tvMyManager'", TextView.class);
    tvMyManagerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_send_red_package, "field 'tvMySendRedPackage' and method 'onViewClicked'");
    target.tvMySendRedPackage = Utils.castView(view, R.id.tv_my_send_red_package, "field 'tvMySendRedPackage'", TextView.class);
    tvMySendRedPackageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Starts the ten views that get a click listener but no fragment field, so the fragment never
    // holds a reference to them.
    view = Utils.findRequiredView(source, R.id.ll_balance, "method 'onViewClicked'");
    llBalanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_go_cart, "method 'onViewClicked'");
    tvGoCartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_focus_store, "method 'onViewClicked'");
    tvMyFocusStoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_get__red_package, "method 'onViewClicked'");
    tvMyGetRedPackageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_receive_address, "method 'onViewClicked'");
    tvMyReceiveAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_collect, "method 'onViewClicked'");
    tvMyCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_focus, "method 'onViewClicked'");
    tvMyFocusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_fans, "method 'onViewClicked'");
    tvMyFansView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_feedback, "method 'onViewClicked'");
    tvFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_connect, "method 'onViewClicked'");
    tvConnectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Must be called at most once, typically when the fragment's view is destroyed, so the fragment
   * stops holding views from a layout that is gone.
   */
  @Override
  public void unbind() {
    PersonalFragment target = this.target;
    // A second call finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the other steps so the guard above sees that unbind has already run, even
    // though the cleanup below continues.
    this.target = null;

    // Clears exactly the 13 fragment fields the constructor assigned; the listener-only views
    // never had fragment fields.
    target.smartRefreshLayout = null;
    target.imgUserHead = null;
    target.tvNickname = null;
    target.tvSetting = null;
    target.tvIncome = null;
    target.tvBalance = null;
    target.tvBsCome = null;
    target.tvStoreOrder = null;
    target.tvMyOrder = null;
    target.tvTixian = null;
    target.tvAddManager = null;
    target.tvMyManager = null;
    target.tvMySendRedPackage = null;

    // Detaching each listener breaks the link from the view back to the fragment, then the holder
    // field is cleared. All 19 holders are handled in the order they were bound.
    imgUserHeadView.setOnClickListener(null);
    imgUserHeadView = null;
    tvSettingView.setOnClickListener(null);
    tvSettingView = null;
    tvBsComeView.setOnClickListener(null);
    tvBsComeView = null;
    tvStoreOrderView.setOnClickListener(null);
    tvStoreOrderView = null;
    tvMyOrderView.setOnClickListener(null);
    tvMyOrderView = null;
    tvTixianView.setOnClickListener(null);
    tvTixianView = null;
    tvAddManagerView.setOnClickListener(null);
    tvAddManagerView = null;
    tvMyManagerView.setOnClickListener(null);
    tvMyManagerView = null;
    tvMySendRedPackageView.setOnClickListener(null);
    tvMySendRedPackageView = null;
    llBalanceView.setOnClickListener(null);
    llBalanceView = null;
    tvGoCartView.setOnClickListener(null);
    tvGoCartView = null;
    tvMyFocusStoreView.setOnClickListener(null);
    tvMyFocusStoreView = null;
    tvMyGetRedPackageView.setOnClickListener(null);
    tvMyGetRedPackageView = null;
    tvMyReceiveAddressView.setOnClickListener(null);
    tvMyReceiveAddressView = null;
    tvMyCollectView.setOnClickListener(null);
    tvMyCollectView = null;
    tvMyFocusView.setOnClickListener(null);
    tvMyFocusView = null;
    tvMyFansView.setOnClickListener(null);
    tvMyFansView = null;
    tvFeedbackView.setOnClickListener(null);
    tvFeedbackView = null;
    tvConnectView.setOnClickListener(null);
    tvConnectView = null;
  }
}
