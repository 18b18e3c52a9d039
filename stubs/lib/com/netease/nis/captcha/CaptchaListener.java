// Stand-in for the unserved NetEase Yidun captcha SDK: only the members this app calls.
package com.netease.nis.captcha;

/** Told how a captcha check goes. */
public interface CaptchaListener {
    /** The check is ready to be answered. */
    void onReady();

    /** The check finished; {@code validate} is the token to verify on the server (empty if it failed). */
    void onValidate(String result, String validate, String msg);

    void onError(int code, String msg);

    void onClose(Captcha.CloseType closeType);
}
