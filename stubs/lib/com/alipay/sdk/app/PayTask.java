// Stand-in for the Alipay client SDK's PayTask (a billing service that can't be had here): it takes no
// payment and answers "not paid" (resultStatus 6001), unless a test's own call has set a payer that pays.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Predicate;

public class PayTask {
    private static volatile Predicate<String> testPayer;

    public PayTask(Activity activity) {
    }

    /** For tests only: the payer decides, per order string, whether the order gets paid. */
    public static void setTestPayer(Predicate<String> payer) {
        testPayer = payer;
    }

    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> result = new HashMap<>();
        Predicate<String> payer = testPayer;
        boolean paid = payer != null && payer.test(orderInfo);
        result.put("resultStatus", paid ? "9000" : "6001");
        result.put("memo", paid ? "" : "用户未支付");
        result.put("result", paid ? orderInfo : "");
        return result;
    }

    public String getVersion() {
        // A fixed string, unlike the Alipay SDK, whose getVersion returns the SDK's version.
        return "stand-in";
    }
}
