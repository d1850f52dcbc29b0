/*
 * Multi-type list adapter for the information feed that registers the article, image and video row
 * views. It keeps the video one so the fragment can attach its play-click listener.
 */
package com.sj.shijie.ui.information.informationitem;

import android.content.Context;

import com.lwkandroid.rcvadapter.RcvMultiAdapter;
import com.sj.shijie.bean.Dynamic;

import java.util.List;

public class InformationAdapter extends RcvMultiAdapter<Dynamic> {

    public VideoDynamicAdapter getVideoDynamicAdapter() {
        return videoDynamicAdapter;
    }

    private VideoDynamicAdapter videoDynamicAdapter;

    public InformationAdapter(Context context) {
        super(context, null);
        addItemView(new ArticalAdapter());
        addItemView(new ImgDynamicAdapter());
        videoDynamicAdapter = new VideoDynamicAdapter();
        addItemView(videoDynamicAdapter);
    }

    /**
     * Page 1 replaces the list; any other page, such as 2 after a load-more, is appended.
     */
    public void refreshDatas(List<Dynamic> datas, int curpage) {
        if (curpage == 1) {
            super.refreshDatas(datas);
        } else {
            addDatas(datas);
        }
    }

}
