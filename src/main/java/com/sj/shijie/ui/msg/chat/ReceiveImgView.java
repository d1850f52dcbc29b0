/*
 * Renders an incoming image message (state 2, not sent by the current user): peer avatar, optional
 * timestamp, the picture loaded from Url.baseUrlImg joined with the message content, and a status
 * overlay; tapping the picture posts an EventBus click event with code 0, the message and the
 * image view.
 */
package com.sj.shijie.ui.msg.chat;

import android.view.View;
import android.widget.ImageView;

import com.alleno.devres.CircleImageView;
import com.library.chat.bean.MyMsg;
import com.library.common.http.Url;
import com.library.common.img.GlideEngine;
import com.library.common.utils.TimeUtil;
import com.lwkandroid.rcvadapter.base.RcvBaseItemView;
import com.lwkandroid.rcvadapter.holder.RcvHolder;
import com.sj.shijie.R;
import com.sj.shijie.bean.Constant;
import com.sj.shijie.bean.EventItemManager;

import java.util.Date;

import org.greenrobot.eventbus.EventBus;

public class ReceiveImgView extends RcvBaseItemView<MyMsg> {
    private ChatAdapter chatAdapter;
    public ReceiveImgView(ChatAdapter chatAdapter){
        this.chatAdapter = chatAdapter;
    }
    @Override
    public boolean isForViewType(MyMsg myMsg, int position) {
       return myMsg.getState() == 2 && !chatAdapter.isSend(myMsg);
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_image_receive;
    }

    @Override
    public void onBindView(RcvHolder holder, MyMsg myMsg, int position) {
        CircleImageView iv_avatar=holder.findView(R.id.chat_item_header);
        GlideEngine.createGlideEngine().loadImage(chatAdapter.getContext(),chatAdapter.getToImgHead(),iv_avatar,R.drawable.avatar);
        holder.setVisibility(R.id.item_tv_time, chatAdapter.isShowTime(myMsg.getCreatetime(), holder.getLayoutPosition()) ? View.VISIBLE : View.GONE);
        holder.setTvText(R.id.item_tv_time, TimeUtil.getTimeStringAutoShort2(new Date(TimeUtil.getStringToDate(myMsg.getCreatetime(), Constant.PATTERN)), true));
        // Plain concatenation: content is appended to Url.baseUrlImg with no separator added.
        GlideEngine.createGlideEngine().loadImage(chatAdapter.getContext(), Url.baseUrlImg+ myMsg.getContent(),(ImageView) holder.findView(R.id.bivPic));

        // Statuses 0 and 1 both hide the progress and fail markers and -1 shows only the fail
        // marker; any other value leaves the visibility from the row's previous bind in place.
        switch (myMsg.getRequestStatus()) {
            case 0:
                holder.setVisibility(R.id.chat_item_progress, View.GONE).setVisibility(R.id.chat_item_fail,View.GONE);
                break;
            case 1:
                holder.setVisibility(R.id.chat_item_progress, View.GONE).setVisibility(R.id.chat_item_fail,View.GONE);
                break;
            case -1:
                holder.setVisibility(R.id.chat_item_progress, View.GONE).setVisibility(R.id.chat_item_fail,View.VISIBLE);
                break;
        }
        // Set again on every bind so the event carries this row's message and picture view.
        holder.setClickListener(R.id.bivPic, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new EventItemManager.OnItemClickEvent(0,myMsg,holder.findView(R.id.bivPic)));
            }
        });
    }

}
