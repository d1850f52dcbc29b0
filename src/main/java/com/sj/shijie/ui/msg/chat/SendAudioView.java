/*
 * Renders a voice message sent by the current user (state 3 and ChatAdapter.isSend true), the
 * mirror of ReceiveAudioView with the user's own avatar plus a send-status overlay; tapping the
 * bubble posts the same code-1 EventBus click event with the message and audio icon view.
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

public class SendAudioView extends RcvBaseItemView<MyMsg> {
    private ChatAdapter chatAdapter;
    public SendAudioView(ChatAdapter chatAdapter){
        this.chatAdapter = chatAdapter;
    }
    @Override
    public boolean isForViewType(MyMsg myMsg, int position) {
       // isSend also accepts an empty out_id, so such a message lands here rather than in
       // ReceiveAudioView; for state 3 the two tests are exact complements.
       return myMsg.getState() == 3 && chatAdapter.isSend(myMsg);
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_audio_send;
    }

    @Override
    public void onBindView(RcvHolder holder, MyMsg myMsg, int position) {

        CircleImageView iv_avatar=holder.findView(R.id.chat_item_header);
        GlideEngine.createGlideEngine().loadImage(chatAdapter.getContext(),chatAdapter.getMyImgHead(),iv_avatar,R.drawable.avatar);
        holder.setVisibility(R.id.item_tv_time, chatAdapter.isShowTime(myMsg.getCreatetime(), holder.getLayoutPosition()) ? View.VISIBLE : View.GONE);
        holder.setTvText(R.id.item_tv_time, TimeUtil.getTimeStringAutoShort2(new Date(TimeUtil.getStringToDate(myMsg.getCreatetime(), Constant.PATTERN)), true));
        holder.setTvText(R.id.tvDuration,myMsg.getDuration()+"\"");
        // Status 0 shows the progress marker, 1 hides both markers, -1 shows the fail marker;
        // other values keep whatever the recycled row showed before.
        switch (myMsg.getRequestStatus()) {
            case 0:
                holder.setVisibility(R.id.chat_item_progress, View.VISIBLE).setVisibility(R.id.chat_item_fail,View.GONE);
                break;
            case 1:
                holder.setVisibility(R.id.chat_item_progress, View.GONE).setVisibility(R.id.chat_item_fail,View.GONE);
                break;
            case -1:
                holder.setVisibility(R.id.chat_item_progress, View.GONE).setVisibility(R.id.chat_item_fail,View.VISIBLE);
                break;
        }
        // Bound anew on each bind so the event holds this row's message.
        holder.setClickListener(R.id.rlAudio, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new EventItemManager.OnItemClickEvent(1,myMsg,holder.findView(R.id.ivAudio)));
            }
        });
    }

}
