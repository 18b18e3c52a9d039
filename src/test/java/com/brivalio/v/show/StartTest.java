/*
 * Follows a first launch. The splash sends a user without consent to AgreementActivity, agreeing
 * starts the splash again, and that splash shows its loading text and progress before handing over
 * to ToolMainActivity. The test then withdraws consent from the mine tab and checks that a new
 * splash asks for agreement again. Each step reads the next intent from the current activity's
 * shadow and builds the next screen from it by hand.
 */
package com.brivalio.v.show;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.garrilix.common.app.AppManager;
import com.garrilix.common.widget.bar.StripeProgressBar;
import com.garrilix.splash.R;
import com.garrilix.splash.activity.AgreementActivity;
import com.garrilix.splash.activity.HomeSplashActivity;
import com.garrilix.splash.activity.ToolMainActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;

/** The start: splash, first-run agreement, then the splash hands over by style; withdrawn consent asks again. */
public class StartTest extends BackendTestBase {

    @Test
    public void firstRunAgreesThenSplashLoadsAndHandsOver() throws Exception {
        HomeSplashActivity splash = Robolectric.buildActivity(HomeSplashActivity.class).setup().get();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(AgreementActivity.class.getName(), next.getComponent().getClassName());

        AgreementActivity agreement = Robolectric.buildActivity(AgreementActivity.class, next).setup().get();
        agreement.findViewById(R.id.btn_agree).performClick();
        Intent again = shadowOf(agreement).getNextStartedActivity();
        assertEquals(HomeSplashActivity.class.getName(), again.getComponent().getClassName());

        ActivityController<HomeSplashActivity> controller = Robolectric.buildActivity(HomeSplashActivity.class, again).setup();
        splash = controller.get();
        // A short idle lets the splash begin loading, so the text is set and the bar has moved
        // past 0.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300));
        TextView loading = splash.findViewById(R.id.desTv);
        StripeProgressBar bar = splash.findViewById(R.id.progress);
        assertTrue(loading.getText().toString(), loading.getText().toString().startsWith("加载中"));
        assertTrue(bar.getProgress() > 0);

        // Waits up to 20_000 for the splash to start its next activity. A null result means it
        // never did.
        Intent main = waitForStart(splash, 20_000);
        assertNotNull("the splash hands over", main);
        assertEquals(ToolMainActivity.class.getName(), main.getComponent().getClassName());

        // 我的 → 撤回授权 → 确定撤回 closes the app; the next start asks for consent again.
        ToolMainActivity tool = Robolectric.buildActivity(ToolMainActivity.class, main).setup().get();
        ((BottomNavigationView) tool.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.tab_tool_mine);
        RecyclerView items = tool.findViewById(com.garrilix.ttxs.R.id.rv_list);
        // The mine tab's list fills in after the tab switch, so the loop idles until the list has
        // at least the 6 items the click below relies on.
        for (int i = 0; i < 200 && (items.getAdapter() == null || items.getAdapter().getItemCount() < 6); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
        }
        items.findViewHolderForAdapterPosition(3).itemView.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(tool.isFinishing());
        try {
            // A new splash with no intent should route to AgreementActivity again, because consent
            // was withdrawn.
            HomeSplashActivity restart = Robolectric.buildActivity(HomeSplashActivity.class).setup().get();
            assertEquals(AgreementActivity.class.getName(), shadowOf(restart).getNextStartedActivity().getComponent().getClassName());
        } finally {
            // The activities of earlier tests are never destroyed here, so the stack never empties
            // and exitApp's flag would reach the other tests.
            Field exiting = AppManager.class.getDeclaredField("exiting");
            // The field is private, so it is reset by reflection. This runs in finally so that a
            // failed assertion still leaves the flag cleared.
            exiting.setAccessible(true);
            exiting.setBoolean(AppManager.getInstance(), false);
        }
    }
}
