/*
 * Checks that the detail view model's history lookup answers 0 for a drama with nothing saved,
 * then the episode most recently saved for it, a newer save replacing an older one. resumeAt turns
 * the callback-style getHistoryDrama into a blocking call. The test retries the read because
 * saveOrUpdateOneDrama is not awaited.
 */
package com.brivalio.v.show;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.garrilix.common.bean.drama.DramaBean;
import com.brivalio.v.show.viewmodel.DPDramaDetailViewModel3;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import kotlin.Unit;

/** The episode player's watch history: the episode saved for a drama is where it resumes. */
@RunWith(RobolectricTestRunner.class)
public class DramaDetailHistoryTest {

    private static int resumeAt(DPDramaDetailViewModel3 vm, String dramaId) throws Exception {
        // A one-element array lets the lambda write the answer back. -1 means the callback has not
        // run yet, and it is also what comes back if the callback never runs within the wait.
        int[] got = {-1};
        vm.getHistoryDrama(dramaId, current -> {
            got[0] = current;
            return Unit.INSTANCE;
        });
        // Each round sleeps 10 ms of real time and then runs 10 ms of main-looper time, for at
        // most 200 rounds (about 2 s). This covers a lookup that finishes on another thread and
        // then posts its answer to the main looper.
        for (int i = 0; i < 200 && got[0] == -1; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
        return got[0];
    }

    @Test
    public void aWatchedEpisodeIsSavedAndResumed() throws Exception {
        DPDramaDetailViewModel3 vm = new DPDramaDetailViewModel3();
        assertEquals("no history: start from the beginning", 0, resumeAt(vm, "d7"));

        DramaBean bean = new DramaBean();
        bean.setId("d7");
        bean.setTitle("d7");
        bean.setCurrent(4);
        vm.saveOrUpdateOneDrama(bean);
        int at = -1;
        // The save is not awaited, so the read is repeated up to 20 times until it sees 4. The
        // assertion still fails if 4 never arrives.
        for (int i = 0; i < 20 && at != 4; i++) at = resumeAt(vm, "d7");
        assertEquals(4, at);

        bean.setCurrent(6);
        vm.saveOrUpdateOneDrama(bean);
        for (int i = 0; i < 20 && at != 6; i++) at = resumeAt(vm, "d7");
        assertEquals("the later episode replaces the earlier one", 6, at);
    }
}
