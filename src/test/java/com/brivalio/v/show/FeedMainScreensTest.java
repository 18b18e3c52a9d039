package com.brivalio.v.show;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.Menu;
import android.view.MotionEvent;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.brivalio.v.show.test.TestFragment;
import com.brivalio.v.show.ui.fragment.MineFragment;
import com.brivalio.v.show.ui.view.QuickTouchView;
import com.brivalio.video.show.ui.activity.LoginActivity;
import com.garrilix.ad.msdk.presenter.AdSdkInitializer;
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity;
import com.garrilix.splash.activity.HomeSplashActivity;
import com.garrilix.splash.activity.MainActivity;
import com.garrilix.splash.widget.MaxBottomNavigationView;

import org.junit.Test;
import org.robolectric.Robolectric;

import unnamed.LocalStorage;

import static com.garrilix.common.app.AppViewModelKt.getAppViewModel;

/** The feed main screen reached from the splash, its backend tabs, and the debug screen's entry. */
public class FeedMainScreensTest extends BackendTestBase {

    private static Fragment shown(MainActivity main, ViewPager2 pager) {
        return main.getSupportFragmentManager().findFragmentByTag("f" + pager.getCurrentItem());
    }

    @Test
    public void feedSplashReachesTheBackendTabsWhichSwitch() {
        AdSdkInitializer.init(null);
        LocalStorage.putInt("KEY_TO_MAIN_ACTIVITY", 0);
        LocalStorage.putBoolean("KEY_SHOW_GUIDE", false);
        LocalStorage.putBoolean("KEY_PRIVACY_AGREED", true);
        HomeSplashActivity splash = Robolectric.buildActivity(HomeSplashActivity.class).setup().get();
        Intent next = waitForStart(splash, 20_000);
        if (next.getComponent().getClassName().equals(LoginActivity.class.getName())) {
            LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
            login.findViewById(R.id.tv_btn_jump).performClick();
            next = shadowOf(login).getNextStartedActivity();
        }
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        idle(500);
        Menu menu = main.<MaxBottomNavigationView>findViewById(com.garrilix.splash.R.id.bottom_navigation).getMenu();
        ViewPager2 pager = main.findViewById(com.garrilix.splash.R.id.view_pager);
        assertEquals(5, menu.size());
        assertEquals("推荐", menu.getItem(0).getTitle().toString());
        assertEquals("我的", menu.getItem(4).getTitle().toString());

        main.findViewById(menu.getItem(4).getItemId()).performClick();
        for (int i = 0; i < 100 && !(shown(main, pager) instanceof MineFragment && shown(main, pager).isResumed()); i++) idle(20);
        assertEquals(4, pager.getCurrentItem());
        assertTrue(shown(main, pager) instanceof MineFragment && shown(main, pager).isResumed());

        getAppViewModel().getMainTabIndex().setValue(1);
        idle(300);
        assertEquals(1, pager.getCurrentItem());
        assertTrue(menu.getItem(1).isChecked());

        // The quiz tab's callback: the first Back refreshes its feed, a second within 3 s leaves.
        main.getOnBackPressedDispatcher().onBackPressed();
        assertFalse(main.isFinishing());
        main.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void tenQuickTapsOpenTheTestPage() {
        android.app.Activity host = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        QuickTouchView view = new QuickTouchView(host);
        for (int i = 0; i < 10; i++) {
            long t = SystemClock.uptimeMillis();
            view.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 0, 0, 0));
            view.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 0, 0, 0));
        }
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(BaseReplaceFragmentActivity.class.getName(), next.getComponent().getClassName());
        BaseReplaceFragmentActivity page = Robolectric.buildActivity(BaseReplaceFragmentActivity.class, next).setup().get();
        assertTrue(page.getSupportFragmentManager().findFragmentById(android.R.id.content) instanceof TestFragment);
    }
}
