/*
 * Opens the PictureSelector gallery for images or for videos with one shared set of options and
 * hands the chosen LocalMedia list to the given listener through forResult. Both pickers offer a
 * camera button and compress selected images, leaving files under 100 KB uncompressed, and list
 * only media up to 10 MB. The compressed path is what the LocalMedia upload in RXHttpUtil2 prefers
 * when it exists.
 */
package com.sj.shijie.util;

import android.app.Activity;
import android.content.pm.ActivityInfo;

import com.library.common.img.GlideEngine;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.luck.picture.lib.tools.SdkVersionUtils;

public class ImgUtils {


    /**
     * Image-only picker allowing between 1 and maxSelectNum images, shown four to a row; the
     * selection reaches the listener when the user confirms.
     */
    public static void takePhoto(Activity activity, int maxSelectNum, OnResultCallbackListener<LocalMedia> listener) {
        PictureSelector.create(activity).openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())//图片加载引擎
                .isWeChatStyle(true)//微信风格头部
                .isUseCustomCamera(false)//不使用自定义相机
                .isMaxSelectEnabledMask(true)//达到最大选择数时显示蒙层
                .maxSelectNum(maxSelectNum)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .maxVideoSelectNum(1)//视频最大选择数
                .minVideoSelectNum(1)//视频最小选择数
                .imageSpanCount(4)// 每行显示个数
                .isReturnEmpty(true)// 未选择数据时点击按钮是否可以返回
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)//不设置竖屏显示
                .selectionMode(PictureConfig.MULTIPLE)// 单选或多选
                .isPreviewImage(true)// 是否可预览图片
                .isPreviewVideo(true)// 是否可预览视频
                .isCamera(true)// 是否显示拍照按钮
                .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                .isCompress(true)
                .synOrAsy(false) //true  false 同步 异步
                .queryMaxFileSize(10) // 只查多少M以内的图片、视频、音频  单位M
                .minimumCompressSize(100) //小于100kb大小的图片不压缩
                .forResult(listener);
    }

    /**
     * Video-only picker with the same options as takePhoto; it sets no image count, and both video
     * count limits are 1.
     */
    public static void takeVideo(Activity activity, OnResultCallbackListener<LocalMedia> listener) {
        PictureSelector.create(activity).openGallery(PictureMimeType.ofVideo())
                .imageEngine(GlideEngine.createGlideEngine())//图片加载引擎
                .isWeChatStyle(true)//微信风格头部
                .isUseCustomCamera(false)//不使用自定义相机
                .isMaxSelectEnabledMask(true)//达到最大选择数时显示蒙层
                .maxVideoSelectNum(1)//视频最大选择数
                .minVideoSelectNum(1)//视频最小选择数
                .imageSpanCount(4)// 每行显示个数
                .isReturnEmpty(true)// 未选择数据时点击按钮是否可以返回
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)//不设置竖屏显示
                .selectionMode(PictureConfig.MULTIPLE)// 单选或多选
                .isPreviewImage(true)// 是否可预览图片
                .isPreviewVideo(true)// 是否可预览视频
                .isCamera(true)// 是否显示拍照按钮
                .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                .isCompress(true)
                .synOrAsy(false) //true  false 同步 异步
                .queryMaxFileSize(10) // 只查多少M以内的图片、视频、音频  单位M
                .minimumCompressSize(100) //小于100kb大小的图片不压缩
                .forResult(listener);
    }
}
