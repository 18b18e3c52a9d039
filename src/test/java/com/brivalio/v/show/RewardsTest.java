/*
 * Exercises check-in, the task red packet, the withdraw gates and reward-video events through view
 * models and EventBus, without screens. Server state carries through each test: a check-in adds
 * 0.1 and the task red packet adds 0.3. That gives the 0.4 balance withdrawGates expects before it
 * draws 0.3. checkInAndClaimTask is shared so both tests reach that state through the same calls.
 */
package com.brivalio.v.show;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.brivalio.v.show.viewmodel.ClockInViewModel;
import com.brivalio.v.show.viewmodel.OneDayWorldViewModel;
import com.brivalio.v.show.viewmodel.RedPaperViewModel;
import com.garrilix.common.app.AppViewModelKt;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Check-in day rules and the task red packet, against the backend stand-in. */
public class RewardsTest extends BackendTestBase {

    private static void waitFor(java.util.function.BooleanSupplier done) {
        // Polls up to 300 times with idle(10) and returns without failing. The assertion that
        // follows catches a timeout.
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) idle(10);
    }

    @Test
    public void checkInOncePerDay() {
        loadConfig();
        ClockInViewModel vm = new ClockInViewModel();
        vm.requestGetVideoClockInList();
        waitFor(() -> vm.getClockInResult().getValue() != null);
        // Before the check-in, the status is 0 and day one's entry is 1. After it, they become 1
        // and 2.
        assertEquals(0, (int) vm.getStatus().getValue());
        assertEquals(7, vm.getClockInResult().getValue().getList().size());
        assertEquals(1, vm.getClockInResult().getValue().getList().get(0).getStatus());

        vm.requestGetClockInRewardData("1");
        waitFor(() -> vm.getClockInRewardResult().getValue() != null);
        assertEquals("0.1", vm.getClockInRewardResult().getValue().getRedPaperNum());

        // A second check-in on the same day is refused with a toast instead of paying a second
        // reward.
        vm.requestGetClockInRewardData("1");
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("今日已签到", ShadowToast.getTextOfLatestToast());

        // Cleared so the wait below sees the list fetched after the check-in.
        vm.getClockInResult().setValue(null);
        vm.requestGetVideoClockInList();
        waitFor(() -> vm.getClockInResult().getValue() != null);
        assertEquals(1, (int) vm.getStatus().getValue());
        assertEquals(2, vm.getClockInResult().getValue().getList().get(0).getStatus());
    }

    @Test
    public void taskRedAfterCheckIn() {
        loadConfig();
        checkInAndClaimTask();
    }

    static void checkInAndClaimTask() {
        ClockInViewModel clockIn = new ClockInViewModel();
        clockIn.requestGetVideoClockInList();
        waitFor(() -> clockIn.getClockInResult().getValue() != null);
        clockIn.requestGetClockInRewardData("1");
        waitFor(() -> clockIn.getClockInRewardResult().getValue() != null);

        OneDayWorldViewModel vm = new OneDayWorldViewModel();
        // The first call uses task id 0. The second uses an id built from today's epoch day, so
        // the id follows the day the test runs on.
        vm.requestTaskRed("1", "0", "0");
        waitFor(() -> vm.getCircleRed().getValue() != null);
        assertNotNull(vm.getCircleRed().getValue());
        // Cleared so the second wait sees the second reply and not the first.
        vm.getCircleRed().setValue(null);
        vm.requestTaskRed("1", "t1-" + java.time.LocalDate.now().toEpochDay(), "0");
        waitFor(() -> vm.getCircleRed().getValue() != null);
        assertNotNull(vm.getCircleRed().getValue());
    }

    private static String withdrawAndToast(RedPaperViewModel vm) {
        ShadowToast.reset();
        vm.withdraw("1", "1", "1", "");
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void withdrawGates() {
        loadConfig();
        RedPaperViewModel vm = new RedPaperViewModel();
        // Without a bound WeChat account the first gate refuses. After loginWechat succeeds, the
        // next gate is the balance.
        assertEquals("请先绑定微信", withdrawAndToast(vm));
        vm.loginWechat("app", "secret", "code1", "authorization_code");
        waitFor(() -> Boolean.TRUE.equals(AppViewModelKt.appViewModel().getWechatLoginSuccess().getValue()));
        assertEquals("红包不足", withdrawAndToast(vm));

        checkInAndClaimTask(); // 0.1 check-in + 0.3 task red packet
        vm.requestWithdrawInfo();
        waitFor(() -> AppViewModelKt.appViewModel().getRedPaperResult().getValue() != null);
        // 0.1 + 0.3 gives 0.4. Withdrawing tier 1 takes 0.3 and leaves 0.1, and payNum1 counts one
        // use, so the next try meets the balance gate again.
        assertEquals("0.4", AppViewModelKt.appViewModel().getRedPaperResult().getValue().getUserGoldNum());
        assertEquals("提现成功，0.3元已到账", withdrawAndToast(vm));
        waitFor(() -> "0.1".equals(AppViewModelKt.appViewModel().getRedPaperResult().getValue().getUserGoldNum()));
        assertEquals(1, AppViewModelKt.appViewModel().getRedPaperResult().getValue().getPayNum1());
        assertEquals("红包不足", withdrawAndToast(vm));
    }

    /**
     * An EventBus subscriber that got's value comes from: got holds the last RewardEvent posted to
     * it.
     */
    public static class Screen {
        com.garrilix.common.event.RewardEvent got;

        @org.greenrobot.eventbus.Subscribe
        public void onDpRewardEvent(com.garrilix.common.event.RewardEvent event) {
            got = event;
        }
    }

    @Test
    public void rewardVideoReachesItsScreen() {
        Screen screen = new Screen();
        org.greenrobot.eventbus.EventBus.getDefault().register(screen);
        android.app.Activity activity = org.robolectric.Robolectric.buildActivity(android.app.Activity.class).setup().get();
        // Type 16000 and DRAW_OUT_REWARD go into the dispatcher. For the "300" passed to
        // dispatchCallback, the event carries "3.00".
        unnamed.RewardDispatcher dispatcher = new unnamed.RewardDispatcher(activity, 16000);
        dispatcher.setTaskInfo(com.garrilix.common.event.RewardEventType.DRAW_OUT_REWARD, "", "");
        dispatcher.dispatchCallback(16000, dispatcher.getPosition(), dispatcher.getTaskId(), "300");
        // Delivery must already have happened inside dispatchCallback, because the subscriber is
        // unregistered before any idle. EventBus's default POSTING mode delivers on the posting
        // thread.
        org.greenrobot.eventbus.EventBus.getDefault().unregister(screen);
        assertEquals(16000, screen.got.type);
        assertEquals(com.garrilix.common.event.RewardEventType.DRAW_OUT_REWARD, screen.got.getSubType());
        assertEquals("3.00", screen.got.getAdEcpm());
    }
}
