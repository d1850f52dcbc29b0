/*
 * Multi-type RecyclerView adapter for chat messages: it registers six item views, each deciding
 * per message whether it renders it, and shares with them the two avatar URLs, the self-or-peer
 * test and the timestamp rule. The data list starts as null and is filled later.
 */
package com.sj.shijie.ui.msg.chat;

import android.content.Context;
import android.text.TextUtils;

import com.library.chat.bean.MyMsg;
import com.library.common.utils.TimeUtil;
import com.lwkandroid.rcvadapter.RcvMultiAdapter;
import com.sj.shijie.bean.Constant;
import com.sj.shijie.bean.User;

public class ChatAdapter extends RcvMultiAdapter<MyMsg> {

    private String toImgHead = "";
    private String myImgHead = "";

    public ChatAdapter(Context context,String toImgHead,String myImgHead) {
        super(context, null);
        this.toImgHead = toImgHead;
        this.myImgHead = myImgHead;
        addItemView(new SendTextView(this));
        addItemView(new ReceiveTextView(this));
        addItemView(new SendImgView(this));
        addItemView(new ReceiveImgView(this));
        addItemView(new SendAudioView(this));
        addItemView(new ReceiveAudioView(this));
    }



    public String getToImgHead() {
        return toImgHead;
    }

    public void setToImgHead(String toImgHead) {
        this.toImgHead = toImgHead;
    }

    public String getMyImgHead() {
        return myImgHead;
    }

    public void setMyImgHead(String myImgHead) {
        this.myImgHead = myImgHead;
    }

    //判断是否是自己发的
    public boolean isSend(MyMsg myMsg) {
        // A null or empty out_id counts as sent by the current user, as does an out_id equal to
        // User's id; item views split send and receive layouts on this.
        return TextUtils.isEmpty(myMsg.getOut_id()) || TextUtils.equals(myMsg.getOut_id(), User.getInstance().getId());
    }



    /**
     * 如果间隔大于5分钟,说明需要显示这条消息的时间戳.
     *
     * @return boolean
     */
    public boolean isShowTime(String msgTime, int position) {
        // Position 0 always shows its time. Otherwise it is hidden when the message is within
        // 300000 ms of now or of the previous item: previous 10:00, this 10:03 gives before 180000
        // and hides it; previous 10:00, this 10:10, read hours later, shows it.
        boolean isSame = true;
        if (position > 0) {
            long between = System.currentTimeMillis()
                    - TimeUtil.getStringToDate(msgTime, Constant.PATTERN);
            long before = TimeUtil.getStringToDate(msgTime, Constant.PATTERN)
                    - TimeUtil.getStringToDate(getDatas().get(position - 1)
                    .getCreatetime(), Constant.PATTERN);
            if (between <= 5 * 60 * 1000 || before <= 5 * 60 * 1000) {
                isSame = false;
            }
        }
        return isSame;
    }

}
