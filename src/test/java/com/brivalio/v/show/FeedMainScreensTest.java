/*
 * Drives the feed main screen under Robolectric along three paths. The first test follows the
 * splash into MainActivity, going through LoginActivity's skip button when the splash hands over
 * to it. It then checks the bottom navigation, tab switching by click and through the app view
 * model, and the two-press Back exit. The second sends ten quick taps to the mine page's
 * QuickTouchView and checks the debug page and its config popup, and the third checks the theme
 * toggle on the DPDramaKsFragment tab. The helper feedMainWithTabs sets backend.tabs before
 * loadConfig and only then builds MainActivity, so the activity is built from those tab ids.
 */
package com.brivalio.v.show;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.brivalio.v.show.test.TestFragment;
import com.brivalio.v.show.ui.fragment.MineFragment;
import com.brivalio.v.show.ui.fragment.newdrama.DPDramaKsFragment;
import com.brivalio.v.show.ui.view.QuickTouchView;
import com.brivalio.video.show.ui.activity.LoginActivity;
import com.garrilix.ad.msdk.presenter.AdSdkInitializer;
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity;
import com.garrilix.splash.activity.HomeSplashActivity;
import com.garrilix.splash.activity.MainActivity;
import com.garrilix.splash.widget.MaxBottomNavigationView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import unnamed.LocalStorage;

import static com.garrilix.common.app.AppViewModelKt.getAppViewModel;

/** The feed main screen reached from the splash, its backend tabs, and the debug screen's entry. */
public class FeedMainScreensTest extends BackendTestBase {

    /**
     * ViewPager2's FragmentStateAdapter tags each page fragment "f" plus its item id, and with the
     * default ids that id is the position. This returns the current page's fragment, or null while
     * that page is not attached yet.
     */
    private static Fragment shown(MainActivity main, ViewPager2 pager) {
        return main.getSupportFragmentManager().findFragmentByTag("f" + pager.getCurrentItem());
    }

    @Test
    public void feedSplashReachesTheBackendTabsWhichSwitch() {
        AdSdkInitializer.init(null);
        backend.mainStyle = 0;
        // Both flags are stored before the splash is built, so its setup already reads them.
        LocalStorage.putBoolean("KEY_SHOW_GUIDE", false);
        LocalStorage.putBoolean("KEY_PRIVACY_AGREED", true);
        HomeSplashActivity splash = Robolectric.buildActivity(HomeSplashActivity.class).setup().get();
        // The splash may hand over to either LoginActivity or MainActivity. In the login case the
        // skip button is clicked and the Intent it starts replaces next, so the assertion below
        // covers both routes.
        Intent next = waitForStart(splash, 20_000);
        if (next.getComponent().getClassName().equals(LoginActivity.class.getName())) {
            LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
            login.findViewById(R.id.tv_btn_jump).performClick();
            next = shadowOf(login).getNextStartedActivity();
        }
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        // Building MainActivity from the splash's own Intent keeps whatever extras the splash put
        // on it.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        idle(500);
        Menu menu = main.<MaxBottomNavigationView>findViewById(com.garrilix.splash.R.id.bottom_navigation).getMenu();
        ViewPager2 pager = main.findViewById(com.garrilix.splash.R.id.view_pager);
        assertEquals(5, menu.size());
        assertEquals("推荐", menu.getItem(0).getTitle().toString());
        assertEquals("我的", menu.getItem(4).getTitle().toString());

        // The page switch and the fragment's resume happen asynchronously. The loop polls up to
        // 100 times with idle(20), about 2 s, until the current page is a resumed MineFragment.
        main.findViewById(menu.getItem(4).getItemId()).performClick();
        for (int i = 0; i < 100 && !(shown(main, pager) instanceof MineFragment && shown(main, pager).isResumed()); i++) idle(20);
        assertEquals(4, pager.getCurrentItem());
        assertTrue(shown(main, pager) instanceof MineFragment && shown(main, pager).isResumed());

        // Setting the tab index through the shared app view model, not by clicking, must move both
        // the pager (to position 1) and the checked menu item.
        getAppViewModel().getMainTabIndex().setValue(1);
        idle(300);
        assertEquals(1, pager.getCurrentItem());
        assertTrue(menu.getItem(1).isChecked());

        // The quiz tab's callback: the first Back refreshes its feed, a second within 3 s leaves.
        main.getOnBackPressedDispatcher().onBackPressed();
        // The first Back press is consumed without finishing; only the second one finishes the
        // activity.
        assertFalse(main.isFinishing());
        main.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(main.isFinishing());
    }

    /**
     * A depth-first, pre-order search that may return the root itself. Children are searched in
     * index order, the first view of the type wins, and null is returned when none exists.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (!(view instanceof ViewGroup)) return null;
        for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) return found;
        }
        return null;
    }

    /**
     * The varargs tab ids go into backend.tabs before loadConfig, and the activity is built only
     * afterwards, so it sees them. For example, feedMainWithTabs(23, 36) yields a
     * DPDramaKsFragment as the current page.
     */
    private MainActivity feedMainWithTabs(Integer... tabs) {
        backend.tabs = java.util.List.of(tabs);
        loadConfig();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(500);
        return main;
    }

    @Test
    public void tenQuickTapsAtTheMinePagesTopOpenTheDebugPageWhoseConfigShows() {
        MainActivity main = feedMainWithTabs(36);
        QuickTouchView view = find(main.getWindow().getDecorView(), QuickTouchView.class);
        // All ten DOWN/UP pairs share the current uptime and position (0, 0), so every tap falls
        // inside any timing window the view keeps. The tenth tap is expected to start the debug
        // activity.
        for (int i = 0; i < 10; i++) {
            long t = SystemClock.uptimeMillis();
            view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 0, 0, 0));
            view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 0, 0, 0));
        }
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(BaseReplaceFragmentActivity.class.getName(), next.getComponent().getClassName());
        BaseReplaceFragmentActivity page = Robolectric.buildActivity(BaseReplaceFragmentActivity.class, next).setup().get();
        assertTrue(page.getSupportFragmentManager().findFragmentById(android.R.id.content) instanceof TestFragment);

        // "短剧配置" shows the config in a confirm popup whose content text it shrinks.
        java.util.ArrayList<View> buttons = new java.util.ArrayList<>();
        // FIND_VIEWS_WITH_TEXT matches views whose text contains the string, ignoring case; the
        // first match is clicked.
        page.getWindow().getDecorView().findViewsWithText(buttons, "短剧配置", View.FIND_VIEWS_WITH_TEXT);
        buttons.get(0).performClick();
        idle(100);
        java.util.ArrayList<View> texts = new java.util.ArrayList<>();
        // The newest dialog is the confirm popup, and its config text is found through the
        // "is_member" key it contains.
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(texts, "is_member", View.FIND_VIEWS_WITH_TEXT);
        // getTextSize is in pixels, so dividing by scaledDensity gives sp. At a scaledDensity of
        // 2, a 20 px size reads as 10 sp and passes within 0.01.
        assertEquals(10f, ((TextView) texts.get(0)).getTextSize() / page.getResources().getDisplayMetrics().scaledDensity, 0.01f);
    }

    @Test
    public void kuaishouTabShowsTheContentPageAndItsToggleReloadsItInTheOtherTheme() {
        MainActivity main = feedMainWithTabs(23, 36);
        Fragment tab = shown(main, main.findViewById(com.garrilix.splash.R.id.view_pager));
        assertTrue(tab instanceof DPDramaKsFragment);
        Fragment first = tab.getChildFragmentManager().findFragmentById(R.id.fl_ks_content);
        // The toggle must swap in a new child fragment instance (not the same object) in
        // fl_ks_content, resumed, with theme_mode 10000 in place of 1.
        assertEquals(1, first.getArguments().getInt("theme_mode"));
        tab.requireView().findViewById(R.id.theme_toggle).performClick();
        idle(100);
        Fragment reloaded = tab.getChildFragmentManager().findFragmentById(R.id.fl_ks_content);
        assertTrue(reloaded != first && reloaded.isResumed());
        assertEquals(10000, reloaded.getArguments().getInt("theme_mode"));
    }
}
