package com.brivalio.v.show;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.garrilix.common.widget.bar.StripeProgressBar;
import com.garrilix.splash.R;
import com.garrilix.splash.activity.AgreementActivity;
import com.garrilix.splash.activity.HomeSplashActivity;
import com.garrilix.splash.activity.ToolMainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** The start: splash, first-run agreement, then the splash hands over by style. */
public class StartTest extends BackendTestBase {

    @Test
    public void firstRunAgreesThenSplashLoadsAndHandsOver() {
        HomeSplashActivity splash = Robolectric.buildActivity(HomeSplashActivity.class).setup().get();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(AgreementActivity.class.getName(), next.getComponent().getClassName());

        AgreementActivity agreement = Robolectric.buildActivity(AgreementActivity.class, next).setup().get();
        agreement.findViewById(R.id.btn_agree).performClick();
        Intent again = shadowOf(agreement).getNextStartedActivity();
        assertEquals(HomeSplashActivity.class.getName(), again.getComponent().getClassName());

        ActivityController<HomeSplashActivity> controller = Robolectric.buildActivity(HomeSplashActivity.class, again).setup();
        splash = controller.get();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300));
        TextView loading = splash.findViewById(R.id.desTv);
        StripeProgressBar bar = splash.findViewById(R.id.progress);
        assertTrue(loading.getText().toString(), loading.getText().toString().startsWith("加载中"));
        assertTrue(bar.getProgress() > 0);

        Intent main = waitForStart(splash, 20_000);
        assertNotNull("the splash hands over", main);
        assertEquals(ToolMainActivity.class.getName(), main.getComponent().getClassName());
    }
}
