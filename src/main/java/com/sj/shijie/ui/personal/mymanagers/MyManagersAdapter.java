/*
 * Binds each Manager to a row showing the avatar, nickname and phone, and opens a chat with that
 * manager when the row's connect button is tapped. The activity feeds in pages through
 * refreshDatas, which replaces the data for page 1 and appends for later pages.
 */
package com.sj.shijie.ui.personal.mymanagers;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.alleno.devres.CircleImageView;
import com.library.common.http.Url;
import com.library.common.img.GlideEngine;
import com.lwkandroid.rcvadapter.RcvSingleAdapter;
import com.lwkandroid.rcvadapter.holder.RcvHolder;
import com.sj.shijie.R;
import com.sj.shijie.bean.Manager;
import com.sj.shijie.ui.msg.chat.ChatActivity;

import java.util.List;

public class MyManagersAdapter extends RcvSingleAdapter<Manager> {

    public MyManagersAdapter(Context context) {
        super(context, R.layout.item_my_manager, null);
    }

    @Override
    public void onBindView(RcvHolder rcvHolder, Manager manager, int viewType) {
        CircleImageView circleImageView = rcvHolder.findView(R.id.img_user_head);
        // The manager's avatar path is joined to the image base URL, and R.drawable.avatar is
        // passed to the loader as the default image.
        GlideEngine.createGlideEngine().loadImage(mContext, Url.baseUrlImg + manager.getAvatar(), circleImageView, R.drawable.avatar);
        rcvHolder.setTvText(R.id.tv_nick_name, manager.getNickname());
        rcvHolder.setTvText(R.id.tv_phone, manager.getMobile());

        rcvHolder.setClickListener(R.id.tv_delete, new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

        rcvHolder.setClickListener(R.id.tv_connect, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ChatActivity is started with the manager's id, avatar path and nickname as
                // extras under these keys.
                Intent intent = new Intent(mContext, ChatActivity.class);
                intent.putExtra("toUserId", manager.getUm_id());
                intent.putExtra("toImgHead", manager.getAvatar());
                intent.putExtra("toNickName", manager.getNickname());
                mContext.startActivity(intent);
            }
        });

    }

    /**
     * Chooses between replace and append by the page number. Page 1 (the first load, a refresh, or
     * the reload after an add) swaps in the new list; any other page is added after the current
     * rows.
     */
    public void refreshDatas(List<Manager> datas, int curPage) {
        if (curPage == 1) {
            super.refreshDatas(datas);
        } else {
            addDatas(datas);
        }
    }

}
