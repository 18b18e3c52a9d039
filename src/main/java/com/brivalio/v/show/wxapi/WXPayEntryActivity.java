/*
 * Receives the WeChat SDK's callback intents and passes them to an IWXAPI created with PayHelper's
 * app id. A payment response's error code and extData go to PayHelper, then the page closes. The
 * first intent and every new one take the same handle path.
 */
package com.brivalio.v.show.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import unnamed.PayHelper;

/** WeChat opens this page with the payment's result; it goes to the PayHelper that started the payment. */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The API must exist before handle runs, since onCreate and onNewIntent both go through
        // it.
        api = WXAPIFactory.createWXAPI(this, PayHelper.getWeChatAppId());
        handle(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the newest intent.
        setIntent(intent);
        handle(intent);
    }

    private void handle(Intent intent) {
        // An intent the SDK does not handle closes the page at once, as no onResp will come to
        // finish it.
        if (!api.handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            // Only pay responses reach PayHelper, and extData is null unless the response is a
            // PayResp. Every response closes the page.
            PayHelper.onWeChatPayResult(resp.errCode, resp instanceof PayResp ? ((PayResp) resp).extData : null);
        }
        finish();
    }
}
