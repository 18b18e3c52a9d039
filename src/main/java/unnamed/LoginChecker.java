/*
 * Every method returns the same check. TextUtils.isEmpty treats a null or empty uid as signed out,
 * and the activity argument is never consulted.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;

/** Signed in means the backend's uid for this user is stored (AdCacheManager). */
public class LoginChecker {
    public static boolean isLogin() {
        return !TextUtils.isEmpty(AdCacheManager.getInstance().getUid());
    }

    public static boolean isLogin(Activity activity) {
        return isLogin();
    }

    public static boolean isLoggedIn() {
        return isLogin();
    }

    public static boolean checkLogin() {
        return isLogin();
    }
}
