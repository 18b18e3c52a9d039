/*
 * Each payment starts with a backend order from startPay or pay. The order then goes to Alipay for
 * method 2, or to WeChat for anything else. Alipay's answer comes from a worker thread and is
 * posted to the main thread. WeChat's answer arrives through the static onWeChatPayResult, which
 * finds the helper parked in weChatPending. A reported success then runs confirm, so only the
 * backend's paid state reaches onPaySuccess, while cancels and failures go straight to the
 * listener. After release the activity and listener are null, so late answers stop quietly.
 */
package unnamed;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.garrilix.common.bean.PayOrderBean;
import com.garrilix.common.bean.WeChatPayModel;
import com.garrilix.common.network.mvvm.QdRequest;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

/**
 * Buys a VIP plan: the backend creates the order, WeChat (method 1) or Alipay (method 2) takes the
 * payment, and the backend's order state decides success; the listener hears one outcome per order.
 */
public class PayHelper {
    private static final String TAG = "PayHelper";

    /** The helper whose WeChat payment is under way: WXPayEntryActivity hands the SDK's answer back to it. */
    private static PayHelper weChatPending;
    /**
     * Set on each WeChat request and not cleared by release, so it names the last payment's app.
     */
    private static String weChatAppId;
    /**
     * Used when WeChat's answer comes back without extData.
     */
    private String weChatOrderId;

    private Activity activity;
    private PayResultListener listener;
    /**
     * Runs Alipay's answer on the main thread; release() drops whatever is still queued here.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public PayHelper(Activity activity, PayResultListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    /** From the member page: the plan is the member type (and drama for a single-drama plan); the backend prices it. */
    public void startPay(String channel, String memberType, int method, String productId, int sceneId, int actionType, int payExtra) {
        LogUtils.d(TAG, "startPay channel=" + channel + " memberType=" + memberType + " method=" + method + " payExtra=" + payExtra);
        // The price goes empty and productId fills the drama slot of the order request.
        createOrder("", memberType, method, productId, sceneId, actionType);
    }

    /** From the recharge sheet: the price shown is sent so the backend can refuse a stale one. */
    public void pay(String price, String memberType, int method, String dramaId, int sceneId, int actionType, int isAgreement) {
        LogUtils.d(TAG, "pay price=" + price + " memberType=" + memberType + " method=" + method + " isAgreement=" + isAgreement);
        createOrder(price, memberType, method, dramaId, sceneId, actionType);
    }

    public void release() {
        // Only the helper that started the pending WeChat payment frees the slot, so another
        // helper's payment still gets its answer.
        if (weChatPending == this) weChatPending = null;
        activity = null;
        listener = null;
        // A queued Alipay answer is dropped, while one still being fetched posts later and stops
        // at the null listener.
        mainHandler.removeCallbacksAndMessages(null);
    }

    private void createOrder(String price, String memberType, int method, String dramaId, int sceneId, int actionType) {
        new QdRequest().submitPayment(price == null ? "" : price, memberType == null ? "" : memberType, String.valueOf(method),
                dramaId == null ? "" : dramaId, String.valueOf(sceneId), String.valueOf(actionType),
                new QdRequest.ResultCallback<PayOrderBean>() {
                    @Override
                    public void onSuccess(PayOrderBean order, int status, String msg) {
                        // If the helper was released while the order was made, no payment starts
                        // and nothing is reported.
                        if (activity == null) return;
                        // An order without an id fails. Otherwise only method 2 goes to Alipay,
                        // and 1, 0 or any other method is paid with WeChat.
                        if (order == null || TextUtils.isEmpty(order.getOrderId())) {
                            fail("下单失败", "empty order", method);
                        } else if (method == 2) {
                            payByAlipay(order);
                        } else {
                            payByWeChat(order);
                        }
                    }

                    @Override
                    public void onError(boolean isBusinessError, int status, String msg) {
                        // The user sees the backend's message; the status goes into the detail.
                        fail(msg, "create order: " + status + " " + msg, method);
                    }
                });
    }

    private void payByWeChat(PayOrderBean order) {
        WeChatPayModel.Result wx = order.getWx();
        // Without WeChat fields and an app id, the payment request cannot be built.
        if (wx == null || TextUtils.isEmpty(wx.getAppid())) {
            fail("下单失败", "no wechat order for " + order.getOrderId(), 1);
            return;
        }
        IWXAPI api = WXAPIFactory.createWXAPI(activity, wx.getAppid(), true);
        api.registerApp(wx.getAppid());
        if (!api.isWXAppInstalled()) {
            fail("请先安装微信", "wechat not installed", 1);
            return;
        }
        PayReq req = new PayReq();
        req.appId = wx.getAppid();
        req.partnerId = wx.getPartnerid();
        req.prepayId = wx.getPrepayId();
        req.nonceStr = String.valueOf(wx.getNoncestr());
        req.timeStamp = String.valueOf(wx.getTimestamp());
        req.packageValue = wx.getPackageX();
        req.sign = wx.getSign();
        // extData carries the order id, so WeChat's answer names its order.
        req.extData = order.getOrderId();
        // The helper is parked before sendReq so an answer arriving at once finds it; a refused
        // request unparks it.
        weChatPending = this;
        weChatAppId = wx.getAppid();
        weChatOrderId = order.getOrderId();
        if (!api.sendReq(req)) {
            weChatPending = null;
            fail("微信支付调起失败", "sendReq refused for " + order.getOrderId(), 1);
        }
    }

    private void payByAlipay(PayOrderBean order) {
        // The activity is read now, because release() may null the field before the worker thread
        // uses it.
        Activity host = activity;
        new Thread(() -> {
            // payV2 blocks until the user is back from Alipay, so it runs off the main thread.
            Map<String, String> result = new PayTask(host).payV2(order.getOrderStr(), true);
            mainHandler.post(() -> onAlipayResult(order, result));
        }, "alipay").start();
    }

    private void onAlipayResult(PayOrderBean order, Map<String, String> result) {
        if (listener == null) return;
        String resultStatus = result.get("resultStatus");
        // 9000 and 8000 both go on to the backend check, and 6001 is reported as a cancel. Any
        // other status, or none, fails with the whole result map as detail.
        if ("9000".equals(resultStatus) || "8000".equals(resultStatus)) {
            confirm(order.getOrderId(), 2);
        } else if ("6001".equals(resultStatus)) {
            listener.onPayCancel(order.getOrderId(), 2);
        } else {
            fail("支付失败", new Gson().toJson(result), 2);
        }
    }

    /** The app id of the last WeChat payment, for the SDK's result activity. */
    public static String getWeChatAppId() {
        return weChatAppId;
    }

    /** WeChat's answer (BaseResp.ErrCode) to the pending payment; a success still waits for the backend's order state. */
    public static void onWeChatPayResult(int errCode, String extData) {
        PayHelper helper = weChatPending;
        // Cleared first, so a second answer for the same payment finds no helper and is dropped.
        weChatPending = null;
        if (helper == null || helper.listener == null) return;
        // An empty extData falls back to the order id stored with the request.
        String orderId = TextUtils.isEmpty(extData) ? helper.weChatOrderId : extData;
        if (errCode == BaseResp.ErrCode.ERR_OK) {
            helper.confirm(orderId, 1);
        } else if (errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
            helper.listener.onPayCancel(orderId, 1);
        } else {
            helper.fail("支付失败", "wechat pay errCode " + errCode + " for " + orderId, 1);
        }
    }

    /** Asks the backend whether the order is paid: only a paid order counts as a purchase. */
    private void confirm(String orderId, int method) {
        new QdRequest().loadPayOrderStatus(orderId, new QdRequest.ResultCallback<PayOrderBean>() {
            @Override
            public void onSuccess(PayOrderBean order, int status, String msg) {
                if (listener == null) return;
                // A null order counts as unpaid.
                if (order != null && order.isPaid()) {
                    listener.onPaySuccess(orderId, method);
                } else {
                    fail("支付未完成", "order " + orderId + " not paid", method);
                }
            }

            @Override
            public void onError(boolean isBusinessError, int status, String msg) {
                // A failed status query reports the backend's message, with the status in the
                // detail.
                fail(msg, "order status: " + status + " " + msg, method);
            }
        });
    }

    private void fail(String msg, String detail, int method) {
        // After release there is no listener, so failures are dropped.
        if (listener != null) listener.onPayFail(msg, detail, method);
    }
}
