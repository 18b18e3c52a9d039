/*
 * Runs, in order, the requests the unlock flow makes through QdRequest and checks the counts they
 * leave on the backend. A drama starts with nothing in getJi_shu and no getShengyu_lock_num, and
 * both unlocking and granting fail before an ad is recorded. Recording an ad and then calling
 * setAdUnlockNum grants credits, and one unlock spends one of them. call wraps each callback
 * request in a bounded wait, and userAction reads the drama's user state between steps.
 */
package com.brivalio.v.show;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.garrilix.common.bean.drama.DramaAdGetUnlockNumBean;
import com.garrilix.common.bean.drama.DramaUserActionBean;
import com.garrilix.common.network.mvvm.QdRequest;

import org.junit.Test;

import java.util.function.Consumer;

/** The unlock sequence the episode player runs after a rewarded ad, through QdRequest's routes. */
public class DramaUnlockRequestTest extends BackendTestBase {

    /** What a callback received. */
    static class Outcome<T> implements QdRequest.ResultCallback<T> {
        /**
         * Filled only by onSuccess, and stays null after an error.
         */
        T data;
        boolean ok;
        /**
         * done is set by either callback and ends the wait in call, while ok tells success from
         * error.
         */
        boolean done;

        @Override
        public void onSuccess(T data, int status, String msg) {
            this.data = data;
            ok = true;
            done = true;
        }

        @Override
        public void onError(boolean isBusinessError, int status, String msg) {
            done = true;
        }
    }

    private static <T> Outcome<T> call(Consumer<Outcome<T>> request) {
        Outcome<T> outcome = new Outcome<>();
        request.accept(outcome);
        // At most 400 idle(10) rounds, then the assertion fails instead of the test hanging.
        for (int i = 0; i < 400 && !outcome.done; i++) idle(10);
        assertTrue("a callback ran", outcome.done);
        return outcome;
    }

    private static DramaUserActionBean userAction(String dramaId) {
        Outcome<DramaUserActionBean> info = call(o -> new QdRequest().loadDramaUserAction(dramaId, "1", o));
        assertTrue(info.ok);
        return info.data;
    }

    @Test
    public void anAdGrantsCreditsThatUnlockEpisodes() {
        loadConfig();
        DramaUserActionBean before = userAction("101");
        assertEquals(12, before.getCompilation_info().getTotalOfEpisodes());
        // Before any ad, drama 101 reports 3 for getDuanju_mianfei_num, an empty getJi_shu and 0
        // for getShengyu_lock_num.
        assertEquals(3, before.getDuanju_mianfei_num());
        assertTrue(before.getJi_shu().isEmpty());
        assertEquals(0, before.getShengyu_lock_num());

        // Order matters: both this call and the next fail because recordAdNum has not run yet.
        assertFalse("no credit, no unlock", call(o -> new QdRequest().unlockCompilation("101", "5", o)).ok);
        // The explicit type argument is needed because T cannot be inferred when only .ok of the
        // result is used.
        assertFalse("no ad, no credits", DramaUnlockRequestTest.<DramaAdGetUnlockNumBean>call(o -> new QdRequest().setAdUnlockNum("101", o)).ok);

        assertTrue(call(o -> new QdRequest().recordAdNum(o)).ok);
        Outcome<DramaAdGetUnlockNumBean> granted = call(o -> new QdRequest().setAdUnlockNum("101", o));
        assertTrue(granted.ok);
        // One recorded ad grants 2. Unlocking episode 5 spends one, leaving 1, as checked after
        // the reads below.
        assertEquals(2, granted.data.getAd_unlock_num());
        assertTrue(call(o -> new QdRequest().unlockCompilation("101", "5", o)).ok);
        assertTrue(call(o -> new QdRequest().reportWatch("101", o)).ok);

        DramaUserActionBean after = userAction("101");
        // Episode 5 unlocked above now appears in getJi_shu.
        assertTrue(after.getJi_shu().contains(5));
        assertEquals(1, after.getShengyu_lock_num());
        // The credits granted on 101 leave 102's count at 0.
        assertEquals("credits stay with their drama", 0, userAction("102").getShengyu_lock_num());
        // loadAdUnlockNum still reads 2 after the unlock, so spending credits does not change the
        // per-ad grant.
        Outcome<DramaAdGetUnlockNumBean> perAd = call(o -> new QdRequest().loadAdUnlockNum("101", o));
        assertEquals(2, perAd.data.getAd_unlock_num());
        assertFalse("an unknown drama is an error", DramaUnlockRequestTest.<DramaUserActionBean>call(o -> new QdRequest().loadDramaUserAction("999", "1", o)).ok);
    }
}
