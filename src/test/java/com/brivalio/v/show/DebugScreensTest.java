/*
 * Checks CircleRedEnvelopeView's state directly on a view built from the application context, with
 * no screen. A refresh on a new view yields state 2, and after claimReward a refresh yields state
 * 1.
 */
package com.brivalio.v.show;

import static org.junit.Assert.assertEquals;

import com.brivalio.v.show.ui.view.CircleRedEnvelopeView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The debug screen's circle red envelope: claimable until claimed, then filling again. */
public class DebugScreensTest extends BackendTestBase {

    @Test
    public void envelopeIsClaimableUntilClaimedThenFillsAgain() {
        CircleRedEnvelopeView view = new CircleRedEnvelopeView(RuntimeEnvironment.getApplication());
        int[] changes = {0};
        view.setOnCircleRedEnvelopeListener(new CircleRedEnvelopeView.OnCircleRedEnvelopeListener() {
            @Override
            public void onStateChanged(int state) {
                changes[0]++;
            }
        });
        view.refreshState();
        assertEquals(2, view.getState());
        view.claimReward();
        view.refreshState();
        assertEquals(1, view.getState());
        // The listener must have fired exactly twice across the three calls.
        assertEquals(2, changes[0]);
    }
}
