// Stand-in for com.tencent.mm.opensdk.modelpay.PayResp: the answer to a PayReq.
package com.tencent.mm.opensdk.modelpay;

import android.os.Bundle;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;

/**
 * This stub keeps only prepayId and extData, while the WeChat SDK's PayResp also has returnKey.
 */
public class PayResp extends BaseResp {
    public String prepayId;
    public String extData;

    @Override
    public int getType() {
        return ConstantsAPI.COMMAND_PAY_BY_WX;
    }

    @Override
    public void toBundle(Bundle bundle) {
        super.toBundle(bundle);
        bundle.putString("_wxstub_prepayId", prepayId);
        bundle.putString("_wxstub_extData", extData);
    }

    @Override
    public void fromBundle(Bundle bundle) {
        super.fromBundle(bundle);
        prepayId = bundle.getString("_wxstub_prepayId");
        extData = bundle.getString("_wxstub_extData");
    }
}
