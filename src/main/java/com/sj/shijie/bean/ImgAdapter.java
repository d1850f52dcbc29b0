/*
 * Drives an image grid that shows the held images, followed by one add tile while fewer than
 * MAXCOUNT are held. getItemCount adds the tile, and getMytype marks the position equal to the
 * data size as that tile. onBindView draws each row and wires its taps: the tile posts AddUpImg
 * over EventBus, and a row's delete button removes that row. addList and addItem refuse input that
 * would go past MAXCOUNT, and getImgList and getImgUrls read the stored paths back out.
 */
package com.sj.shijie.bean;

import android.content.Context;
import android.view.View;

import com.library.common.YLog;
import com.library.common.img.GlideEngine;
import com.lwkandroid.rcvadapter.RcvSingleAdapter;
import com.lwkandroid.rcvadapter.holder.RcvHolder;
import com.shehuan.niv.NiceImageView;
import com.sj.shijie.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Describe:
 * <p>
 * 图片列表
 */
public class ImgAdapter extends RcvSingleAdapter<UpImg> {


    /**
     * Cap on held images, 9 by default; a value of 1 also switches onBindView to the video icon
     * and the img_video overlay.
     */
    private int MAXCOUNT = 9;

    /**
     * Takes effect on the next getItemCount or bind and does not trim images already held.
     */
    public void setMAXCOUNT(int maxcount) {
        MAXCOUNT = maxcount;
    }

    public ImgAdapter(Context context) {
        super(context, R.layout.up_img_item, null);
    }


    @Override
    public void onBindView(final RcvHolder holder, UpImg upImg, int position) {
        NiceImageView img = (NiceImageView) holder.findView(R.id.img);
        int type = getMytype(position);

        if (type == TYPE_CAMERA) {
            img.setImageResource(MAXCOUNT == 1 ? R.drawable.check_uploadvideo : R.drawable.check_uploadimg);
            holder.setVisibility(R.id.img_delete, View.GONE);
            holder.setVisibility(R.id.img_video, View.GONE);
        } else {
            GlideEngine.createGlideEngine().loadImage(mContext, upImg.getWholePic_path(), img, R.drawable.picture_image_placeholder);
            holder.setVisibility(R.id.img_delete, View.VISIBLE);
            holder.setVisibility(R.id.img_video, MAXCOUNT == 1 ? View.VISIBLE : View.GONE);
        }

        // Reads the type from getAdapterPosition at click time rather than from the bound
        // position, because rows shift after a delete.
        holder.setClickListener(R.id.img, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //加号
                if (getMytype(holder.getAdapterPosition()) == 1) {
                    EventBus.getDefault().post(new EventItemManager.AddUpImg());
                }
            }
        });
        holder.setClickListener(R.id.img_delete, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = holder.getAdapterPosition();
                // Removes from the live list, then notifyItemRangeChanged rebinds the rows from
                // pos onward so their positions and the add tile update; deleting index 1 of 3
                // moves the old index 2 to 1.
                getDatas().remove(pos);
                notifyItemRemoved(pos);
                notifyItemRangeChanged(pos, getDataSize());
            }
        });

    }


    //**************逻辑处理***************//

    @Override
    public int getItemCount() {
        //判断添加按钮是否需要显示
        if (getDataSize() < MAXCOUNT) {
            YLog.e(super.getItemCount()+1+"");
            // One extra slot for the add tile: with MAXCOUNT 9 and 4 images the grid shows 5
            // items, and with 9 images it shows exactly 9.
            return super.getItemCount() + 1;
        } else {
            return super.getItemCount();
        }
    }
    //**************type相关***************//

    public static final int TYPE_CAMERA = 1;

    public static final int TYPE_PICTURE = 2;


    public int getMytype(int position) {
        if (isShowAddItem(position)) {
            return TYPE_CAMERA;
        }
        return TYPE_PICTURE;
    }


    /**
     * The add tile is always the slot just past the last image, so with 4 images, position 4 is
     * the tile.
     */
    private boolean isShowAddItem(int position) {
        int size = getDataSize() == 0 ? 0 : getDataSize();
        return position == size;
    }



    //********************Adapter中得到的数据集************************//

    public ArrayList<String> getImgList() {
        ArrayList<String> list = new ArrayList<>();

        for (UpImg upImg : getDatas()) {
            list.add(upImg.getPic_path());
        }

        return list;
    }

    public String getImgUrls(){
        StringBuilder sb = new StringBuilder();
        for (UpImg upImg : getDatas()) {
            sb.append(upImg.getPic_path() + ",");
        }
        // Joins the paths with commas and drops the trailing one, so paths a and b give "a,b"; no
        // images give an empty string.
        return sb.length() > 0 ? sb.toString().substring(0, sb.toString().length() - 1) : "";
    }

    public void addList(List<String> list) {
        // All or nothing: with MAXCOUNT 9 and 7 images held, adding 3 (a total of 10) adds none,
        // while adding 2 fills the grid and hides the add tile.
        if (getDataSize() + list.size() <= MAXCOUNT) {
            List<UpImg> myList = new ArrayList<>();
            for (String data : list) {
                myList.add(new UpImg(data));
            }
            getDatas().addAll(myList);
            notifyDataSetChanged();
        }

    }

    public void addItem(UpImg data) {
        if (getDataSize() + 1 <= MAXCOUNT) {
            getDatas().add(data);
            notifyDataSetChanged();
        }
    }
}
