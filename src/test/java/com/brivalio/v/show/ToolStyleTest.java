/*
 * Drives the tool-style main activity under Robolectric against the test backend. Each test loads
 * the app config and launches the activity on one bottom tab. It then clicks views, fires WebView
 * client callbacks or calls the page's android JavaScript bridge, and checks texts, visibilities
 * and started activities. Asynchronous results are awaited by bounded polling loops around
 * idle(...), so a step that never completes fails at the next assertion instead of hanging. The
 * AdCacheManager uid and the static AppConfigHolder fields are shared, so each test sets the
 * config before launching.
 */
package com.brivalio.v.show;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.garrilix.ad.msdk.presenter.AdSdkInitializer;
import com.garrilix.common.webview.JsInteraction;
import com.garrilix.common.webview.WebActivity;
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity;
import com.garrilix.splash.activity.ToolMainActivity;
import com.garrilix.ttxs.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.AdCacheManager;
import unnamed.AppConfigHolder;

/** The tool-style main screen and its tabs: H5 home, guess the song, Mine, update check, web page, account deletion. */
public class ToolStyleTest extends BackendTestBase {

    /**
     * Initialises the ad SDK with a null argument before the activity is built. It then creates
     * the activity through setup(), which runs create, start and resume, and selects the tab by
     * its menu id on the bottom navigation. The selected tab gets idle(1000) before the activity
     * is returned.
     */
    private ToolMainActivity launch(int tab) {
        AdSdkInitializer.init(null);
        ToolMainActivity activity = Robolectric.buildActivity(ToolMainActivity.class).setup().get();
        ((BottomNavigationView) activity.findViewById(com.garrilix.splash.R.id.bottom_navigation)).setSelectedItemId(tab);
        idle(1000);
        return activity;
    }

    /**
     * Casts the found view to TextView. A missing id gives a NullPointerException and a non-text
     * view a ClassCastException, and either fails the test at the lookup.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void tabsSwitchAndBackRefreshesTheQuizThenLeaves() {
        loadConfig();
        // Launched on Mine, the third tab, so the pager sits at item 2; the test then moves to the
        // song tab before pressing back.
        ToolMainActivity activity = launch(com.garrilix.splash.R.id.tab_tool_mine);
        ViewPager2 pager = activity.findViewById(com.garrilix.splash.R.id.view_pager);
        assertEquals(2, pager.getCurrentItem());
        ((BottomNavigationView) activity.findViewById(com.garrilix.splash.R.id.bottom_navigation)).setSelectedItemId(com.garrilix.splash.R.id.tab_tool_song);
        idle(4000);
        // The first back press from the song tab must be handled without finishing the activity;
        // only the second press closes it.
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertFalse(activity.isFinishing());
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void homeLoadsTheConfiguredPageOrShowsTheErrorAndRetries() {
        // Both holder fields point at one freshly built AppConfigBean, so the home tab starts on
        // its error view with the net::ERR_INTERNET_DISCONNECTED text instead of a page.
        AppConfigHolder.config = AppConfigHolder.instance = new com.garrilix.common.bean.AppConfigBean();
        ToolMainActivity activity = launch(com.garrilix.splash.R.id.tab_tool_home);
        WebView web = activity.findViewById(R.id.jl_web_view);
        assertEquals("net::ERR_INTERNET_DISCONNECTED", text(activity.getWindow().getDecorView(), com.garrilix.common.R.id.tv_error_des));

        // The config is loaded before retry is tapped, so the retry loads the configured tool H5
        // url; the error view's parent must then be hidden.
        loadConfig();
        activity.findViewById(com.garrilix.common.R.id.tv_retry).performClick();
        idle(100);
        String url = AppConfigHolder.config.getToolH5Url();
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        assertEquals(View.GONE, ((View) activity.findViewById(com.garrilix.common.R.id.tv_error_des).getParent()).getVisibility());

        // Simulates the page starting with showTitle=1 in its query; the title bar's parent is
        // still expected to stay hidden.
        shadowOf(web).getWebViewClient().onPageStarted(web, url + "?showTitle=1", null);
        idle(100);
        assertEquals(View.GONE, ((View) activity.findViewById(com.garrilix.common.R.id.tb_title_bar).getParent()).getVisibility());

        ((JsInteraction) shadowOf(web).getJavascriptInterface("android")).callNative("jumpToDestroyAccount");
        // The bridge call just above, made on the interface registered as android, must start
        // BaseReplaceFragmentActivity, the same host the account-deletion fragment is shown in
        // below.
        idle(100);
        assertEquals(BaseReplaceFragmentActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void guessingASongCountsTheAnswerAndMovesOn() {
        loadConfig();
        ToolMainActivity activity = launch(com.garrilix.splash.R.id.tab_tool_song);
        View root = activity.getWindow().getDecorView();
        // The first song's option 0 reads 第1首 A, and answering through it must count as one right
        // answer.
        assertEquals("第1首 A", text(root, com.garrilix.song.R.id.st_quiz_option0));
        root.findViewById(com.garrilix.song.R.id.st_quiz_option0).performClick();
        // Polls up to 100 times until the right-answer counter contains a 1. If it never does, the
        // exact-text assertion below fails.
        for (int i = 0; i < 100 && !text(root, com.garrilix.song.R.id.quiz_right).contains("1"); i++) idle(20);
        assertEquals("答对 1 题", text(root, com.garrilix.song.R.id.quiz_right));
        assertEquals("答错 0 题", text(root, com.garrilix.song.R.id.quiz_wrong));
        // After another idle(700) the quiz has moved on to the second song, whose option 0 reads
        // 第2首 A.
        idle(700);
        assertEquals("第2首 A", text(root, com.garrilix.song.R.id.st_quiz_option0));
    }

    @Test
    public void mineShowsTheUserAndItsItemsCheckForUpdatesAndOpenLinks() {
        loadConfig();
        ToolMainActivity activity = launch(com.garrilix.splash.R.id.tab_tool_mine);
        View root = activity.getWindow().getDecorView();
        String uid = AdCacheManager.getInstance().getUid();
        // The user name is empty until the Mine data arrives, so this waits up to 200 polls. The
        // name and the ID line are both built from the uid that AdCacheManager holds.
        for (int i = 0; i < 200 && text(root, R.id.tv_user_name).isEmpty(); i++) idle(20);
        assertEquals("用户" + uid, text(root, R.id.tv_user_name));
        assertEquals("ID:" + uid, text(root, R.id.tv_id));
        RecyclerView list = root.findViewById(R.id.rv_list);
        // Six entries, matching the about list the backend's toolMine route builds. Position 0 is
        // the update check and position 4 the user agreement link.
        assertEquals(6, list.getAdapter().getItemCount());

        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // ShadowToast gives null until a toast is shown, so the loop waits for the first toast the
        // update check produces.
        for (int i = 0; i < 100 && ShadowToast.getTextOfLatestToast() == null; i++) idle(20);
        assertEquals("当前已是最新版本", ShadowToast.getTextOfLatestToast());

        // Raising the backend's latest version to 2 makes its appUpdate answer offer a newer
        // release, so the second check must open a dialog instead of showing the toast.
        backend.latestVersion = 2;
        idle(4100);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        for (int i = 0; i < 100 && ShadowDialog.getLatestDialog() == null; i++) idle(20);
        assertNotNull("the update dialog", ShadowDialog.getLatestDialog());
        // The dot is child 1 of the first row and is fetched again on every poll until it is
        // visible. If it is still null after 100 polls, the assertion below throws a
        // NullPointerException.
        View dot = null;
        for (int i = 0; i < 100 && (dot == null || dot.getVisibility() != View.VISIBLE); i++) {
            idle(20);
            dot = ((android.view.ViewGroup) list.findViewHolderForAdapterPosition(0).itemView).getChildAt(1);
        }
        assertEquals(View.VISIBLE, dot.getVisibility());

        // Clicking the agreement row starts WebActivity with the row's url in the web_url extra.
        list.findViewHolderForAdapterPosition(4).itemView.performClick();
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(backend.url() + "h5/agreement", web.getStringExtra("web_url"));
    }

    @Test
    public void webPageLoadsShowsProgressAndItsBridgeOpensAccountDeletion() {
        // WebActivity reads its url from web_url and its title from web_title; both are checked
        // back on the loaded WebView and the title view.
        Intent intent = new Intent().putExtra("web_url", backend.url() + "h5/privacy").putExtra("web_title", "隐私政策");
        WebActivity activity = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        WebView web = activity.findViewById(com.garrilix.common.R.id.web_view);
        assertEquals(backend.url() + "h5/privacy", shadowOf(web).getLastLoadedUrl());
        assertEquals("隐私政策", text(activity.getWindow().getDecorView(), com.garrilix.common.R.id.tv_title));

        View progress = activity.findViewById(com.garrilix.common.R.id.progress_bar);
        // At progress 40 the bar must be visible, and at 100 it must be gone.
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 40);
        assertEquals(View.VISIBLE, progress.getVisibility());
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 100);
        assertEquals(View.GONE, progress.getVisibility());

        ((JsInteraction) shadowOf(web).getJavascriptInterface("android")).callNative("jumpToDestroyAccount");
        // The same bridge check as on the home tab, here made from WebActivity's own WebView.
        idle(100);
        assertEquals(BaseReplaceFragmentActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void confirmingAccountDeletionDeletesItAndLeaves() {
        loadConfig();
        ToolMainActivity host = launch(com.garrilix.splash.R.id.tab_tool_mine);
        // start() records the started intent on the host. That intent is then used to build the
        // deletion page, because Robolectric does not launch started activities by itself.
        BaseReplaceFragmentActivity.start(new com.garrilix.common.destroy.ZXFragment(), host);
        BaseReplaceFragmentActivity page = Robolectric.buildActivity(BaseReplaceFragmentActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        page.findViewById(com.garrilix.common.R.id.tv_confirm).performClick();
        // Confirming finishes the page asynchronously, so this polls for it. The host must finish
        // too, the stored uid must become empty and the last toast must report the deletion.
        for (int i = 0; i < 100 && !page.isFinishing(); i++) idle(20);
        assertTrue(page.isFinishing());
        assertTrue(host.isFinishing());
        assertEquals("", AdCacheManager.getInstance().getUid());
        assertEquals("注销成功，退出App", ShadowToast.getTextOfLatestToast());
    }
}
