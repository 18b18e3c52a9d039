/*
 * Hears one end per order; PayHelper passes the order id as msg on success and cancel.
 */
package unnamed;

/** The outcome of one payment; type is the pay method (1 WeChat, 2 Alipay). */
public interface PayResultListener {
    void onPaySuccess(String msg, int type);

    void onPayCancel(String msg, int type);

    void onPayFail(String msg, String detailMessage, int type);
}
