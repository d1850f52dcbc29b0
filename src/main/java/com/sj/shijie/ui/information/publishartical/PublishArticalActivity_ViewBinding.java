/*
 * Connects PublishArticalActivity's bound fields and toolbar clicks to views found in a root view,
 * and clears them again in unbind. The constructor looks up each view by id, assigns it to the
 * matching activity field, and routes every toolbar button to onViewClicked through a
 * DebouncingOnClickListener. The button views are kept in their own fields so unbind can detach
 * their listeners after it has nulled the activity's references.
 */
package com.sj.shijie.ui.information.publishartical;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alleno.devres.RichEditor;
import com.sj.shijie.R;

public class PublishArticalActivity_ViewBinding implements Unbinder {
    /**
     * This field holds the bound activity. It is set to null by the first unbind, which is also
     * how a second call is detected.
     */
    private PublishArticalActivity target;

    /**
     * Each button view is kept here only so unbind can remove its listener.
     */
    private View buttonImageView;
    private View buttonBoldView;
    private View buttonUnderlineView;
    private View buttonListUlView;
    private View buttonListOlView;
    private View buttonRichUndoView;
    private View buttonRichDoView;

    /**
     * The window's decor view serves as the root, so lookups only succeed after the activity's
     * content view has been set.
     */
    public PublishArticalActivity_ViewBinding(PublishArticalActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PublishArticalActivity_ViewBinding(final PublishArticalActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with an exception naming the field when the id is absent or
        // the view has a different type, instead of leaving the field null.
        target.editName = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'editName'", EditText.class);
        target.richEditor = Utils.findRequiredViewAsType(source, R.id.rich_Editor, "field 'richEditor'", RichEditor.class);
        View view;
        view = Utils.findRequiredView(source, R.id.button_image, "field 'buttonImage' and method 'onViewClicked'");
        target.buttonImage = Utils.castView(view, R.id.button_image, "field 'buttonImage'", ImageView.class);
        buttonImageView = view;
        // ButterKnife's debouncing listener ignores further clicks until its posted re-enable
        // runs. Rapid double taps therefore reach onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.button_bold, "field 'buttonBold' and method 'onViewClicked'");
        target.buttonBold = Utils.castView(view, R.id.button_bold, "field 'buttonBold'", ImageView.class);
        buttonBoldView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.button_underline, "field 'buttonUnderline' and method 'onViewClicked'");
        target.buttonUnderline = Utils.castView(view, R.id.button_underline, "field 'buttonUnderline'", ImageView.class);
        buttonUnderlineView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.button_list_ul, "field 'buttonListUl' and method 'onViewClicked'");
        target.buttonListUl = Utils.castView(view, R.id.button_list_ul, "field 'buttonListUl'", ImageView.class);
        buttonListUlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.button_list_ol, "field 'buttonListOl' and method 'onViewClicked'");
        target.buttonListOl = Utils.castView(view, R.id.button_list_ol, "field 'buttonListOl'", ImageView.class);
        buttonListOlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.button_rich_undo, "field 'buttonRichUndo' and method 'onViewClicked'");
        target.buttonRichUndo = Utils.castView(view, R.id.button_rich_undo, "field 'buttonRichUndo'", ImageView.class);
        buttonRichUndoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.button_rich_do, "field 'buttonRichDo' and method 'onViewClicked'");
        target.buttonRichDo = Utils.castView(view, R.id.button_rich_do, "field 'buttonRichDo'", ImageView.class);
        buttonRichDoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });

    }

    @Override
    public void unbind() {
        PublishArticalActivity target = this.target;
        // Calling unbind a second time throws instead of silently doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared before its fields are nulled, so a later call to unbind hits the
        // check above.
        this.target = null;

        target.editName = null;
        target.richEditor = null;
        target.buttonImage = null;
        target.buttonBold = null;
        target.buttonUnderline = null;
        target.buttonListUl = null;
        target.buttonListOl = null;
        target.buttonRichUndo = null;
        target.buttonRichDo = null;

        // Removing the listeners keeps the views from holding references that call back into the
        // activity after unbinding.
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
