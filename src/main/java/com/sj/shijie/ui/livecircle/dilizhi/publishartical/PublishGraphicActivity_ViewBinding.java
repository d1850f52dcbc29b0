/*
 * Connects the publish-graphic activity to its layout. The constructor looks up each view by id
 * and stores it in the activity's fields. It attaches a click listener to the area label and to
 * the seven editor toolbar buttons, and every one of these listeners forwards to the activity's
 * single onViewClicked handler. The clickable views are also kept in this object, so unbind can
 * detach their listeners after the activity's fields have been cleared. Unbind may run only once;
 * a second call throws.
 */
package com.sj.shijie.ui.livecircle.dilizhi.publishartical;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alleno.devres.RichEditor;
import com.sj.shijie.R;

public class PublishGraphicActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, and unbind uses the null value to detect that it
   * already ran.
   */
  private PublishGraphicActivity target;

  /**
   * Kept apart from the activity's field so the listener can still be removed in unbind after that
   * field is set to null.
   */
  private View tvSelectAreaView;

  private View buttonImageView;

  private View buttonBoldView;

  private View buttonUnderlineView;

  private View buttonListUlView;

  private View buttonListOlView;

  private View buttonRichUndoView;

  private View buttonRichDoView;

  public PublishGraphicActivity_ViewBinding(PublishGraphicActivity target) {
    // Searches from the window's decor view, so it only finds the views once the activity's
    // content layout has been set.
    this(target, target.getWindow().getDecorView());
  }

  public PublishGraphicActivity_ViewBinding(final PublishGraphicActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups fail with an exception whose message includes the quoted description when
    // the id is absent from the layout or the view has a different type.
    target.editName = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'editName'", EditText.class);
    // Found as a plain View first because the same object both fills the field and receives the
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_select_area, "field 'tv_select_area' and method 'onViewClicked'");
    target.tv_select_area = Utils.castView(view, R.id.tv_select_area, "field 'tv_select_area'", TextView.class);
    tvSelectAreaView = view;
    // Butter Knife's debouncing listener drops clicks that arrive before a posted re-enable runs
    // on the main thread, so a fast double tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every bound click lands in the same method, which has to tell the buttons apart by view
        // id.
        target.onViewClicked(p0);
      }
    });
    // The rich editor is bound as a field only and gets no listener.
    target.richEditor = Utils.findRequiredViewAsType(source, R.id.rich_Editor, "field 'richEditor'", RichEditor.class);
    view = Utils.findRequiredView(source, R.id.button_image, "field 'buttonImage' and method 'onViewClicked'");
    target.buttonImage = Utils.castView(view, R.id.button_image, "field 'buttonImage'", ImageView.class);
    buttonImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_bold, "field 'buttonBold' and method 'onViewClicked'");
    target.buttonBold = Utils.castView(view, R.id.button_bold, "field 'buttonBold'", ImageView.class);
    buttonBoldView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_underline, "field 'buttonUnderline' and method 'onViewClicked'");
    target.buttonUnderline = Utils.castView(view, R.id.button_underline, "field 'buttonUnderline'", ImageView.class);
    buttonUnderlineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_list_ul, "field 'buttonListUl' and method 'onViewClicked'");
    target.buttonListUl = Utils.castView(view, R.id.button_list_ul, "field 'buttonListUl'", ImageView.class);
    buttonListUlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_list_ol, "field 'buttonListOl' and method 'onViewClicked'");
    target.buttonListOl = Utils.castView(view, R.id.button_list_ol, "field 'buttonListOl'", ImageView.class);
    buttonListOlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_rich_undo, "field 'buttonRichUndo' and method 'onViewClicked'");
    target.buttonRichUndo = Utils.castView(view, R.id.button_rich_undo, "field 'buttonRichUndo'", ImageView.class);
    buttonRichUndoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_rich_do, "field 'buttonRichDo' and method 'onViewClicked'");
    target.buttonRichDo = Utils.castView(view, R.id.button_rich_do, "field 'buttonRichDo'", ImageView.class);
    buttonRichDoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PublishGraphicActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from holding view references after unbind.
    target.editName = null;
    target.tv_select_area = null;
    target.richEditor = null;
    target.buttonImage = null;
    target.buttonBold = null;
    target.buttonUnderline = null;
    target.buttonListUl = null;
    target.buttonListOl = null;
    target.buttonRichUndo = null;
    target.buttonRichDo = null;

    // Each listener captures the activity, so removing it breaks the link from the view back to
    // the activity.
    tvSelectAreaView.setOnClickListener(null);
    tvSelectAreaView = null;
    buttonImageView.setOnClickListener(null);
    buttonImageView = null;
    buttonBoldView.setOnClickListener(null);
    buttonBoldView = null;
    buttonUnderlineView.setOnClickListener(null);
    buttonUnderlineView = null;
    buttonListUlView.setOnClickListener(null);
    buttonListUlView = null;
    buttonListOlView.setOnClickListener(null);
    buttonListOlView = null;
    buttonRichUndoView.setOnClickListener(null);
    buttonRichUndoView = null;
    buttonRichDoView.setOnClickListener(null);
    buttonRichDoView = null;
  }
}
