/*
 * Renders an incoming text message (state 1, not sent by the current user) as the peer's avatar, a
 * timestamp shown by ChatAdapter's five-minute rule, and the message content as text; it sets up
 * no click handling.
 */
package com.sj.shijie.ui.msg.chat;

import android.view.View;

import com.alleno.devres.CircleImageView;
import com.library.chat.bean.MyMsg;
import com.library.common.img.GlideEngine;
import com.library.common.utils.TimeUtil;
import com.lwkandroid.rcvadapter.base.RcvBaseItemView;
import com.lwkandroid.rcvadapter.holder.RcvHolder;
import com.sj.shijie.R;
import com.sj.shijie.bean.Constant;

import java.util.Date;

public class ReceiveTextView extends RcvBaseItemView<MyMsg> {
    private ChatAdapter chatAdapter;
    public ReceiveTextView(ChatAdapter chatAdapter){
        this.chatAdapter = chatAdapter;
    }

    @Override
    public boolean isForViewType(MyMsg myMsg, int position) {
       return myMsg.getState() == 1 && !chatAdapter.isSend(myMsg);
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_text_receive;
    }

    @Override
    public void onBindView(RcvHolder holder, MyMsg myMsg, int position) {

        CircleImageView iv_avatar=holder.findView(R.id.chat_item_header);
        // Incoming rows use getToImgHead; SendAudioView uses getMyImgHead instead.
        GlideEngine.createGlideEngine().loadImage(chatAdapter.getContext(),chatAdapter.getToImgHead(),iv_avatar,R.drawable.avatar);
        holder.setVisibility(R.id.item_tv_time, chatAdapter.isShowTime(myMsg.getCreatetime(), holder.getLayoutPosition()) ? View.VISIBLE : View.GONE);
        // createtime is parsed with Constant.PATTERN into a Date before formatting; the same
        // string is parsed again inside isShowTime.
        holder.setTvText(R.id.item_tv_time, TimeUtil.getTimeStringAutoShort2(new Date(TimeUtil.getStringToDate(myMsg.getCreatetime(), Constant.PATTERN)), true));
        holder.setTvText(R.id.chat_item_content_text,myMsg.getContent());
    }

}
