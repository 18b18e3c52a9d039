/*
 * Covers the two ways off LoginActivity. The WeChat login button first refuses with a toast until
 * the agreement box is checked, then starts MainActivity and stores both login flags. The skip
 * button starts MainActivity at once, stores KEY_IS_JUMP_LOGIN_PAGE and finishes the page. Each
 * test clears that flag before building the activity so that setting it can be observed.
 */
package com.brivalio.v.show;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;


import com.brivalio.video.show.ui.activity.LoginActivity;
import com.garrilix.splash.activity.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import unnamed.LocalStorage;

/** The new user's login page against the backend stand-in. */
public class LoginTest extends BackendTestBase {

    @Test
    public void wechatLoginNeedsTheAgreementThenBindsAndLeaves() {
        loadConfig();
        LocalStorage.putBoolean("KEY_IS_JUMP_LOGIN_PAGE", false);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();

        // With the box unchecked the click must only toast login_agree_first and start nothing.
        login.findViewById(R.id.dctv_first_login).performClick();
        idle(300);
        assertEquals(login.getString(R.string.login_agree_first), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(login).getNextStartedActivity());

        login.<android.widget.CheckBox>findViewById(R.id.cb_agree_protocol).setChecked(true);
        login.findViewById(R.id.dctv_first_login).performClick();
        // The bound login finishes asynchronously, so the next start is waited for for up to 5 s.
        Intent main = waitForStart(login, 5_000);
        assertNotNull("a bound WeChat login leaves", main);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertTrue(LocalStorage.getBoolean("KEY_IS_JUMP_LOGIN_PAGE", false));
        assertTrue(LocalStorage.getBoolean("IS_SUCCESS_WECHAT", false));
    }

    @Test
    public void skipLeavesForTheMainScreen() {
        loadConfig();
        LocalStorage.putBoolean("KEY_IS_JUMP_LOGIN_PAGE", false);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.tv_btn_jump).performClick();
        // Skip starts MainActivity synchronously, so the next started Intent can be read right
        // away.
        Intent main = shadowOf(login).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertTrue(LocalStorage.getBoolean("KEY_IS_JUMP_LOGIN_PAGE", false));
        assertTrue(login.isFinishing());
    }
}
