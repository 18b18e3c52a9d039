/*
 * Opens dramas the way the app does, with DPDramaDetailFragment3's start into a
 * BaseReplaceFragmentActivity. Each test reaches the player through detail, then
 * getDramaListFragment, then its DramaDetailPagerFragment. Tests cover playback and auto-advance,
 * locked episodes and their unlock popup, ad-free time, the flash-sale offer, membership and the
 * episode selector. Popups are found by searching every shown dialog, and every asynchronous step
 * is awaited with waitFor. Before each test loadConfig runs, and tests that set VideoShowUtil's
 * VIP time reset it in finally, since that singleton state would otherwise carry into later tests.
 */
package com.brivalio.v.show;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import com.brivalio.v.show.plays.dialog.DPDramaSelectedDialog3;
import com.brivalio.v.show.ui.fragment.newdrama.DPDramRecommendFragment;
import com.brivalio.v.show.ui.fragment.newdrama.DPDramaDetailFragment3;
import com.brivalio.v.show.ui.view.MkggView;
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity;
import com.garrilix.player.core.fragment.DramaDetailPagerFragment;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import com.brivalio.v.utils.VideoShowUtil;
import unnamed.AdCacheManager;

/** The drama screens as the app opens them, against the backend stand-in. */
public class PlayerScreensTest extends BackendTestBase {

    @Before
    public void signIn() {
        loadConfig();
    }

    /** Opens a drama as the app does, through DPDramaDetailFragment3.start. */
    private static BaseReplaceFragmentActivity open(String dramaId, int current) {
        // The throwaway FragmentActivity only launches; the Intent it starts is used to build the
        // real host.
        FragmentActivity from = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        DPDramaDetailFragment3.Companion.start(from, dramaId, current);
        Intent intent = shadowOf(from).getNextStartedActivity();
        return Robolectric.buildActivity(BaseReplaceFragmentActivity.class, intent).setup().get();
    }

    private static DPDramaDetailFragment3 detail(FragmentActivity activity) {
        return (DPDramaDetailFragment3) activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
    }

    private static DramaDetailPagerFragment player(FragmentActivity activity) {
        // getDramaListFragment is null until the drama loads, which is why the waitFor conditions
        // check it before calling this.
        return (DramaDetailPagerFragment) detail(activity).getDramaListFragment().getFragment();
    }

    private static String episodeText(FragmentActivity activity) {
        TextView episode = detail(activity).requireView().findViewById(R.id.tv_episode);
        // The index is zero-based while the label is one-based: index 1 shows "第2集 | 共12集".
        return episode.getText().toString().trim();
    }

    @Test
    public void watchPlaysTheEpisodeAndMovesOnWhenItEnds() {
        BaseReplaceFragmentActivity activity = open("101", 1);
        waitFor(() -> detail(activity).getDramaListFragment() != null && player(activity).getVideoView().isPlaying());
        assertEquals("第2集 | 共12集", episodeText(activity));
        player(activity).getVideoView().pause();
        assertTrue(!player(activity).getVideoView().isPlaying());
        player(activity).getVideoView().resume();
        // Advancing 61 s lets the playing episode end, after which the player moves on to index 2
        // by itself.
        idle(61_000);
        waitFor(() -> detail(activity).getDramaListFragment().getCurrentDramaIndex() == 2 && player(activity).getVideoView().isPlaying());
        assertEquals("第3集 | 共12集", episodeText(activity));

        activity.finish();
        // Reopening with index 0 must still show the third episode, so the last watched episode
        // overrides the requested one.
        BaseReplaceFragmentActivity again = open("101", 0);
        waitFor(() -> detail(again).getDramaListFragment() != null && player(again).getVideoView().isPlaying());
        assertEquals("resumes at the episode last watched", "第3集 | 共12集", episodeText(again));
    }

    /** A view of a popup showing over the screen (XPopup shows popups in a dialog), or null. */
    private static View popupView(FragmentActivity activity, int id) {
        // Looks through every dialog shown during the test, skipping those no longer showing; the
        // first one holding the id wins.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            View view = dialog.isShowing() ? dialog.findViewById(id) : null;
            if (view != null) return view;
        }
        return null;
    }

    private static BaseReplaceFragmentActivity openBlocked(String dramaId, int current) {
        BaseReplaceFragmentActivity activity = open(dramaId, current);
        // A locked episode shows the unlock popup, recognized by its watch-ad button, instead of
        // playing.
        waitFor(() -> popupView(activity, R.id.btn_watch_now_ad) != null);
        assertTrue("a locked episode does not play", !player(activity).getVideoView().isPlaying());
        return activity;
    }

    private static void waitForPlaying(FragmentActivity activity, int index) {
        waitFor(() -> detail(activity).getDramaListFragment() != null
                && detail(activity).getDramaListFragment().getCurrentDramaIndex() == index
                && player(activity).getVideoView().isPlaying());
    }

    @Test
    public void anAdUnlocksTheLockedEpisodeAndItsSecondCreditTheNext() {
        BaseReplaceFragmentActivity activity = openBlocked("101", 3);
        popupView(activity, R.id.btn_watch_now_ad).performClick();
        waitForPlaying(activity, 3);
        assertEquals("第4集 | 共12集", episodeText(activity));

        // Index 4 must play without another popup, because the ad's second credit covers the next
        // episode.
        detail(activity).getDramaListFragment().switchTo(4);
        waitForPlaying(activity, 4);
    }

    @Test
    public void afterAnAdUnlockTheFloatSellsAdFreeTime() {
        BaseReplaceFragmentActivity activity = openBlocked("101", 3);
        popupView(activity, R.id.btn_watch_now_ad).performClick();
        waitForPlaying(activity, 3);
        MkggView mkgg = detail(activity).getMDatabind().mkgg;
        assertEquals(View.VISIBLE, mkgg.getVisibility());
        mkgg.getIvImg().performClick();
        waitFor(() -> popupView(activity, R.id.btn_get) != null);
        popupView(activity, R.id.btn_get).performClick();
        try {
            // The float's text ends with the restore-ads suffix once VIP time starts.
            waitFor(() -> VideoShowUtil.INSTANCE.isInVipTime() && mkgg.getTvText().getText().toString().endsWith("后\n恢复广告"));
            idle(800);
            // After 800 ms the countdown from 5:00 has ticked below it, so it starts "04:5"; the
            // stored duration of 300 000 ms is those five minutes.
            assertTrue(mkgg.getTvText().getText().toString().startsWith("04:5"));
            assertEquals(300_000L, unnamed.LocalStorage.INSTANCE.getLong("KEY_DRAMA_NO_AD_DURATION"));
            assertTrue(ShadowToast.showedCustomToast("恭喜获得奖励\n5:00后恢复广告", R.id.stv_msg));
            assertTrue("the watched ad counts towards the flash sale", VideoShowUtil.INSTANCE.shouldShowMkggMiaosha());
        } finally {
            VideoShowUtil.INSTANCE.setInVipTime(false);
        }
    }

    @Test
    public void adFreeTimeTakenOnClosingTheUnlockDialogPlaysTheWaitingEpisode() {
        BaseReplaceFragmentActivity activity = openBlocked("101", 3);
        ((ViewGroup) popupView(activity, R.id.btn_watch_now_ad).getParent()).getChildAt(0).performClick();
        waitFor(() -> popupView(activity, R.id.btn_get) != null);
        popupView(activity, R.id.btn_get).performClick();
        try {
            waitForPlaying(activity, 3);
        } finally {
            VideoShowUtil.INSTANCE.setInVipTime(false);
        }
    }

    @Test
    public void aFlashSaleOfferReplacesTheUnlockDialogOnceAnAdUnlocked() {
        BaseReplaceFragmentActivity activity = openBlocked("101", 3);
        popupView(activity, R.id.btn_watch_now_ad).performClick();
        waitForPlaying(activity, 3);
        detail(activity).getDramaListFragment().switchTo(4);
        waitForPlaying(activity, 4);
        // Once the ad's unlock and credit are used, index 5 shows the flash-sale popup (with
        // btn_open and a price containing "9.95") in place of the unlock dialog.
        detail(activity).getDramaListFragment().switchTo(5);
        waitFor(() -> popupView(activity, R.id.btn_open) != null);
        assertTrue(((TextView) popupView(activity, R.id.tv_content)).getText().toString().contains("9.95"));
        popupView(activity, R.id.btn_open).performClick();
        Intent pay = waitForStart(activity, 2000);
        // The pay page is opened with a "Url" extra that carries action_type=2.
        assertTrue(pay.getStringExtra("Url").contains("action_type=2"));
    }

    @Test
    public void theVipButtonOpensThePayPage() {
        BaseReplaceFragmentActivity activity = openBlocked("101", 3);
        popupView(activity, R.id.btn_activate_membership).performClick();
        assertTrue(waitForStart(activity, 2000) != null);
    }

    @Test
    public void aFailedUnlockShowsTheFailureToast() {
        BaseReplaceFragmentActivity activity = openBlocked("101", 3);
        // Stopping the backend before the click makes the unlock request fail, so the failure
        // toast appears and the episode stays paused.
        backend.stop();
        popupView(activity, R.id.btn_watch_now_ad).performClick();
        waitFor(() -> "解锁失败".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(!player(activity).getVideoView().isPlaying());
    }

    @Test
    public void vipTimeFreesAllButSvipDramas() {
        VideoShowUtil.INSTANCE.setInVipTime(true);
        try {
            // In VIP time drama 102 plays at index 5 while drama 103 stays locked.
            waitForPlaying(open("102", 5), 5);
            openBlocked("103", 5);
        } finally {
            VideoShowUtil.INSTANCE.setInVipTime(false);
        }
    }

    @Test
    public void aSingleMemberWatchesEveryEpisode() {
        // Registers the current uid as a type-1 member, so even index 7 plays without a popup.
        backend.makeMember(AdCacheManager.getInstance().getUid(), 1);
        waitForPlaying(open("101", 7), 7);
    }

    @Test
    public void aLockedPickInTheSelectorAsksToUnlock() {
        BaseReplaceFragmentActivity activity = open("101", 1);
        waitForPlaying(activity, 1);
        detail(activity).getMDatabind().imageView.performClick();
        idle(100);
        DPDramaSelectedDialog3 sheet = (DPDramaSelectedDialog3) detail(activity).getChildFragmentManager()
                .findFragmentByTag("DPDramaSelectedDialog");
        // The selector's ViewPager holds a RecyclerView page. It is measured and laid out by hand
        // at 1080×4000 so that its item views exist, and the fifth one is index 4.
        RecyclerView page = (RecyclerView) ((ViewPager) sheet.requireView().findViewById(R.id.vpDPDrama)).getChildAt(0);
        page.measure(1080, 4000);
        page.layout(0, 0, 1080, 4000);
        TextView fifth = (TextView) page.getChildAt(4);
        assertEquals("5 🔒", fifth.getText().toString());
        fifth.performClick();
        waitFor(() -> popupView(activity, R.id.btn_watch_now_ad) != null);
        // Picking a locked item still moves the current index to 4, but shows the unlock popup
        // instead of playing.
        assertEquals(4, detail(activity).getDramaListFragment().getCurrentDramaIndex());
        assertTrue(!player(activity).getVideoView().isPlaying());
    }

    @Test
    public void aRecommendTabTrailerTapOpensItsNextEpisode() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new DPDramRecommendFragment()).commitNow();
        ViewPager2 pager = activity.findViewById(com.garrilix.player.R.id.vp_player);
        // Waits until the adapter has items and the holder at position 0 is bound, so the
        // continue-watch button exists.
        waitFor(() -> pager.getAdapter().getItemCount() > 0
                && ((RecyclerView) pager.getChildAt(0)).findViewHolderForAdapterPosition(0) != null);
        ((RecyclerView) pager.getChildAt(0)).findViewHolderForAdapterPosition(0).itemView
                .findViewById(com.garrilix.player.R.id.iv_continue_watch).performClick();
        Intent next = waitForStart(activity, 2000);
        assertEquals(BaseReplaceFragmentActivity.class.getName(), next.getComponent().getClassName());
        BaseReplaceFragmentActivity drama = Robolectric.buildActivity(BaseReplaceFragmentActivity.class, next).setup().get();
        waitFor(() -> detail(drama).getDramaListFragment() != null && player(drama).getVideoView().isPlaying());
        // The trailer is of episode 1, and tapping it opens index 1.
        assertEquals("the next of episode 1", "第2集 | 共12集", episodeText(drama));
    }

    /**
     * Polls up to 400 times with idle(20), about 8 s. The condition is evaluated once more in the
     * assertion, so a condition that turns true on the last step still passes.
     */
    private static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) idle(20);
        assertTrue("timed out", condition.getAsBoolean());
    }
}
