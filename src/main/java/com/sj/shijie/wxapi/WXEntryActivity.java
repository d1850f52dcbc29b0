/*
 * Has the WeChat SDK read the intent that started this activity, with the activity as the handler,
 * then finishes, so no screen of its own shows. Only an accepted sign-in reaches the rest of the
 * app, through the default EventBus; requests and every other reply are dropped.
 */
package com.sj.shijie.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.sj.shijie.bean.Constant;
import com.sj.shijie.bean.EventItemManager;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * WeChat's sign-in and share callback: an accepted sign-in is posted as a WeiXinCode event.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        IWXAPI api = WXAPIFactory.createWXAPI(this, Constant.WXAPPID, true);
        api.handleIntent(getIntent(), this);
        finish();
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Share replies and failed or cancelled sign-ins post nothing, so listeners hear only of
        // success, carrying the code from SendAuth.Resp.
        if (resp instanceof SendAuth.Resp && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            EventBus.getDefault().post(new EventItemManager.WeiXinCode(((SendAuth.Resp) resp).code));
        }
    }
}
