/*
 * Binds one feed row for a Dynamic that carries a video, used by the multi-type RecyclerView
 * adapter only for items whose typedata is 2 or 3 and whose flagdata is 2. onBindView fills the
 * text, loads a cover thumbnail into the player's prepare view and wires three click targets. A
 * tap on the player container is passed to the registered VideoItemClickListener as a row
 * position. Like and collect taps are posted on the default EventBus and left to a subscriber
 * elsewhere to handle.
 */
package com.sj.shijie.ui.information.informationitem;

import android.view.View;
import android.widget.TextView;

import com.library.common.http.Url;
import com.library.common.img.GlideEngine;
import com.library.common.utils.TimeUtil;
import com.lwkandroid.rcvadapter.base.RcvBaseItemView;
import com.lwkandroid.rcvadapter.holder.RcvHolder;
import com.sj.shijie.R;
import com.sj.shijie.bean.Constant;
import com.sj.shijie.bean.Dynamic;
import com.sj.shijie.bean.EventItemManager;
import com.yc.video.ui.view.CustomPrepareView;

import java.util.Date;

import org.greenrobot.eventbus.EventBus;

public class VideoDynamicAdapter extends RcvBaseItemView<Dynamic> {
    public static final String TAG = "VideoDynamicAdapter";

    /**
     * Optional callback. When it is null, taps on the player container are simply ignored.
     */
    private VideoItemClickListener videoItemClickListener;

    public void setVideoItemClickListener(VideoItemClickListener videoItemClickListener) {
        this.videoItemClickListener = videoItemClickListener;
    }

    public interface VideoItemClickListener{
        void onVideoItemClickListener(int pos);
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_dynamic_video;
    }

    @Override
    public boolean isForViewType(Dynamic item, int position) {
        // Only these two combinations claim the row. For example, typedata 2 with flagdata 2
        // matches, but typedata 2 with flagdata 1, or typedata 1 with flagdata 2, falls through to
        // another item view.
        return (item.getTypedata() == 2&&item.getFlagdata()==2)|| (item.getTypedata() == 3 && item.getFlagdata()==2 );
    }

    @Override
    public void onBindView(RcvHolder holder, Dynamic dynamic, int position) {
        // Type 3 items keep their heading in title and the media address in content. Other types
        // show content as the heading text.
        String title = dynamic.getTypedata() == 3 ?dynamic.getTitle():dynamic.getContent();
        holder.setTvText(R.id.tv_zx_title, title);


        CustomPrepareView mPlayerView = (CustomPrepareView) holder.findView(R.id.prepare_view);

        // For type 3 the content string is used as the full address. Otherwise the images value is
        // treated as relative, so "a.jpg" becomes Url.baseUrlImg + "a.jpg".
        String videoUrl = dynamic.getTypedata()==3?dynamic.getContent(): Url.baseUrlImg+dynamic.getImages();
        GlideEngine.createGlideEngine().loadImage(holder.getContext(), videoUrl, mPlayerView.getThumb(), R.drawable.default_video);

        holder.setClickListener(R.id.player_container, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (videoItemClickListener != null) {
                    // The layout position is read when the tap happens rather than using the bound
                    // position. The reported index therefore follows rows that moved after
                    // binding.
                    videoItemClickListener.onVideoItemClickListener(holder.getLayoutPosition());
                }
            }
        });

        holder.setTvText(R.id.tv_zx_author, dynamic.getNickname());
        holder.setTvText(R.id.tv_zx_like, "" + dynamic.getLikecount());
        holder.setTvText(R.id.tv_zx_appraise, "" + dynamic.getCommentcount());
        holder.setTvText(R.id.tv_zx_collect, "" + dynamic.getCollectcount());

        // createtime is parsed with Constant.PATTERN into milliseconds, wrapped in a Date and
        // formatted for display.
        String time = TimeUtil.getTimeStringAutoShort2(new Date(TimeUtil.getStringToDate(dynamic.getCreatetime(), Constant.PATTERN)), true);
        holder.setTvText(R.id.tv_zx_time, time);

        TextView tvLike = (TextView) holder.findView(R.id.tv_zx_like);
        TextView tvCollect = (TextView) holder.findView(R.id.tv_zx_collect);
        // The selected state reflects the server flags, where exactly 1 means active. The row
        // never toggles this state itself.
        tvLike.setSelected(dynamic.getIslike() == 1);
        tvCollect.setSelected(dynamic.getIscollect() == 1);

        tvLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The first argument is 1 for like and 2 for collect. The same Dynamic instance is
                // sent, so the subscriber decides what happens next.
                EventBus.getDefault().post(new EventItemManager.OnHandleZX(1, dynamic));
            }
        });
        tvCollect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new EventItemManager.OnHandleZX(2, dynamic));
            }
        });

    }

}
