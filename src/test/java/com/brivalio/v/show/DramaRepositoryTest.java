/*
 * Sends a played-episode report through DramaRepository.loadDrama for a known drama and an unknown
 * one, and checks that only the known one succeeds. report waits for either callback and returns
 * the outcome flags.
 */
package com.brivalio.v.show;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.garrilix.common.network.DramaRepository;

import org.junit.Test;

/** A played episode reaches Users/dspVideo; an unknown drama is refused. */
public class DramaRepositoryTest extends BackendTestBase {

    private static boolean[] report(String dramaId) {
        // Index 0 is set by either callback and index 1 only on success, so {true, false} means an
        // error answer.
        boolean[] outcome = new boolean[2]; // done, ok
        new DramaRepository().loadDrama(dramaId, "1", new DramaRepository.OptionClickListener<Object>() {
            @Override
            public void onError(boolean isLoglog, int code, String errMsg) {
                outcome[0] = true;
            }

            @Override
            public void onSuccess(Object o, int code, String msg) {
                outcome[0] = outcome[1] = true;
            }
        });
        // Waits at most 400 idle(10) rounds. If neither callback runs, the assertion below fails
        // instead of the test hanging.
        for (int i = 0; i < 400 && !outcome[0]; i++) idle(10);
        assertTrue("a callback ran", outcome[0]);
        return outcome;
    }

    @Test
    public void aPlayedEpisodeIsReported() {
        loadConfig();
        assertTrue(report("101")[1]);
        assertFalse(report("999")[1]);
    }
}
