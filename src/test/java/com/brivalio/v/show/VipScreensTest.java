package com.brivalio.v.show;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.alipay.sdk.app.PayTask;
import com.brivalio.v.utils.VideoShowUtil;
import com.brivalio.video.show.ui.activity.WebViewActivityNew;
import com.garrilix.common.event.VipPaySuccessEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;

import standin.VipRoutes;
import unnamed.AdCacheManager;

/** The VIP screens as the app opens them: member centre, recharge sheet, flash sale, ad-free float, pay dialogs. */
public class VipScreensTest extends BackendTestBase {
    private VipPaySuccessEvent paid;

    @Subscribe
    public void onPaid(VipPaySuccessEvent event) {
        paid = event;
    }

    @After
    public void clearPayer() {
        PayTask.setTestPayer(null);
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this);
    }

    private static WebView findWebView(View view) {
        if (view instanceof WebView) return (WebView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = findWebView(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void memberCentrePaysThroughItsBridgeAndCloses() throws Exception {
        loadConfig();
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        VideoShowUtil.INSTANCE.openVipWebView(home, 1, 4, "101", "Drama", null);
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertTrue(intent.getStringExtra("Url").contains("action_type=1&compilationsId=101"));
        assertEquals(4, intent.getIntExtra("sceneId", -1));
        WebViewActivityNew page = Robolectric.buildActivity(WebViewActivityNew.class, intent).setup().get();
        Object bridge = shadowOf(findWebView(page.getWindow().getDecorView())).getJavascriptInterface("android");
        PayTask.setTestPayer(order -> VipRoutes.notifyPaid(backend, order));
        EventBus.getDefault().register(this);
        java.lang.reflect.Method startPay = bridge.getClass()
                .getMethod("startPay", String.class, String.class, int.class, String.class, int.class, int.class);
        startPay.setAccessible(true);
        startPay.invoke(bridge, "h5", "2", 2, "101", 1, 0);
        for (int i = 0; i < 400 && !page.isFinishing(); i++) idle(10);
        assertTrue(page.isFinishing());
        assertNotNull(paid);
        assertEquals(2, paid.memberType);
        assertEquals(2, VipRoutes.memberLevel(backend, AdCacheManager.getInstance().getUid()));
    }
}
