// Stand-in for the unserved NetEase Yidun captcha SDK: only the members this app calls.
package com.netease.nis.captcha;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.UUID;

/**
 * The captcha client. This stand-in reaches no captcha service: {@link #validate()} passes every
 * check, telling the listener, on the main thread, onReady, then onValidate with a fresh token,
 * then onClose(VERIFY_SUCCESS_CLOSE).
 */
public class Captcha {
    /** Why the captcha closed. */
    public enum CloseType {
        USER_CLOSE,
        VERIFY_SUCCESS_CLOSE,
        TIP_CLOSE
    }

    private static final Captcha INSTANCE = new Captcha();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private CaptchaConfiguration configuration;

    private Captcha() {
    }

    public static Captcha getInstance() {
        return INSTANCE;
    }

    /** Uses {@code configuration} for the next checks. */
    public Captcha init(CaptchaConfiguration configuration) {
        this.configuration = configuration;
        return this;
    }

    /** Starts a check; see the class comment. */
    public void validate() {
        final CaptchaConfiguration config = configuration;
        if (config == null) {
            throw new IllegalStateException("Captcha.validate() called before init()");
        }
        if (config.debug) {
            Log.d("Captcha", "validate captchaId=" + config.captchaId + " mode=" + config.mode);
        }
        final CaptchaListener listener = config.listener;
        if (listener == null) {
            return;
        }
        // In the real SDK this value comes back from the captcha service after a check. Here it is
        // just a random UUID with its dashes removed, 32 hex characters, so no service ever issued
        // it.
        final String token = UUID.randomUUID().toString().replace("-", "");
        mainHandler.post(() -> {
            listener.onReady();
            listener.onValidate("true", token, "");
            listener.onClose(CloseType.VERIFY_SUCCESS_CLOSE);
        });
    }
}
