/*
 * Shows ShowGoldDialogFragment over a stored balance of "100" with a reward of 20. It checks the
 * shown total and button text, then closes the dialog while this instance is subscribed on the
 * default EventBus. The subscriber method stores the GoldRewardEvent that the close posts.
 */
package com.brivalio.v.show;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.brivalio.v.show.plays.dialog.ShowGoldDialogFragment;
import com.garrilix.common.event.GoldRewardEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.Robolectric;

import unnamed.LocalStorage;

/** The gold reward dialog adds the reward to the stored gold and reports it when closed. */
public class GoldDialogTest extends BackendTestBase {
    /**
     * The last GoldRewardEvent delivered while this instance was registered; it stays null if none
     * was posted.
     */
    private GoldRewardEvent received;

    @Subscribe
    public void onGold(GoldRewardEvent event) {
        received = event;
    }

    @Test
    public void showsTheNewTotalAndReportsTheRewardOnClose() {
        LocalStorage.INSTANCE.putString("KEY_USER_GOLD", "100");
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ShowGoldDialogFragment dialog = ShowGoldDialogFragment.newInstance();
        // The reward of 20 added to the stored "100" is expected to show as "120".
        dialog.setData("20", 20, false, "");
        dialog.show(activity.getSupportFragmentManager(), "gold");
        idle(100);

        assertEquals("120", ((TextView) dialog.getDialog().findViewById(R.id.userGoldTv)).getText().toString());
        assertEquals("开心收下", ((TextView) dialog.getDialog().findViewById(R.id.doubleBtnIv)).getText().toString());
        // Registering only around the close click means only the event posted by closing is
        // captured. The finally block unregisters so the default bus does not keep this test
        // instance.
        EventBus.getDefault().register(this);
        try {
            dialog.getDialog().findViewById(R.id.closeIv).performClick();
            idle(100);
        } finally {
            EventBus.getDefault().unregister(this);
        }
        assertTrue(received.success);
        assertEquals(20, received.amount);
        // Closing must also remove the fragment, not just post the event.
        assertFalse(dialog.isAdded());
    }
}
