/*
 * Connects a ChatActivity to its inflated layout: the constructor looks up each required view by
 * resource id, stores it in the activity's fields, and gives seven of them a debounced click
 * listener that forwards to the activity's single onViewClicked handler. Those seven views are
 * also kept in this object's own fields so unbind can detach their listeners later. Construct
 * first, then unbind at most once; after unbind the activity's view fields are null and a second
 * unbind throws.
 */
package com.sj.shijie.ui.msg.chat;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.library.chat.widget.RecordButton;
import com.library.chat.widget.StateButton;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sj.shijie.R;

public class ChatActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; set in the constructor and nulled by unbind, which treats null as the
   * already-cleared marker.
   */
  private ChatActivity target;

  /**
   * Each *View field holds the same view stored in the matching activity field, kept here so
   * unbind can still remove its click listener after the activity field is cleared.
   */
  private View ivAudioView;

  private View btnAudioView;

  private View ivEmoView;

  private View ivAddView;

  private View btnSendView;

  private View rlPhotoView;

  private View rlVideoView;

  /**
   * Binds against the window's decor view, so every id must exist somewhere in the activity's
   * whole view tree; call only after the content view is set, or the lookups fail.
   */
  public ChatActivity_ViewBinding(ChatActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Utils.findRequiredView throws IllegalStateException when an id is absent, and castView throws
   * when the view has another type; the quoted string names the field in that message. Nothing
   * done before a throw is undone, so earlier fields may already be set.
   */
  public ChatActivity_ViewBinding(final ChatActivity target, View source) {
    this.target = target;

    target.rvChatList = Utils.findRequiredViewAsType(source, R.id.rv_chat_list, "field 'rvChatList'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ivAudio, "field 'ivAudio' and method 'onViewClicked'");
    target.ivAudio = Utils.castView(view, R.id.ivAudio, "field 'ivAudio'", ImageView.class);
    ivAudioView = view;
    // DebouncingOnClickListener passes on only the first of rapid repeated clicks; all seven
    // listeners call the same onViewClicked, which gets the clicked view to tell them apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btnAudio, "field 'btnAudio' and method 'onViewClicked'");
    target.btnAudio = Utils.castView(view, R.id.btnAudio, "field 'btnAudio'", RecordButton.class);
    btnAudioView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivEmo, "field 'ivEmo' and method 'onViewClicked'");
    target.ivEmo = Utils.castView(view, R.id.ivEmo, "field 'ivEmo'", ImageView.class);
    ivEmoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivAdd, "field 'ivAdd' and method 'onViewClicked'");
    target.ivAdd = Utils.castView(view, R.id.ivAdd, "field 'ivAdd'", ImageView.class);
    ivAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_send, "field 'btnSend' and method 'onViewClicked'");
    target.btnSend = Utils.castView(view, R.id.btn_send, "field 'btnSend'", StateButton.class);
    btnSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llContent = Utils.findRequiredViewAsType(source, R.id.llContent, "field 'llContent'", LinearLayout.class);
    target.rlEmotion = Utils.findRequiredViewAsType(source, R.id.rlEmotion, "field 'rlEmotion'", FrameLayout.class);
    target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.ivPhoto, "field 'ivPhoto'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rlPhoto, "field 'rlPhoto' and method 'onViewClicked'");
    target.rlPhoto = Utils.castView(view, R.id.rlPhoto, "field 'rlPhoto'", RelativeLayout.class);
    rlPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivVideo = Utils.findRequiredViewAsType(source, R.id.ivVideo, "field 'ivVideo'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rlVideo, "field 'rlVideo' and method 'onViewClicked'");
    target.rlVideo = Utils.castView(view, R.id.rlVideo, "field 'rlVideo'", RelativeLayout.class);
    rlVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ivFile, rlFile, ivLocation and rlLocation get no click listener here, unlike rlPhoto and
    // rlVideo.
    target.ivFile = Utils.findRequiredViewAsType(source, R.id.ivFile, "field 'ivFile'", ImageView.class);
    target.rlFile = Utils.findRequiredViewAsType(source, R.id.rlFile, "field 'rlFile'", RelativeLayout.class);
    target.ivLocation = Utils.findRequiredViewAsType(source, R.id.ivLocation, "field 'ivLocation'", ImageView.class);
    target.rlLocation = Utils.findRequiredViewAsType(source, R.id.rlLocation, "field 'rlLocation'", RelativeLayout.class);
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'bottomLayout'", RelativeLayout.class);
    target.llAdd = Utils.findRequiredViewAsType(source, R.id.llAdd, "field 'llAdd'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Copying to a local before nulling the field lets the rest of the method clear the activity
    // while this object already reads as cleared.
    ChatActivity target = this.target;
    // A second unbind fails here, before any view is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these drops the activity's references into the view tree.
    target.rvChatList = null;
    target.smartRefreshLayout = null;
    target.ivAudio = null;
    target.etContent = null;
    target.btnAudio = null;
    target.ivEmo = null;
    target.ivAdd = null;
    target.btnSend = null;
    target.llContent = null;
    target.rlEmotion = null;
    target.ivPhoto = null;
    target.rlPhoto = null;
    target.ivVideo = null;
    target.rlVideo = null;
    target.ivFile = null;
    target.rlFile = null;
    target.ivLocation = null;
    target.rlLocation = null;
    target.bottomLayout = null;
    target.llAdd = null;

    // Each anonymous listener captured target, so it is removed from its view before the reference
    // here is dropped.
    ivAudioView.setOnClickListener(null);
    ivAudioView = null;
    btnAudioView.setOnClickListener(null);
    btnAudioView = null;
    ivEmoView.setOnClickListener(null);
    ivEmoView = null;
    ivAddView.setOnClickListener(null);
    ivAddView = null;
    btnSendView.setOnClickListener(null);
    btnSendView = null;
    rlPhotoView.setOnClickListener(null);
    rlPhotoView = null;
    rlVideoView.setOnClickListener(null);
    rlVideoView = null;
  }
}
