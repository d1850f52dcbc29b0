/*
 * Renders a chat row for an image message sent by the current user. The row shows the user's
 * avatar, an optional timestamp, the picture and a progress or failure marker. The picture is
 * loaded from the image base URL plus the message content, and the marker comes from the message's
 * request status. ChatAdapter supplies the context, the user's avatar and the rule for when the
 * time is shown. A tap on the picture is not handled here; it is posted to the default EventBus.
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

public class SendImgView extends RcvBaseItemView<MyMsg> {

    private ChatAdapter chatAdapter;

    public SendImgView(ChatAdapter chatAdapter) {
        this.chatAdapter = chatAdapter;
    }

    @Override
    public boolean isForViewType(MyMsg MyMsg, int position) {
        // Matches only messages with state 2 that the adapter counts as sent by this user.
        // SendTextView claims state 1 under the same sender check, so the two views never compete
        // for one row.
        return MyMsg.getState() == 2 && chatAdapter.isSend(MyMsg);
    }

    @Override
    public void onBindView(RcvHolder holder, final MyMsg myMsg, int position) {
        final CircleImageView ivHead = holder.findView(R.id.chat_item_header);
        GlideEngine.createGlideEngine().loadImage(chatAdapter.getContext(),chatAdapter.getMyImgHead(), ivHead, R.drawable.avatar);

        // The adapter decides visibility from the creation time and the holder's current layout
        // position. The time text below is set even when the row hides it.
        holder.setVisibility(R.id.item_tv_time, chatAdapter.isShowTime(myMsg.getCreatetime(),holder.getLayoutPosition())?View.VISIBLE:View.GONE);
        // The creation-time string is parsed with Constant.PATTERN into milliseconds, wrapped in a
        // Date and then formatted for display.
        holder.setTvText(R.id.item_tv_time, TimeUtil.getTimeStringAutoShort2(new Date(TimeUtil.getStringToDate(myMsg.getCreatetime(), Constant.PATTERN)),true));


        ImageView bivPic = holder.findView(R.id.bivPic);
        GlideEngine.createGlideEngine().loadImage(chatAdapter.getContext(),Url.baseUrlImg + myMsg.getContent(), bivPic);
        // request status: 1 = success, 0 = in progress, -1 = failed
        switch (myMsg.getRequestStatus()) {
            case 1:
                holder.setVisibility(R.id.chat_item_progress, View.GONE)
                        .setVisibility(R.id.chat_item_fail, View.GONE);
                break;
            case 0:
                holder.setVisibility(R.id.chat_item_progress, View.VISIBLE)
                        .setVisibility(R.id.chat_item_fail, View.GONE);
                break;
            case -1:
                holder.setVisibility(R.id.chat_item_progress, View.GONE)
                        .setVisibility(R.id.chat_item_fail, View.VISIBLE);
                break;
        }

        holder.setClickListener(R.id.bivPic, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Posts an event with type 0, the message and the tapped view, so subscribers can
                // tell which picture was tapped and where.
                EventBus.getDefault().post(new EventItemManager.OnItemClickEvent(0,myMsg,v));
            }
        });
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_image_send;
    }
}
