/*
 * Builds each guide banner page as a full-size ImageView from a drawable resource id, and makes
 * only the third page open the login screen when tapped.
 */
package com.sj.shijie.ui.splash;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ms.banner.holder.BannerViewHolder;
import com.sj.shijie.ui.personal.login.LoginActivity;

public class CustomViewHolder implements BannerViewHolder<Object> {
    @Override
    public View createView(Context context, int position, Object data) {
        ImageView imageView = new ImageView(context);
        imageView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        // data must be an Integer resource id, as GuideActivity supplies; any other type fails
        // this cast.
        imageView.setImageResource((Integer) data);
        // Position is zero-based, so 2 is the third and last of GuideActivity's three images.
        if (position == 2) {
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(android.view.View v) {
                    context.startActivity(new Intent(context, LoginActivity.class));
                }
            });
        }
        return imageView;
    }
}
