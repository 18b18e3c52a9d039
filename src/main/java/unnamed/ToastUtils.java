package unnamed;

import android.widget.Toast;

import com.garrilix.common.app.AppBuildConfig;

/** Short toasts. */
public class ToastUtils {
    public static void showToast(String msg) {
        Toast.makeText(AppBuildConfig.appContext, msg, Toast.LENGTH_SHORT).show();
    }
}
