/*
 * Has the WeChat SDK read the intent that started this activity, with the activity as the handler,
 * then finishes at once. In onResp, an OK reply posts WXPaySuccess on the default EventBus, and a
 * user cancel or any other error code shows a toast instead.
 */
package com.sj.shijie.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.minlu.toast.ToastUtils;
import com.sj.shijie.bean.Constant;
import com.sj.shijie.bean.EventItemManager;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * WeChat's payment callback: a paid order is posted as WXPaySuccess, anything else is shown.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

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
        // Only errCode picks the branch: an OK reply of any type posts WXPaySuccess.
        if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
            EventBus.getDefault().post(new EventItemManager.WXPaySuccess());
        } else if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
            ToastUtils.show("支付已取消");
        } else {
            ToastUtils.show("支付失败");
        }
    }
}
