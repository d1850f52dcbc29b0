/*
 * Sends requests to the WeChat app through one shared IWXAPI: login authorization, sharing a
 * bitmap to a chat, and payment. The class is a lazily created singleton. initMApi must run first
 * because it creates and registers the API object that every sending method uses; until then mApi
 * is null. zoomImage turns the shared bitmap into JPEG thumbnail bytes below 65536.
 */
package com.sj.shijie.help;

import android.graphics.Bitmap;

import com.library.common.YLog;
import com.sj.shijie.MyApplication;
import com.sj.shijie.bean.Constant;
import com.sj.shijie.bean.PayParam;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;

public class WXHelp {
    /**
     * volatile makes the double-checked creation in getInstance publish a fully built object to
     * other threads.
     */
    private volatile static WXHelp instance = null;
    private MyApplication myApplication;

    public static WXHelp getInstance() {
        if (instance == null) {
            synchronized (WXHelp.class) {
                if (instance == null) {
                    instance = new WXHelp();
                }
            }
        }
        return instance;
    }

    private WXHelp() {
    }

    private IWXAPI mApi;

    /**
     * Returns this so that creation and setup can be chained as getInstance().initMApi(app);
     * calling it again replaces the API object.
     */
    public WXHelp initMApi(MyApplication app) {
        mApi = WXAPIFactory.createWXAPI(app, Constant.WXAPPID, true);
        mApi.registerApp(Constant.WXAPPID);
        return this;
    }

    public void WXLogin() {
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "wechat_sdk_demo_test";
        mApi.sendReq(req);
    }

    public void WXShare(Bitmap mBitmap) {
        WXImageObject imgObj = new WXImageObject(mBitmap);
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imgObj;
        // The thumbnail comes from the same full bitmap, shrunk by JPEG quality and resized only
        // when the lowest quality is still too large.
        Bitmap thumbBmp = mBitmap;
        msg.thumbData = zoomImage(thumbBmp, 50);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = System.currentTimeMillis() + "";
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneSession;
        mApi.sendReq(req);
    }

    public void WXShareImg(Bitmap mBitmap) {
    }

    /**
     * Compresses at the given quality and calls itself again while the result is 65536 bytes or
     * more. It first lowers the quality by 10 at each step. Once the quality is below 10, it
     * halves both sides instead, never going below 1 pixel, and keeps that quality. Starting from
     * 50, it tries 50, 40, 30, 20, 10 and 0 before any resizing.
     */
    public byte[] zoomImage(Bitmap bitmap, int quality) {
        ByteArrayOutputStream outByteArray = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, outByteArray);//quality为压缩比例，用于控制压缩比，非控制图片大小
        byte[] bb = outByteArray.toByteArray();
        if (outByteArray.toByteArray().length >= 65536) {
            if (quality >= 10) {
                bb = zoomImage(bitmap, quality - 10);
            } else {
                bb = zoomImage(Bitmap.createScaledBitmap(bitmap, Math.max(1, bitmap.getWidth() / 2),
                        Math.max(1, bitmap.getHeight() / 2), true), quality);
            }
        }
        return bb;
    }

    public void WXPay(PayParam bean) {
        PayReq req = new PayReq();
        req.appId = bean.getAppid();
        req.partnerId = bean.getPartnerid();
        req.prepayId = bean.getPrepayid();
        req.packageValue = "Sign=WXPay";
        req.nonceStr = bean.getNoncestr();
        req.timeStamp = bean.getTimestamp();
        YLog.e("************timeStamp*************" + req.timeStamp);
        req.sign = bean.getSign();
        mApi.sendReq(req);
    }
}
