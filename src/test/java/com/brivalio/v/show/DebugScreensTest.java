package com.brivalio.v.show;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.View;

import com.brivalio.v.show.databinding.FragmentTestBindingImpl;
import com.brivalio.v.show.databinding.FragmentTestViprechargeBindingImpl;
import com.brivalio.v.show.ui.view.CircleRedEnvelopeView;
import com.zzxy.httplibrary.JsonFormatUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The debug screens' pieces: the VIP test page's binding, the circle red envelope, the JSON formatter. */
public class DebugScreensTest extends BackendTestBase {

    @Test
    public void vipTestPageBindsTitleInfoAndElevenButtons() {
        View root = LayoutInflater.from(RuntimeEnvironment.getApplication()).inflate(R.layout.fragment_test_viprecharge, null);
        FragmentTestViprechargeBindingImpl binding = new FragmentTestViprechargeBindingImpl(null, root);
        assertNotNull(binding.titleBar);
        assertNotNull(binding.tvInfo);
        assertNotNull(binding.activeChannelView);
        assertNotNull(binding.button11);
    }

    @Test
    public void debugPageBindsTheEnvelopeAndTheTaskView() {
        View root = LayoutInflater.from(RuntimeEnvironment.getApplication()).inflate(R.layout.fragment_test, null);
        FragmentTestBindingImpl binding = new FragmentTestBindingImpl(null, root);
        assertNotNull(binding.circleRedEnvelope);
        assertNotNull(binding.zjyjlView);
        assertNotNull(binding.button14);
    }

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
        assertEquals(2, changes[0]);
    }

    @Test
    public void jsonIsPrettyPrinted() {
        String text = JsonFormatUtil.formatJson("{\"a\":1,\"b\":[2]}");
        assertTrue(text, text.contains("\n  \"a\": 1"));
    }
}
