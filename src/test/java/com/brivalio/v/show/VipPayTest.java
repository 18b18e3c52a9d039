/*
 * Drives the VIP payment helpers PayHelper and PayUtils, and the price request, against the test
 * backend, then reads the membership level back from the backend by the current uid. Each pay test
 * builds a bare Activity and starts a payment with an Outcome as its callback. It then waits in
 * await until one callback fires. Tests that expect success first install a test payer that
 * reports the order to the backend as paid. The last test works through VideoShowUtil's shared
 * daily counters for the flash-sale offer.
 */
package com.brivalio.v.show;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.alipay.sdk.app.PayTask;
import com.brivalio.v.utils.VideoShowUtil;
import com.garrilix.common.bean.VipDataBean;
import com.garrilix.common.network.mvvm.QdRequest;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.HashMap;

import standin.VipRoutes;
import unnamed.AdCacheManager;
import unnamed.PayCallback;
import unnamed.PayHelper;
import unnamed.PayUtils;

/** Buying VIP: the Alipay stand-in answers unpaid; only a paid order (the provider's notice) makes a member. */
public class VipPayTest extends BackendTestBase {

    /**
     * Records only the last callback's kind and message. The field what stays null until a
     * callback arrives, which is what await polls for; the pay type and the detail message are
     * ignored.
     */
    static class Outcome implements PayCallback {
        String what;
        String msg;

        @Override
        public void onPaySuccess(String msg, int type) {
            what = "success";
            this.msg = msg;
        }

        @Override
        public void onPayCancel(String msg, int type) {
            what = "cancel";
            this.msg = msg;
        }

        @Override
        public void onPayFail(String msg, String detailMessage, int type) {
            what = "fail";
            this.msg = msg;
        }
    }

    @After
    public void clearPayer() {
        // Reset after every test so that a payer installed by one test never reports another
        // test's orders as paid.
        PayTask.setTestPayer(null);
    }

    private static Outcome await(Outcome outcome) {
        // Polls up to 400 times with idle(10). If no callback came, the assertion names the pay
        // flow instead of failing later on a null.
        for (int i = 0; i < 400 && outcome.what == null; i++) idle(10);
        assertNotNull("the pay flow answered", outcome.what);
        return outcome;
    }

    private int memberLevel() {
        // The level is read from the backend for the uid the app currently holds, so the check
        // shows what the backend recorded, not what the callback reported.
        return VipRoutes.memberLevel(backend, AdCacheManager.getInstance().getUid());
    }

    @Test
    public void alipayStandInAnswersUnpaid() {
        loadConfig();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Outcome outcome = new Outcome();
        // No test payer is set here, so the payment ends in the cancel callback and the level
        // stays 0.
        new PayHelper(activity, outcome).startPay("h5", "1", 2, "", 9, 0, 0);
        assertEquals("cancel", await(outcome).what);
        assertEquals(0, memberLevel());
    }

    @Test
    public void aPaidOrderMakesAMember() {
        loadConfig();
        // The payer hands each order to VipRoutes.notifyPaid so the backend marks it paid. With
        // "2" as the second argument, the paid order leaves the user at level 2.
        PayTask.setTestPayer(order -> VipRoutes.notifyPaid(backend, order));
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Outcome outcome = new Outcome();
        new PayHelper(activity, outcome).startPay("h5", "2", 2, "", 9, 0, 0);
        assertEquals("success", await(outcome).what);
        assertEquals(2, memberLevel());
    }

    @Test
    public void flashSalePriceIsChargedAndAStalePriceRefused() {
        loadConfig();
        PayTask.setTestPayer(order -> VipRoutes.notifyPaid(backend, order));
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Outcome stale = new Outcome();
        // With otherwise identical arguments, 19.90 is refused with a price-changed failure and no
        // membership, while 9.95 succeeds and gives level 1. The amount sent must therefore match
        // the current flash-sale price.
        new PayUtils(activity, stale).pay("19.90", "1", 2, "", 4, 2, 0);
        assertEquals("fail", await(stale).what);
        assertEquals("价格已变动，请刷新后重试", stale.msg);
        assertEquals(0, memberLevel());
        Outcome flash = new Outcome();
        new PayUtils(activity, flash).pay("9.95", "1", 2, "", 4, 2, 0);
        assertEquals("success", await(flash).what);
        assertEquals(1, memberLevel());
    }

    @Test
    public void plansCarryTheFlashSaleDiscount() {
        loadConfig();
        HashMap<String, VipDataBean> got = new HashMap<>();
        QdRequest.ResultCallback<VipDataBean> into = new QdRequest.ResultCallback<VipDataBean>() {
            @Override
            public void onSuccess(VipDataBean data, int status, String msg) {
                // The key depends on arrival order: the first answer is stored as normal and the
                // second as flash. That is why each request waits for its answer before the next
                // one is sent.
                got.put(got.isEmpty() ? "normal" : "flash", data);
            }

            // Errors are dropped, so a failed request shows only as a timed-out wait and then a
            // NullPointerException on got.get below.
            @Override
            public void onError(boolean isBusinessError, int status, String msg) {
            }
        };
        new QdRequest().loadVipPrices("101", "1", into);
        for (int i = 0; i < 400 && got.size() < 1; i++) idle(10);
        new QdRequest().loadVipPrices("101", "2", into);
        for (int i = 0; i < 400 && got.size() < 2; i++) idle(10);
        // Both requests use drama 101. Plan 1 costs 19.90 in the first answer and 9.95 when the
        // second argument is 2, and its zhi_jiang text then starts with 50.
        assertEquals(3, got.get("normal").getDataList().size());
        assertEquals("19.90", got.get("normal").getDataList().get(1).getDisPrice());
        assertEquals("9.95", got.get("flash").getDataList().get(1).getDisPrice());
        assertTrue(got.get("flash").getDataList().get(1).getZhi_jiang().startsWith("50"));
    }

    /** The flash-sale offer's daily counters under the backend's config: first after 1 unlock, then every 2nd, 3 a day. */
    @Test
    public void flashSaleCountersFollowTheConfig() {
        loadConfig();
        VideoShowUtil util = VideoShowUtil.INSTANCE;
        // VideoShowUtil.INSTANCE keeps its counters between calls, so each step below builds on
        // the counts left by the steps before it.
        assertFalse("no unlock yet", util.shouldShowDramaUnlockMiaosha());
        assertFalse("home never opens the first offer", util.shouldShowHomeMiaosha());
        util.incrementDailyCount("_NUM_UNLOCK_DRAMA_DIALOG");
        assertTrue(util.shouldShowDramaUnlockMiaosha());
        assertEquals(0, util.getDialogActionType());

        // What the offer's onShow does: the counters start again and the show is counted.
        util.resetDailyCounters();
        util.incrementDailyCount("_NUM_MEMBER_MIAOSHA_DIALOG_SHOW");
        assertEquals("the pay page opens at the flash-sale price", 2, util.getDialogActionType());
        // After the reset, one unlock is off the every-second interval. The second unlock, with
        // two MKGG unlocks and two returns home, makes all three offers due.
        util.incrementDailyCount("_NUM_UNLOCK_DRAMA_DIALOG");
        assertFalse("not on the interval", util.shouldShowDramaUnlockMiaosha());
        util.incrementDailyCount("_NUM_UNLOCK_DRAMA_DIALOG");
        util.incrementDailyCount("_NUM_UNLOCK_MKGG");
        util.incrementDailyCount("_NUM_UNLOCK_MKGG");
        util.incrementDailyCount("_NUM_GOBACK_HOME");
        util.incrementDailyCount("_NUM_GOBACK_HOME");
        assertTrue(util.shouldShowDramaUnlockMiaosha() && util.shouldShowMkggMiaosha() && util.shouldShowHomeMiaosha());

        // Two more shows bring the day's total to three, the cap, so the offers stop. Clearing the
        // show count and then counting a don't-show-again keeps them stopped anyway.
        util.incrementDailyCount("_NUM_MEMBER_MIAOSHA_DIALOG_SHOW");
        util.incrementDailyCount("_NUM_MEMBER_MIAOSHA_DIALOG_SHOW");
        assertFalse("three a day at most", util.shouldShowDramaUnlockMiaosha() || util.shouldShowHomeMiaosha());
        util.resetDailyCount("_NUM_MEMBER_MIAOSHA_DIALOG_SHOW");
        util.incrementDailyCount("_NUM_NO_SHOW_AGAGIN");
        assertFalse("don't show again holds for the day", util.shouldShowDramaUnlockMiaosha() || util.shouldShowMkggMiaosha());
    }
}
