// Stand-in for com.lxj.xpopup.XPopup: its Builder makes confirm dialogs and attached list popups.
package com.lxj.xpopup;

import android.content.Context;
import android.view.View;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.impl.AttachListPopupView;
import com.lxj.xpopup.impl.ConfirmPopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.lxj.xpopup.interfaces.OnSelectListener;

public class XPopup {
    public static class Builder {
        private final Context context;
        private boolean hasShadowBg = true;
        private View atView;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder hasShadowBg(boolean hasShadowBg) {
            this.hasShadowBg = hasShadowBg;
            return this;
        }

        public Builder atView(View atView) {
            this.atView = atView;
            return this;
        }

        public ConfirmPopupView asConfirm(CharSequence title, CharSequence content, CharSequence cancelText,
                                          CharSequence confirmText, OnConfirmListener confirmListener,
                                          OnCancelListener cancelListener, boolean isHideCancel) {
            return apply(new ConfirmPopupView(context, title, content, cancelText, confirmText,
                    confirmListener, cancelListener, isHideCancel));
        }

        /** The two layout ids are accepted for compatibility; rows are plain text views. */
        public AttachListPopupView asAttachList(String[] data, int[] iconIds, OnSelectListener listener,
                                                int contentLayoutId, int itemLayoutId) {
            // In XPopup a non-zero contentLayoutId or itemLayoutId replaces the popup's or each
            // row's own layout; this stub drops both.
            AttachListPopupView popup = apply(new AttachListPopupView(context, data, iconIds, listener));
            popup.setAtView(atView);
            return popup;
        }

        private <P extends BasePopupView> P apply(P popup) {
            popup.setHasShadowBg(hasShadowBg);
            return popup;
        }
    }
}
