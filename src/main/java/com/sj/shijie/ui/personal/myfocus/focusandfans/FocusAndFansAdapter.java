/*
 * Binds each follow or fan record to a list row showing the avatar, nickname, follow and fan
 * counts, and a follow button whose text and selected state reflect isfocus. Tapping the button
 * does not call the server; it posts the record on the default EventBus for a fragment to handle.
 * refreshDatas replaces or appends rows depending on the page number.
 */
package com.sj.shijie.ui.personal.myfocus.focusandfans;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.alleno.devres.CircleImageView;
import com.library.common.http.Url;
import com.library.common.img.GlideEngine;
import com.lwkandroid.rcvadapter.RcvSingleAdapter;
import com.lwkandroid.rcvadapter.holder.RcvHolder;
import com.sj.shijie.R;
import com.sj.shijie.bean.FocusAndFans;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class FocusAndFansAdapter extends RcvSingleAdapter<FocusAndFans> {

    public FocusAndFansAdapter(Context context) {
        // Starts with no data; rows arrive only through refreshDatas.
        super(context, R.layout.item_focus_fans, null);
    }

    @Override
    public void onBindView(final RcvHolder holder, final FocusAndFans itemData, int position) {

        CircleImageView imgHead = (CircleImageView) holder.findView(R.id.img_head);

        // The avatar field holds a path appended to the image base URL, and the avatar drawable is
        // shown as the placeholder.
        GlideEngine.createGlideEngine().loadImage(mContext, Url.baseUrlImg + itemData.getAvatar(), imgHead, R.drawable.avatar);

        holder.setTvText(R.id.tv_nick_name, itemData.getNickname());
        holder.setTvText(R.id.tv_focus_count, "关注 " + itemData.getAttentionall());
        holder.setTvText(R.id.tv_fans_count, "粉丝 " + itemData.getFocusall());

        TextView tvGoFocus = (TextView) holder.findView(R.id.tv_go_focus);
        // Only isfocus == 1 counts as followed; any other value shows "关注" with an unselected
        // button.
        tvGoFocus.setText(itemData.getIsfocus() == 1 ? "已关注" : "关注");
        tvGoFocus.setSelected(itemData.getIsfocus() == 1);
        tvGoFocus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Every registered subscriber receives this item; only the one whose list holds it
                // acts on it.
                EventBus.getDefault().post(itemData);
            }
        });

    }

    /**
     * Page 1 replaces the whole list, as after a refresh or a follow change. Any other page
     * appends, so page 3 adds its rows after pages 1 and 2.
     */
    public void refreshDatas(List<FocusAndFans> datas, int page) {
        if (page == 1) {
            super.refreshDatas(datas);
        } else {
            addDatas(datas);
        }
    }
}
