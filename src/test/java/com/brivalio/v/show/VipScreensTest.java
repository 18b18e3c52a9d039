/*
 * Opens the VIP screens as the app does, from a bare host activity, and drives them against the
 * test backend. The member centre is reached through its WebView's JavaScript bridge, and the
 * recharge sheet through a test fragment's button. Payments started there show their outcome as a
 * finished page, a VipPaySuccessEvent caught by this test object, toasts and dialogs. Every wait
 * is a bounded poll on idle(...).
 */
package com.brivalio.v.show;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;
import com.brivalio.v.show.test.TestVipRechargeFragment;
import com.brivalio.v.utils.VideoShowUtil;
import com.brivalio.video.show.ui.activity.WebViewActivityNew;
import com.garrilix.common.event.VipPaySuccessEvent;
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.VipRoutes;
import unnamed.AdCacheManager;

/** The VIP screens as the app opens them: member centre, recharge sheet, flash sale, ad-free float, pay dialogs. */
public class VipScreensTest extends BackendTestBase {
    /**
     * Set by onPaid when EventBus posts the event; it stays null unless the test has registered
     * this object.
     */
    private VipPaySuccessEvent paid;

    @Subscribe
    public void onPaid(VipPaySuccessEvent event) {
        paid = event;
    }

    @After
    public void clearPayer() {
        // Unregistering keeps this object from receiving later tests' events. It also avoids
        // EventBus refusing a second register of the same subscriber.
        PayTask.setTestPayer(null);
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this);
    }

    /**
     * Searches depth-first and returns the first WebView under the view, or null when there is
     * none.
     */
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
        // The Url extra must carry action_type=1 and compilationsId=101, and the sceneId extra
        // must be 4, all taken from the arguments passed here.
        VideoShowUtil.INSTANCE.openVipWebView(home, 1, 4, "101", "Drama", null);
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertTrue(intent.getStringExtra("Url").contains("action_type=1&compilationsId=101"));
        assertEquals(4, intent.getIntExtra("sceneId", -1));
        WebViewActivityNew page = Robolectric.buildActivity(WebViewActivityNew.class, intent).setup().get();
        Object bridge = shadowOf(findWebView(page.getWindow().getDecorView())).getJavascriptInterface("android");
        PayTask.setTestPayer(order -> VipRoutes.notifyPaid(backend, order));
        EventBus.getDefault().register(this);
        // getMethod finds only public methods, and setAccessible lets the call through even if the
        // bridge's own class is not public. The six parameter types must match the bridge method
        // exactly.
        java.lang.reflect.Method startPay = bridge.getClass()
                .getMethod("startPay", String.class, String.class, int.class, String.class, int.class, int.class);
        startPay.setAccessible(true);
        // The test payer is installed, so paying through the bridge should finish the page. The
        // posted event should then carry member type 2 and drama 101, matching the level the
        // backend holds.
        startPay.invoke(bridge, "h5", "2", 2, "101", 1, 0);
        for (int i = 0; i < 400 && !page.isFinishing(); i++) idle(10);
        assertTrue(page.isFinishing());
        assertNotNull(paid);
        assertEquals(2, paid.memberType);
        assertEquals("101", paid.dramaId);
        assertEquals(2, VipRoutes.memberLevel(backend, AdCacheManager.getInstance().getUid()));
    }

    /**
     * Searches depth-first for the first Button whose text equals the given string. It returns
     * null when none matches, so the caller's click then throws a NullPointerException.
     */
    private static View find(View view, String text) {
        if (view instanceof Button && text.contentEquals(((Button) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The text of the latest toast, shown in its own view (as utilcode's toasts are). */
    private static String toastText() {
        return ((android.widget.TextView) ShadowToast.getLatestToast().getView().findViewById(android.R.id.message)).getText().toString();
    }

    /** The recharge sheet as the VIP test page opens it, once its plans are listed (or time runs out). */
    private static Dialog openRechargeSheet() {
        // Goes through BaseReplaceFragmentActivity.start and builds the page from the intent it
        // recorded, because Robolectric does not launch started activities itself.
        FragmentActivity from = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        BaseReplaceFragmentActivity.start(new TestVipRechargeFragment(), from);
        BaseReplaceFragmentActivity page = Robolectric.buildActivity(BaseReplaceFragmentActivity.class,
                shadowOf(from).getNextStartedActivity()).setup().get();
        find(page.getWindow().getDecorView(), "会员充值弹窗").performClick();
        idle(100);
        Dialog sheet = ShadowDialog.getLatestDialog();
        RecyclerView plans = sheet.findViewById(R.id.rv_recharge);
        // Returns after the wait even if the list is still empty, which the test with a stopped
        // backend relies on.
        for (int i = 0; i < 200 && plans.getAdapter().getItemCount() == 0; i++) idle(20);
        return sheet;
    }

    @Test
    public void rechargeSheetRefusesAnUncheckedAgreementThenPays() {
        loadConfig();
        Dialog sheet = openRechargeSheet();
        assertEquals(3, ((RecyclerView) sheet.findViewById(R.id.rv_recharge)).getAdapter().getItemCount());
        // This first click turns the agreement checkbox off, so recharge must be refused with a
        // toast and no membership.
        sheet.findViewById(R.id.iv_checkbox_privary).performClick();
        sheet.findViewById(R.id.btn_recharge).performClick();
        idle(100);
        assertEquals("请先同意服务协议", toastText());
        assertEquals(0, VipRoutes.memberLevel(backend, AdCacheManager.getInstance().getUid()));

        // The agreement is checked again and Alipay chosen. With no payer installed the order
        // stays unpaid, and a new dialog offering a retry replaces the sheet as the latest dialog.
        sheet.findViewById(R.id.iv_checkbox_privary).performClick();
        sheet.findViewById(R.id.layout_alipay).performClick();
        sheet.findViewById(R.id.btn_recharge).performClick();
        for (int i = 0; i < 400 && ShadowDialog.getLatestDialog() == sheet; i++) idle(10);
        Dialog cancelled = ShadowDialog.getLatestDialog();
        assertTrue("an unpaid order offers to retry", cancelled.isShowing());
        // The paying payer is installed only now, so only the retry pays. The sheet then closes
        // with the 会员已开通 toast.
        PayTask.setTestPayer(order -> VipRoutes.notifyPaid(backend, order));
        cancelled.findViewById(R.id.btn_pay_cancel_retry).performClick();
        for (int i = 0; i < 400 && sheet.isShowing(); i++) idle(10);
        assertEquals("会员已开通", ShadowToast.getTextOfLatestToast());
        assertTrue(!sheet.isShowing());
    }

    @Test
    public void rechargeSheetWithoutPlansRefusesToPay() {
        loadConfig();
        // With the backend stopped the plans never arrive. openRechargeSheet therefore waits out
        // all 200 polls, and recharge has no plan to pay.
        backend.stop();
        Dialog sheet = openRechargeSheet();
        sheet.findViewById(R.id.btn_recharge).performClick();
        idle(100);
        assertEquals("请选择要充值的服务", toastText());
    }
}
