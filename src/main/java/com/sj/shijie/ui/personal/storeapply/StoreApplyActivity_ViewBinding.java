/*
 * Binds the store application screen's views into the activity's fields and sends clicks from five
 * of them to one handler. The constructor looks up each view by id under a root view, casts it and
 * stores it on the target. The same pass attaches a debouncing click listener to the industry,
 * address, head image, agreement and apply views. unbind undoes this: it nulls every field and
 * detaches each listener, using the views kept in this object's own fields.
 */
package com.sj.shijie.ui.personal.storeapply;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.shehuan.niv.NiceImageView;
import com.sj.shijie.R;

public class StoreApplyActivity_ViewBinding implements Unbinder {
  private StoreApplyActivity target;

  /**
   * Each clickable view is kept here so unbind can detach its listener after the target's typed
   * field has been nulled.
   */
  private View tvSelectIndustryView;
  private View tvSelectAddressView;
  private View imgStoreHeadView;
  private View tvAgreementView;
  private View tvApplyView;

  @UiThread
  public StoreApplyActivity_ViewBinding(StoreApplyActivity target) {
    // Searches from the window's decor view, so the content view must already be set; otherwise
    // the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoreApplyActivity_ViewBinding(final StoreApplyActivity target, View source) {
    this.target = target;

    View view;
    target.etStoreName = Utils.findRequiredViewAsType(source, R.id.et_store_name, "field 'etStoreName'", EditText.class);
    // A view that is both a field and a click source is looked up once as a plain View and then
    // cast, so the same instance gets the listener and is remembered for unbind.
    view = Utils.findRequiredView(source, R.id.tv_select_industry, "field 'tvSelectIndustry' and method 'onViewClicked'");
    target.tvSelectIndustry = Utils.castView(view, R.id.tv_select_industry, "field 'tvSelectIndustry'", TextView.class);
    tvSelectIndustryView = view;
    // Further clicks are ignored until the main thread has handled the first one, so a quick
    // double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five click targets share onViewClicked, so the activity has to tell them apart by
        // the id of the view it receives.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_address, "field 'tvSelectAddress' and method 'onViewClicked'");
    target.tvSelectAddress = Utils.castView(view, R.id.tv_select_address, "field 'tvSelectAddress'", TextView.class);
    tvSelectAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are found and cast in one step and are not kept for unbind.
    target.etDes = Utils.findRequiredViewAsType(source, R.id.et_des, "field 'etDes'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_store_head, "field 'imgStoreHead' and method 'onViewClicked'");
    target.imgStoreHead = Utils.castView(view, R.id.img_store_head, "field 'imgStoreHead'", NiceImageView.class);
    imgStoreHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agreement, "field 'tvAgreement' and method 'onViewClicked'");
    target.tvAgreement = Utils.castView(view, R.id.tv_agreement, "field 'tvAgreement'", TextView.class);
    tvAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_apply, "field 'tvApply' and method 'onViewClicked'");
    target.tvApply = Utils.castView(view, R.id.tv_apply, "field 'tvApply'", TextView.class);
    tvApplyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The delivery switches, price list and delivery text are required too, so a layout without
    // any of these ids fails at bind time.
    target.etStoreAddressDetail = Utils.findRequiredViewAsType(source, R.id.et_store_address_detail, "field 'etStoreAddressDetail'", EditText.class);
    target.scNoDelivery = Utils.findRequiredViewAsType(source, R.id.sc_no_delivery, "field 'scNoDelivery'", SwitchCompat.class);
    target.scDelivery = Utils.findRequiredViewAsType(source, R.id.sc_delivery, "field 'scDelivery'", SwitchCompat.class);
    target.scFreeDelivery = Utils.findRequiredViewAsType(source, R.id.sc_free_delivery, "field 'scFreeDelivery'", SwitchCompat.class);
    target.recyclerViewSetPrice = Utils.findRequiredViewAsType(source, R.id.recycler_view_set_price, "field 'recyclerViewSetPrice'", RecyclerView.class);
    target.etDeliveryDes = Utils.findRequiredViewAsType(source, R.id.et_delivery_des, "field 'etDeliveryDes'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreApplyActivity target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so the binding no longer refers to the activity once
    // unbinding starts.
    this.target = null;

    target.etStoreName = null;
    target.tvSelectIndustry = null;
    target.tvSelectAddress = null;
    target.etDes = null;
    target.imgStoreHead = null;
    target.tvAgreement = null;
    target.tvApply = null;
    target.etStoreAddressDetail = null;
    target.scNoDelivery = null;
    target.scDelivery = null;
    target.scFreeDelivery = null;
    target.recyclerViewSetPrice = null;
    target.etDeliveryDes = null;

    // The listeners are removed because each anonymous listener holds the final target, which
    // would otherwise stay reachable from these views.
    tvSelectIndustryView.setOnClickListener(null);
    tvSelectIndustryView = null;
    tvSelectAddressView.setOnClickListener(null);
    tvSelectAddressView = null;
    imgStoreHeadView.setOnClickListener(null);
    imgStoreHeadView = null;
    tvAgreementView.setOnClickListener(null);
    tvAgreementView = null;
    tvApplyView.setOnClickListener(null);
    tvApplyView = null;
  }
}
