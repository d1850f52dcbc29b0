// Stand-in for com.tencent.mm.opensdk.modelbase.BaseResp: WeChat's answer; toBundle/fromBundle carry it in an intent.
package com.tencent.mm.opensdk.modelbase;

import android.os.Bundle;

public abstract class BaseResp {
    public interface ErrCode {
        int ERR_OK = 0;
        int ERR_COMM = -1;
        int ERR_USER_CANCEL = -2;
        int ERR_SENT_FAILED = -3;
        int ERR_AUTH_DENIED = -4;
        int ERR_UNSUPPORT = -5;
    }

    public int errCode;
    public String errStr;
    public String transaction;
    public String openId;

    public abstract int getType();

    /**
     * The bundle keys here are this stub's own, not the WeChat SDK's _wxapi_ keys, so fromBundle
     * can read back only bundles that this stub's toBundle wrote.
     */
    public void toBundle(Bundle bundle) {
        bundle.putInt("_wxstub_type", getType());
        bundle.putInt("_wxstub_errCode", errCode);
        bundle.putString("_wxstub_errStr", errStr);
        bundle.putString("_wxstub_transaction", transaction);
        bundle.putString("_wxstub_openId", openId);
    }

    public void fromBundle(Bundle bundle) {
        errCode = bundle.getInt("_wxstub_errCode");
        errStr = bundle.getString("_wxstub_errStr");
        transaction = bundle.getString("_wxstub_transaction");
        openId = bundle.getString("_wxstub_openId");
    }
}
