/*
 * Starts the main activity under Robolectric against the local backend and checks the resident
 * notification and the update prompt. Each test sets backend fields before starting the activity,
 * then polls in rounds of idle(20) until the expected notification or dialog appears or the round
 * limit runs out.
 */
package com.brivalio.v.show;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.brivalio.v.notify.NotificationClickReceiver;
import com.brivalio.v.show.ui.dialog.UpdateAlertDialog;
import com.garrilix.splash.activity.MainActivity;

import org.junit.Test;

import java.lang.reflect.Field;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import unnamed.AdCacheManager;

/** The feed main screen against the backend stand-in. */
public class FeedMainTest extends BackendTestBase {

    @Test
    public void mainScreenPostsTheResidentNotificationWithTheBackendIcon() throws Exception {
        // The notification is posted once a process: open that door again for this test.
        Field enabled = com.brivalio.v.notify.NotificationManager.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        // The field is static, so the null target sets it for the whole process.
        enabled.setBoolean(null, true);
        loadConfig();
        Robolectric.buildActivity(MainActivity.class).setup();
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        Notification posted = null;
        // Up to 300 rounds, stopping as soon as the notification under id 23 is found.
        for (int i = 0; i < 300 && posted == null; i++) {
            idle(20);
            posted = shadowOf(manager).getNotification(23);
        }
        assertNotNull("the resident notification is posted", posted);
        assertNotNull("with the icon from the backend", posted.getLargeIcon());
        assertEquals("taps go to the registered receiver", NotificationClickReceiver.class.getName(),
                shadowOf(posted.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    private static android.app.Dialog updatePromptAfterStart() {
        Robolectric.buildActivity(MainActivity.class).setup();
        // Returns the latest dialog even when no update prompt came within 150 rounds, so callers
        // must check its type.
        for (int i = 0; i < 150 && !(ShadowDialog.getLatestDialog() instanceof UpdateAlertDialog); i++) idle(20);
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void aLoggedInUserIsPromptedForANewerVersion() {
        loadConfig();
        // Raising latestVersion from its default of 1 makes the update check offer a newer
        // release.
        backend.latestVersion = 2;
        android.app.Dialog dialog = updatePromptAfterStart();
        assertTrue("the update prompt shows", dialog instanceof UpdateAlertDialog && dialog.isShowing());

        backend.forceUpdate = 1;
        // Without the reset the first, non-forced prompt would still be the latest dialog, and the
        // loop would return it at once.
        ShadowDialog.reset();
        UpdateAlertDialog forced = (UpdateAlertDialog) updatePromptAfterStart();
        // The forced prompt's click goes through the show listener's handler, which starts the
        // update without dismissing.
        forced.getButton(UpdateAlertDialog.BUTTON_POSITIVE).performClick();
        idle(100);
        assertTrue("a forced update keeps its prompt up", forced.isShowing());
    }

    @Test
    public void noPromptOnTheLatestVersionOrWithoutLogin() {
        loadConfig();
        assertFalse(updatePromptAfterStart() instanceof UpdateAlertDialog);
        // With the uid cleared, no prompt may appear even though version 2 is offered.
        AdCacheManager.getInstance().setUid("");
        backend.latestVersion = 2;
        assertFalse(updatePromptAfterStart() instanceof UpdateAlertDialog);
    }
}
