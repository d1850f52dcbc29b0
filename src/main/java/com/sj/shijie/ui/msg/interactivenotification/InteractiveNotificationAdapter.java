/*
 * Single-layout adapter for Dynamic notification rows: commenter avatar, nickname, comment time,
 * comment text and an unread dot. Data arrives only through refreshDatas, which replaces or
 * appends depending on the page.
 */
package com.sj.shijie.ui.msg.interactivenotification;

import android.content.Context;
import android.view.View;

import com.library.common.http.Url;
import com.library.common.img.GlideEngine;
import com.lwkandroid.rcvadapter.RcvSingleAdapter;
import com.lwkandroid.rcvadapter.holder.RcvHolder;
import com.shehuan.niv.NiceImageView;
import com.sj.shijie.R;
import com.sj.shijie.bean.Dynamic;

import java.util.List;

public class InteractiveNotificationAdapter extends RcvSingleAdapter<Dynamic> {

    public InteractiveNotificationAdapter(Context context) {
        // Starts with no data; the first refreshDatas call fills it.
        super(context, R.layout.item_interactive_notification, null);
    }

    @Override
    public void onBindView(RcvHolder rcvHolder, Dynamic model, int position) {
        NiceImageView imgHead = rcvHolder.findView(R.id.img_head);
        GlideEngine.createGlideEngine().loadImage(mContext, Url.baseUrlImg + model.getCommentavatar(), imgHead);
        rcvHolder.setTvText(R.id.tv_msg_title,model.getCommentnickname());
        rcvHolder.setTvText(R.id.tv_msg_time,model.getCommenttime());
        rcvHolder.setTvText(R.id.tv_msg_content,model.getComment());
        // The dot is hidden only when flag equals 1; any other flag value shows it.
        rcvHolder.setVisibility(R.id.img_point,model.getFlag() == 1?View.GONE:View.VISIBLE);

    }

    public void refreshDatas(List<Dynamic> datas, int curPage) {
        // Page 1 replaces the list so a refresh drops old rows. Later pages append, so with the
        // presenter's limit of 10, page 2 adds up to ten rows after the first ten.
        if (curPage == 1) {
            super.refreshDatas(datas);
        } else {
            addDatas(datas);
        }
    }
}
