/*
 * Renders an incoming voice message (state 3, not sent by the current user) with the peer's
 * avatar, an optional timestamp and its duration, and turns a tap on the bubble into an EventBus
 * click event carrying code 1, the message and the audio icon view.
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
import com.sj.shijie.bean.EventItemManager;

import java.util.Date;

import org.greenrobot.eventbus.EventBus;

public class ReceiveAudioView extends RcvBaseItemView<MyMsg> {
    private ChatAdapter chatAdapter;
    public ReceiveAudioView(ChatAdapter chatAdapter){
        this.chatAdapter = chatAdapter;
    }
    @Override
    public boolean isForViewType(MyMsg myMsg, int position) {
       return myMsg.getState() == 3 && !chatAdapter.isSend(myMsg);
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_audio_receive;
    }

    @Override
    public void onBindView(RcvHolder holder, MyMsg myMsg, int position) {

        CircleImageView iv_avatar=holder.findView(R.id.chat_item_header);
        GlideEngine.createGlideEngine().loadImage(chatAdapter.getContext(),chatAdapter.getToImgHead(),iv_avatar,R.drawable.avatar);
        // The time text is set even when hidden; visibility comes from ChatAdapter.isShowTime
        // using the holder's current layout position.
        holder.setVisibility(R.id.item_tv_time, chatAdapter.isShowTime(myMsg.getCreatetime(), holder.getLayoutPosition()) ? View.VISIBLE : View.GONE);
        holder.setTvText(R.id.item_tv_time, TimeUtil.getTimeStringAutoShort2(new Date(TimeUtil.getStringToDate(myMsg.getCreatetime(), Constant.PATTERN)), true));
        // Duration gets a trailing double quote, so 12 shows as 12".
        holder.setTvText(R.id.tvDuration,myMsg.getDuration()+"\"");
        // The listener is replaced on each bind so the captured myMsg and holder match the row now
        // shown.
        holder.setClickListener(R.id.rlAudio, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new EventItemManager.OnItemClickEvent(1,myMsg,holder.findView(R.id.ivAudio)));
            }
        });
    }

}
