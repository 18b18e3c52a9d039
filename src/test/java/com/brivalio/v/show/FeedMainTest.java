package com.brivalio.v.show;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.brivalio.v.notify.NotificationClickReceiver;
import com.garrilix.splash.activity.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The feed main screen against the backend stand-in. */
public class FeedMainTest extends BackendTestBase {

    @Test
    public void mainScreenPostsTheResidentNotificationWithTheBackendIcon() {
        loadConfig();
        Robolectric.buildActivity(MainActivity.class).setup();
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        Notification posted = null;
        for (int i = 0; i < 300 && posted == null; i++) {
            idle(20);
            posted = shadowOf(manager).getNotification(23);
        }
        assertNotNull("the resident notification is posted", posted);
        assertNotNull("with the icon from the backend", posted.getLargeIcon());
        assertEquals("taps go to the registered receiver", NotificationClickReceiver.class.getName(),
                shadowOf(posted.contentIntent).getSavedIntent().getComponent().getClassName());
    }
}
