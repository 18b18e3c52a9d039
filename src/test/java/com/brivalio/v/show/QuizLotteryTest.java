/*
 * Drives ToolQuizViewModel and NineLotteryViewModel directly, without screens, through the quiz's
 * answer counter, its red packet, and the lottery and withdraw flow. Each step clears or reads a
 * LiveData, calls the view model and polls with waitFor until a value is posted, so each assertion
 * reads the reply to the call just made. State carries across calls on the server: five right
 * answers open the lottery interval, and a draw closes it again.
 */
package com.brivalio.v.show;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.brivalio.v.show.viewmodel.NineLotteryViewModel;
import com.brivalio.v.show.viewmodel.ToolQuizViewModel;
import com.garrilix.common.bean.WithdrawResult;
import com.garrilix.common.bean.caige.CaigeHomePageBean;
import com.garrilix.common.network.mvvm.RequestFailModel;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The quiz tab's counters, answers and red packets, and the lottery its answers unlock, against the backend stand-in. */
public class QuizLotteryTest extends BackendTestBase {

    private static void waitFor(java.util.function.BooleanSupplier done) {
        // Polls up to 300 times with idle(10) and returns quietly on timeout. The assertion after
        // it fails instead, often with a NullPointerException on the missing value.
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) idle(10);
    }

    @Test
    public void rightAnswersUnlockLotteryAndRedPacketIsTakenOnce() {
        loadConfig();
        ToolQuizViewModel vm = new ToolQuizViewModel();
        for (int g = 1; g <= 5; g++) {
            // Clearing the LiveData first makes the wait below see this answer's reply, not the
            // previous one's.
            vm.getHomePageLiveData().setValue(null);
            vm.reportAnswer(true, String.valueOf(g));
            waitFor(() -> vm.getHomePageLiveData().getValue() != null);
        }
        CaigeHomePageBean home = vm.getHomePageLiveData().getValue();
        // After five right answers the interval is open and starts at 5.
        assertTrue(home.getAnswer_interval().getStatus());
        assertEquals(5, home.getAnswer_interval().getStart());

        vm.submitReward("reward1");
        waitFor(() -> vm.getCaigeRedInfoLiveData().getValue() != null);
        String redId = vm.getCaigeRedInfoLiveData().getValue().getRed_id();
        assertEquals(redId, ToolQuizViewModel.Companion.getCurrentRedId());
        // The check below expects ybgold to equal exactly this amount, so the home page's balance
        // must be 0 when the test starts.
        int ingots = vm.getCaigeRedInfoLiveData().getValue().getYb();

        vm.setRewardInfo(redId, "reward1", 1);
        waitFor(() -> vm.getRedInfoLiveData().getValue() != null);
        vm.getHomePageLiveData().setValue(null);
        vm.refreshCaigeHome();
        waitFor(() -> vm.getHomePageLiveData().getValue() != null);
        assertEquals(ingots, vm.getHomePageLiveData().getValue().getYbgold());

        // Claiming the same red_id a second time is refused with a toast instead of paying again.
        vm.setRewardInfo(redId, "reward1", 1);
        waitFor(() -> vm.getToastLiveData().getValue() != null);
        assertEquals("红包已领取", vm.getToastLiveData().getValue());

        // Opening the lottery uses up the one the answers unlocked.
        NineLotteryViewModel lottery = new NineLotteryViewModel();
        lottery.requestLottery("0", "1");
        // A fixed idle is used because the test watches no LiveData for this call. The home page
        // is then refreshed to see the interval closed.
        idle(300);
        vm.getHomePageLiveData().setValue(null);
        vm.refreshCaigeHome();
        waitFor(() -> vm.getHomePageLiveData().getValue() != null);
        assertFalse(vm.getHomePageLiveData().getValue().getAnswer_interval().getStatus());
    }

    @Test
    public void lotteryDrawIsCashedOutToAlipay() {
        loadConfig();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        NineLotteryViewModel vm = new NineLotteryViewModel();
        vm.loadLotteryData();
        waitFor(() -> vm.getLotteryInfo().getValue() != null);
        assertEquals(9, vm.getLotteryInfo().getValue().getDataList().size());

        vm.requestLottery("0", "2");
        waitFor(() -> vm.getLotteryFinish().getValue() != null);
        // The draw is expected to land on cell 0 and mark it selected.
        assertEquals(0, vm.currentIndex());
        assertTrue(vm.getLotteryInfo().getValue().getDataList().get(0).getSelect());
        vm.refreshWithdraw();
        // No wait follows refreshWithdraw, so withdrawMoney must already return 0.3 when the call
        // returns.
        assertEquals(0.3, vm.withdrawMoney(), 0.001);
        assertFalse(vm.getWithdrawInfo().getValue().getBindZfb());

        String id = vm.getWithdrawInfo().getValue().getWithdrawId();
        // The first withdraw fails because no Alipay account is bound. After
        // startAccountBind(activity) reports 200, the same withdraw returns a WithdrawResult.
        vm.requestWithdraw("0.3", id, "3", "2", "2");
        waitFor(() -> vm.getVerifyResultLive().getValue() != null);
        assertEquals("请先授权支付宝", ((RequestFailModel) vm.getVerifyResultLive().getValue()).getErrMsg());

        vm.startAccountBind(activity);
        waitFor(() -> vm.getVerifyResult().getValue() != null);
        assertEquals(200, (int) vm.getVerifyResult().getValue());

        // Cleared so the wait below sees the second withdraw's reply, not the earlier failure.
        vm.getVerifyResultLive().setValue(null);
        vm.requestWithdraw("0.3", id, "3", "2", "2");
        waitFor(() -> vm.getVerifyResultLive().getValue() != null);
        assertNotNull(vm.getVerifyResultLive().getValue());
        assertTrue(vm.getVerifyResultLive().getValue() instanceof WithdrawResult);
    }
}
