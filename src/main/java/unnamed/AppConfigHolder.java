/*
 * The static fields are aliases that set() repoints together, so readers see the newest bean
 * whichever name they use. short_play_config is copied from the bean at that moment. An instance
 * exists only to run load() and report to its SplashViewCallback. On success the bean is stored,
 * the main screen style saved, the uid kept when present, and onLiuliangRequest called; on error,
 * onAdClose gets the message.
 */
package unnamed;

import android.text.TextUtils;

import com.garrilix.common.bean.AppConfigBean;
import com.garrilix.common.network.mvvm.QdRequest;

/**
 * The app config from the backend. The static names all hold the same bean (empty until the
 * first load); load() fetches it, keeps the user's uid and the main screen's style, and tells the splash.
 */
public class AppConfigHolder {
    public static AppConfigBean instance = new AppConfigBean();
    public static AppConfigBean appConfig = instance;
    public static AppConfigBean config = instance;
    public static AppConfigBean mAppConfigBean = instance;
    /**
     * Taken from the initial empty bean; only set() refreshes it.
     */
    public static AppConfigBean.ShortPlayConfigBean short_play_config = instance.getShort_play_config();

    private final SplashViewCallback callback;

    public AppConfigHolder(SplashViewCallback callback) {
        this.callback = callback;
    }

    private static void set(AppConfigBean bean) {
        instance = bean;
        appConfig = bean;
        config = bean;
        mAppConfigBean = bean;
        short_play_config = bean.getShort_play_config();
    }

    public static boolean isDialog_bottom_ad_switch() {
        return instance.isDialog_bottom_ad_switch();
    }

    public void load() {
        new QdRequest().loadAppConfig(new QdRequest.ResultCallback<AppConfigBean>() {
            @Override
            public void onSuccess(AppConfigBean bean, int status, String msg) {
                // A null body still counts as success and is stored as an empty bean.
                if (bean == null) bean = new AppConfigBean();
                set(bean);
                LocalStorage.putInt("KEY_TO_MAIN_ACTIVITY", bean.getTo_main_activity());
                AppConfigBean.UserDataBean user = bean.getUserData();
                if (user != null && !TextUtils.isEmpty(user.getUid())) {
                    AdCacheManager.getInstance().setUid(user.getUid());
                }
                // A missing user passes did 0. The uid sent is the stored one, so an earlier uid
                // is used when this response carries none.
                callback.onLiuliangRequest(user == null ? 0 : user.getDid(), AdCacheManager.getInstance().getUid());
            }

            @Override
            public void onError(boolean isBusinessError, int status, String msg) {
                callback.onAdClose(msg);
            }
        });
    }
}
