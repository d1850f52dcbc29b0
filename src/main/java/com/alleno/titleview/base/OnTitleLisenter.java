package com.alleno.titleview.base;

/**
 *  标题栏监听
 */

public  abstract class OnTitleLisenter {
    /**
     * 左边文本
     */
    public void onLeftText(){}

    /**
     * 右边文本
     */
    public void onRightText(){}

    /**
     * 左边图片
     */
    public void onLeftIcon(){}

    /**
     * 右边图片
     */
    public void onRightIcon(){}
}
