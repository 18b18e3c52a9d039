/*
 * Exercises MineViewModel and SMSVerificationViewModel directly, without screens, against the
 * per-test backend. Each request is followed by polling its LiveData with idle until a value
 * arrives, and a LiveData is reset to null before a repeat request so that an old value is not
 * read.
 */
package com.brivalio.v.show;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.brivalio.v.show.viewmodel.MineViewModel;
import com.brivalio.v.show.viewmodel.SMSVerificationViewModel;
import com.garrilix.common.bean.MineBean;
import com.garrilix.common.network.ResultState;
import com.garrilix.common.network.Status;

import org.junit.Test;

import unnamed.AdCacheManager;

/** Mine page and account jobs against the backend stand-in. */
public class AccountTest extends BackendTestBase {

    private static MineBean loadMine(MineViewModel vm) {
        vm.getMineData().setValue(null);
        vm.loadMine();
        for (int i = 0; i < 200; i++) {
            ResultState<MineBean> state = vm.getMineData().getValue();
            // Any state other than LOADING ends the wait and its data is returned; after 200
            // rounds with no such state, the result is null.
            if (state != null && state.getStatus() != Status.LOADING) return state.getData();
            idle(10);
        }
        return null;
    }

    @Test
    public void cancellingTheSubscriptionKeepsTheAccount() {
        loadConfig();
        String uid = AdCacheManager.getInstance().getUid();
        backend.makeMember(uid, 1);
        MineViewModel vm = new MineViewModel();
        MineBean before = loadMine(vm);
        assertNotNull(before);
        // Item id 103 appears only while auto-renew is on, as the later check shows.
        assertTrue(before.getAboutList().stream().anyMatch(item -> Integer.valueOf(103).equals(item.getId())));

        vm.cancelSubscription();
        // cancelSubscription answers through loading: TRUE here, and FALSE when there is nothing
        // left to cancel.
        for (int i = 0; i < 200 && vm.getLoading().getValue() == null; i++) idle(10);
        assertEquals(Boolean.TRUE, vm.getLoading().getValue());

        // The account is still there: the Mine page loads for the same uid, still a member, renewal off.
        MineBean after = loadMine(vm);
        assertNotNull(after);
        // is_member stays 1 after cancelling.
        assertEquals(Integer.valueOf(1), after.is_member());
        assertFalse(after.getAboutList().stream().anyMatch(item -> Integer.valueOf(103).equals(item.getId())));
        assertEquals(uid, AdCacheManager.getInstance().getUid());

        // A second cancel has nothing to cancel.
        vm.getLoading().setValue(null);
        vm.cancelSubscription();
        for (int i = 0; i < 200 && vm.getLoading().getValue() == null; i++) idle(10);
        assertEquals(Boolean.FALSE, vm.getLoading().getValue());
    }

    @Test
    public void bindingAPhoneNeedsTheCodeTheServerSent() {
        loadConfig();
        String uid = AdCacheManager.getInstance().getUid();
        SMSVerificationViewModel vm = new SMSVerificationViewModel();
        vm.getVerificationCode("13800138000");
        for (int i = 0; i < 200 && vm.getVerificationCodeResult().getValue() == null; i++) idle(10);
        assertEquals(Boolean.TRUE, vm.getVerificationCodeResult().getValue());
        String code = backend.lastSmsCode(uid);
        assertNotNull(code);

        // Picks a code sure to differ from the sent one: 000000, unless that was the one sent, in
        // which case 111111.
        vm.bindPhoneInfo("13800138000", code.equals("000000") ? "111111" : "000000");
        // A wrong code leaves bindPhoneResult unset rather than FALSE, so there is nothing to poll
        // for; the test waits a fixed 500 ms and then checks for null.
        idle(500);
        assertNull(vm.getBindPhoneResult().getValue());

        vm.bindPhoneInfo("13800138000", code);
        for (int i = 0; i < 200 && vm.getBindPhoneResult().getValue() == null; i++) idle(10);
        assertEquals(Boolean.TRUE, vm.getBindPhoneResult().getValue());
    }
}
