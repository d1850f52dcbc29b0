/*
 * Renders one article-style Dynamic row with its title, author nickname, like, comment and collect
 * counts, and the creation time shortened for display. The like and collect views are marked
 * selected from islike and iscollect. A tap on either posts an OnHandleZX event on the default
 * EventBus (type 1 like, 2 collect) instead of calling the server, and the visible
 * InformationItemFragment picks it up and sends the request.
 */
package com.sj.shijie.ui.information.informationitem;

import android.view.View;
import android.widget.TextView;

import com.library.common.utils.TimeUtil;
import com.lwkandroid.rcvadapter.base.RcvBaseItemView;
import com.lwkandroid.rcvadapter.holder.RcvHolder;
import com.sj.shijie.R;
import com.sj.shijie.bean.Constant;
import com.sj.shijie.bean.Dynamic;
import com.sj.shijie.bean.EventItemManager;

import java.util.Date;

import org.greenrobot.eventbus.EventBus;

public class ArticalAdapter extends RcvBaseItemView<Dynamic> {

    @Override
    public boolean isForViewType(Dynamic item, int position) {
        // Takes typedata 1, and typedata 3 only when flagdata is 1; typedata 2 with flagdata 1
        // goes to ImgDynamicAdapter.
        return item.getTypedata() == 1 || (item.getTypedata() == 3 && item.getFlagdata() == 1);
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_artical;
    }

    @Override
    public void onBindView(RcvHolder holder, Dynamic item, int position) {
        holder.setTvText(R.id.tv_zx_title, item.getTitle());
        holder.setTvText(R.id.tv_zx_author, item.getNickname());
        holder.setTvText(R.id.tv_zx_like, item.getLikecount() + "");
        holder.setTvText(R.id.tv_zx_appraise, item.getCommentcount() + "");
        holder.setTvText(R.id.tv_zx_collect, item.getCollectcount() + "");
        // createtime is parsed with Constant.PATTERN into milliseconds, wrapped in a Date and
        // turned into short relative text.
        holder.setTvText(R.id.tv_zx_time, TimeUtil.getTimeStringAutoShort2(new Date(TimeUtil.getStringToDate(item.getCreatetime(), Constant.PATTERN)), true));
        TextView tv_zx_like = holder.findView(R.id.tv_zx_like);
        TextView tv_zx_collect = holder.findView(R.id.tv_zx_collect);

        tv_zx_like.setSelected(item.getIslike() == 1);
        tv_zx_collect.setSelected(item.getIscollect() == 1);

        tv_zx_like.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new EventItemManager.OnHandleZX(1, item));
            }
        });

        tv_zx_collect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new EventItemManager.OnHandleZX(2, item));
            }
        });
    }
}
