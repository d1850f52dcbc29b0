/*
 * Pops up a two-item bottom menu and, depending on the pick, opens the PictureSelector camera or
 * gallery for images or video, delivering results to the caller's OnResultCallbackListener. All of
 * the work happens inside with; the returned object holds no state and has no methods of its own.
 */
package com.sj.shijie.ui.dialog;

import android.content.pm.ActivityInfo;

import androidx.appcompat.app.AppCompatActivity;

import com.kongzue.dialog.interfaces.OnMenuItemClickListener;
import com.kongzue.dialog.v3.BottomMenu;
import com.library.common.img.GlideEngine;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.listener.OnResultCallbackListener;

public class TakePhotoDialog {

    /**
     * The activity argument is not stored; the instance serves only as the return value of with.
     */
    private TakePhotoDialog(AppCompatActivity mActivity){
    }

    /**
     * type 1 selects video and caps the selection at 1; any other value selects images with up to
     * maxCount, so type 0 with maxCount 9 allows nine images.
     */
    public static TakePhotoDialog with(final int type, final AppCompatActivity mActivity,final int maxCount,OnResultCallbackListener onResultCallbackListener) {
        TakePhotoDialog dialog = new TakePhotoDialog(mActivity);

        BottomMenu.show(mActivity, new String[]{"拍摄","相册"}, new OnMenuItemClickListener() {
            @Override
            public void onClick(String text, int which) {
                // which is the position of the tapped item: 0 is the first label and opens the
                // camera, 1 is the second and opens the gallery; no other index does anything.
                switch (which){
                    case 0:
                        // Camera capture uses the same picker settings as the gallery branch plus
                        // a locked portrait orientation, and the result goes straight to the
                        // supplied listener.
                        PictureSelector.create(mActivity)
                                .openCamera(type==1? PictureMimeType.ofVideo():PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                                .imageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎
                                .isWeChatStyle(true)// 是否开启微信图片选择风格
                                .maxSelectNum(type==1?1:maxCount)// 最大图片选择数量 int
                                .imageSpanCount(4)// 每行显示个数 int
                                .selectionMode(2)// 多选
                                .previewVideo(true)// 是否可预览视频 true or false
                                .enablePreviewAudio(true) // 是否可播放音频 true or false
                                .isCamera(false)// 是否显示拍照按钮 true or false
                                .isZoomAnim(true)// 图片列表点击 缩放效果
                                .enableCrop(false)// 是否裁剪 true or false
                                .compress(true)// 是否压缩 true or false
                                .synOrAsy(true)//同步或异步压缩
                                .minimumCompressSize(100)// 小于多少kb的图片不压缩
                                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                                .forResult(onResultCallbackListener);
                        break;
                    case 1:
                        // Gallery picking uses the same options as the camera branch, except that
                        // it sets no screen orientation.
                        PictureSelector.create(mActivity)
                                .openGallery(type==1?PictureMimeType.ofVideo():PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                                .imageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎
                                .isWeChatStyle(true)// 是否开启微信图片选择风格
                                .maxSelectNum(type==1?1:maxCount)// 最大图片选择数量 int
                                .imageSpanCount(4)// 每行显示个数 int
                                .selectionMode(2)// 多选
                                .previewVideo(true)// 是否可预览视频 true or false
                                .enablePreviewAudio(true) // 是否可播放音频 true or false
                                .isCamera(false)// 是否显示拍照按钮 true or false
                                .isZoomAnim(true)// 图片列表点击 缩放效果
                                .enableCrop(false)// 是否裁剪 true or false
                                .compress(true)// 是否压缩 true or false
                                .synOrAsy(true)//同步或异步压缩
                                .minimumCompressSize(100)// 小于多少kb的图片不压缩
                                .forResult(onResultCallbackListener);

                        break;
                }

            }
        });

        // By this point the menu is already showing; the picker starts only after the user taps an
        // item.
        return dialog;
    }


}
