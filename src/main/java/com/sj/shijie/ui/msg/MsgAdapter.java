/*
 * Renders one conversation row per MsgRecord. The avatar is loaded from the image base URL plus
 * the record's path, with a default avatar drawable, and the name, last text and time fill the
 * text views. Pages from the presenter arrive through refreshDatas, where page 1 replaces the list
 * and later pages are appended.
 */
package com.sj.shijie.ui.msg;

import android.content.Context;
import android.view.View;

import com.alleno.devres.CircleImageView;
import com.library.common.http.Url;
import com.library.common.img.GlideEngine;
import com.lwkandroid.rcvadapter.RcvSingleAdapter;
import com.lwkandroid.rcvadapter.holder.RcvHolder;
import com.sj.shijie.R;
import com.sj.shijie.bean.MsgRecord;

import java.util.List;

public class MsgAdapter extends RcvSingleAdapter<MsgRecord> {

    public MsgAdapter(Context context) {
        super(context, R.layout.item_chat_list, null);
    }

    @Override
    public void onBindView(RcvHolder rcvHolder, MsgRecord myMsg,int position) {
        CircleImageView imgUserHead=rcvHolder.findView(R.id.img_user_head);
        GlideEngine.createGlideEngine().loadImage(mContext, Url.baseUrlImg+myMsg.getNeedavatar(),imgUserHead,R.drawable.avatar);

        rcvHolder.setTvText(R.id.tv_name,myMsg.getNeedName());
        rcvHolder.setTvText(R.id.tv_msg,myMsg.getContentString());
        rcvHolder.setTvText(R.id.tv_date,myMsg.getCreatetime());
        // A flag of 1 hides the unread dot; any other value shows it.
        rcvHolder.setVisibility(R.id.img_point,myMsg.getFlag()==1?View.GONE:View.VISIBLE);
    }

    public void refreshDatas(List<MsgRecord> btnsByType, int curPage) {
        if (curPage == 1) {
            super.refreshDatas(btnsByType);
        } else {
            addDatas(btnsByType);
        }
    }
}
