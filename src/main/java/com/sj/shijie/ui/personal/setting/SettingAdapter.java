/*
 * Renders each SettingBean as a name/value row; row 0 shows the user's avatar image in place of
 * the value text.
 */
package com.sj.shijie.ui.personal.setting;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.alleno.devres.CircleImageView;
import com.library.common.http.Url;
import com.library.common.img.GlideEngine;
import com.lwkandroid.rcvadapter.RcvSingleAdapter;
import com.lwkandroid.rcvadapter.holder.RcvHolder;
import com.sj.shijie.R;
import com.sj.shijie.bean.SettingBean;
import com.sj.shijie.bean.User;

import java.util.List;

public class SettingAdapter extends RcvSingleAdapter<SettingBean> {

    public SettingAdapter(@NonNull Context context, @NonNull List<SettingBean> datas) {
        super(context, R.layout.item_setting, datas);
    }

    @Override
    public void onBindView(RcvHolder holder, SettingBean data, int position) {
        holder.setTvText(R.id.tv_name, data.getName());
        holder.setTvText(R.id.tv_value, data.getValue());
        CircleImageView imageView = (CircleImageView) holder.findView(R.id.img_head);
        // Row 0 is the avatar row, so it shows the image and hides the value text; every other row
        // hides the image and shows the value.
        imageView.setVisibility(holder.getLayoutPosition() == 0 ? View.VISIBLE : View.GONE);
        holder.setVisibility(R.id.tv_value, holder.getLayoutPosition() == 0 ? View.GONE : View.VISIBLE);
        // The arrow's visibility depends on isHandle, not on the row's position.
        holder.setVisibility(R.id.img_arrow, data.isHandle() ? View.VISIBLE : View.GONE);
        if (holder.getLayoutPosition() == 0){
            // The image URL is the image base URL plus User's avatar path, read at bind time, so
            // refreshDatas after a profile update shows the new avatar; R.drawable.avatar is
            // passed as the default image.
            GlideEngine.createGlideEngine().loadImage(mContext, Url.baseUrlImg + User.getInstance().getAvatar(),imageView,R.drawable.avatar);
        }
    }
}
