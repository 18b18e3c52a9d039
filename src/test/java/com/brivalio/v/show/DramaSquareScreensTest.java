/*
 * Opens each drama screen the way the app does, as a fragment hosted in
 * BaseReplaceFragmentActivity, and lets it load after loadConfig. Each test then drives the screen
 * through clicks and checks list counts, texts, the stored search history and the activities it
 * starts. open and settle are the shared path: every test opens its fragment and idles the looper
 * before reading views. Lists are measured and laid out by hand at 1080 by 1920 so view holders
 * exist before they are clicked. A tap that opens the player is seen as the next activity started
 * from the hosting activity.
 */
package com.brivalio.v.show;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.brivalio.v.show.ui.fragment.newdrama.DPDramaSquareFragment;
import com.garrilix.ad.msdk.presenter.AdSdkInitializer;
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.brivalio.v.show.ui.fragment.newdrama.DPDramaSearchContentFragment;
import com.brivalio.v.show.ui.fragment.newdrama.DPDramaSearchFragment;
import com.brivalio.v.show.ui.fragment.newdrama.DPDramaSearchEmptyFragment;
import org.robolectric.android.controller.ActivityController;

import net.lucode.hackware.magicindicator.MagicIndicator;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.concurrent.Executors;

import com.brivalio.v.show.ui.fragment.DPDramaHistoryFragment;
import com.garrilix.mvvm.room.manager.DatabaseManager;
import android.widget.TextView;
import unnamed.DramaEntity;
import com.brivalio.v.show.ui.fragment.newdrama.DPDramaVideoFragment3;
import com.brivalio.v.show.ui.fragment.newdrama.DPDramaVideoHomeClassifyFragment;
import org.robolectric.shadows.ShadowToast;
import com.brivalio.v.show.ui.fragment.HonourDramaFragment;
import androidx.viewpager2.widget.ViewPager2;
import com.brivalio.v.show.ui.fragment.newdrama.DPDramGoodRecommendFragment;
import com.brivalio.v.show.ui.fragment.newdrama.DPDramRecommendFragment;
import com.brivalio.v.show.ui.fragment.newdrama.DPDramaIntroductionPagerFragment;
import com.garrilix.player.core.adapter.DramaDiscoverPagerAdapter;

import unnamed.LocalStorage;


/** The drama square and the pages it opens, each as the app opens it, against the backend stand-in. */
public class DramaSquareScreensTest extends BackendTestBase {

    /** Opens the fragment as the app does, through BaseReplaceFragmentActivity.start, and lets it load. */
    private static <F extends Fragment> F open(F fragment) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // start only produces an Intent from the plain host, and Robolectric does not launch it.
        // The intent is read back and the screen is built from it. Callers read views from the
        // returned instance, so they rely on that screen hosting this same fragment object.
        BaseReplaceFragmentActivity.start(fragment, host);
        Intent intent = shadowOf(host).getNextStartedActivity();
        Robolectric.buildActivity(BaseReplaceFragmentActivity.class, intent).setup();
        settle();
        return fragment;
    }

    /** Lets the looper and the stand-in's answers run for a few seconds of screen time. */
    private static void settle() {
        // Runs a fixed number of rounds rather than waiting on a condition. Callers that need data
        // check it afterwards, and some call settle twice for chained requests.
        for (int i = 0; i < 60; i++) idle(50);
    }

    /** The page the pager shows, laid out. */
    private static RecyclerView.ViewHolder shownPage(ViewPager2 pager) {
        // ViewPager2's first child is its internal RecyclerView. Laying it out binds the page at
        // the current item; otherwise findViewHolderForAdapterPosition returns null.
        RecyclerView pages = (RecyclerView) pager.getChildAt(0);
        pages.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        pages.layout(0, 0, 1080, 1920);
        return pages.findViewHolderForAdapterPosition(pager.getCurrentItem());
    }

    private static Intent nextStart(Fragment fragment) {
        // Robolectric's getNextStartedActivity removes the intent it returns, so each call only
        // sees starts after the previous read. It returns null when nothing was started.
        return shadowOf(fragment.requireActivity()).getNextStartedActivity();
    }

    @Test
    public void squareHomeHasFourTabsAndItsSearchBarOpensSearch() {
        loadConfig();
        AdSdkInitializer.init(null);
        DPDramaSquareFragment square = open(new DPDramaSquareFragment());
        ViewPager pager = square.requireView().findViewById(R.id.view_pager);
        assertEquals(4, pager.getAdapter().getCount());
        MagicIndicator indicator = square.requireView().findViewById(R.id.magic_indicator);
        assertNotNull(indicator.getNavigator());
        // The search bar does not search in place. It starts another BaseReplaceFragmentActivity,
        // checked here by class name only.
        square.requireView().findViewById(R.id.search_view).performClick();
        Intent search = nextStart(square);
        assertEquals(BaseReplaceFragmentActivity.class.getName(), search.getComponent().getClassName());
    }

    /** Clicks the list's first row once the list has laid it out. */
    private static void tapFirst(RecyclerView list) {
        tapFirstChild(list, View.NO_ID);
    }

    /** Clicks the view of that id in the list's first row (the row itself for NO_ID), laid out. */
    private static void tapFirstChild(RecyclerView list, int id) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        // Position 0 must be bound by the layout above, otherwise findViewHolderForAdapterPosition
        // returns null and this line throws.
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        (id == View.NO_ID ? row : row.findViewById(id)).performClick();
    }

    @Test
    public void searchShowsMatchesKeepsTheKeywordAndOpensTheDrama() {
        loadConfig();
        DPDramaSearchFragment search = open(new DPDramaSearchFragment());
        // Setting the text alone does nothing. The tv_search click runs the search, and settle
        // waits for its answer.
        search.requireView().<EditText>findViewById(R.id.et_search).setText("闪婚");
        search.requireView().findViewById(R.id.tv_search).performClick();
        settle();
        // The results page is found with its simple class name as tag, and it must be shown rather
        // than hidden after a match.
        Fragment content = search.getChildFragmentManager().findFragmentByTag(DPDramaSearchContentFragment.class.getSimpleName());
        assertTrue("results replace the empty page", !content.isHidden());
        RecyclerView list = content.requireView().findViewById(R.id.recycler_view);
        assertEquals(1, list.getAdapter().getItemCount());
        // The keyword is kept under KEY_SEARCH_HISTORY_TAGS once searched.
        assertTrue(LocalStorage.getString("KEY_SEARCH_HISTORY_TAGS").contains("闪婚"));
        tapFirst(list);
        assertNotNull("the drama opens in the player", nextStart(search));
    }

    @Test
    public void historyShowsTheLastWatchedEpisodeFirstAndResumesIt() throws Exception {
        loadConfig();
        RecyclerView list = open(new DPDramaHistoryFragment()).requireView().findViewById(R.id.recycler_view);
        // Counting before the insert absorbs any rows already in the shared database, so the check
        // below is relative.
        int before = list.getAdapter().getItemCount();
        // The insert runs on a background thread, and get() blocks until it is stored, so the
        // fresh screen opened next reads it.
        Executors.newSingleThreadExecutor().submit(() -> DatabaseManager.INSTANCE.getDatabase().dramaDao()
                .insert(new DramaEntity("102", "{\"id\":\"102\",\"title\":\"重生\",\"totalOfEpisodes\":10,\"current\":3}"))).get();
        // A second, new fragment is opened because the first one loaded its list before the
        // insert.
        DPDramaHistoryFragment history = open(new DPDramaHistoryFragment());
        list = history.requireView().findViewById(R.id.recycler_view);
        assertEquals(before + 1, list.getAdapter().getItemCount());
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        // The stored current 3 is 0-based and shown as episode 4. As the newest entry it is row 0,
        // under today's header.
        assertEquals("观看至第4集", row.<TextView>findViewById(R.id.tvLastWatch).getText().toString());
        assertEquals("今日", row.<TextView>findViewById(R.id.tvDate).getText().toString());
        // The click target is layoutInfo inside the row, not the row itself.
        row.findViewById(R.id.layoutInfo).performClick();
        assertNotNull("the drama resumes in the player", nextStart(history));
    }

    @Test
    public void recommendCarouselCentresTheFirstPageAndOpensTheShownDrama() {
        loadConfig();
        DPDramGoodRecommendFragment carousel = open(new DPDramGoodRecommendFragment());
        ViewPager2 pager = carousel.requireView().findViewById(R.id.view_pager);
        // Starting at item 1500 instead of 0 lets the strip scroll either way. With three covers,
        // 1500 % 3 = 0, so the first cover is shown and its title is the one checked next.
        assertEquals("the centre of an endless strip of three covers", 1500, pager.getCurrentItem());
        assertEquals("闪婚后豪门老公宠上天", carousel.requireView().<TextView>findViewById(R.id.tv_title).getText().toString());
        shownPage(pager).itemView.performClick();
        Intent player = nextStart(carousel);
        assertNotNull("the shown drama opens in the player", player);
        // The intent from the tap is built into a real player screen, which must open on episode 1
        // of the drama's 12.
        BaseReplaceFragmentActivity drama = Robolectric.buildActivity(BaseReplaceFragmentActivity.class, player).setup().get();
        settle();
        assertEquals("第1集 | 共12集", drama.<TextView>findViewById(R.id.tv_episode).getText().toString().trim());
    }

    @Test
    public void genresGetTabsAndEachTabListsItsDramas() {
        loadConfig();
        DPDramaIntroductionPagerFragment genres = open(new DPDramaIntroductionPagerFragment());
        // A second wait after open gives the per-genre pages time for their own loads.
        settle();
        ViewPager pager = genres.requireView().findViewById(R.id.view_pager);
        assertEquals("three genres", 3, pager.getAdapter().getCount());
        RecyclerView sweet = genreList(pager, 0);
        assertEquals("甜宠 holds one free drama", 1, sweet.getAdapter().getItemCount());
        tapFirst(sweet);
        assertNotNull("it opens in the player", nextStart(genres));
        // false switches without animation, so the next settle is enough for tab 1's page to be
        // created and to load.
        pager.setCurrentItem(1, false);
        settle();
        assertEquals("逆袭 holds two", 2, genreList(pager, 1).getAdapter().getItemCount());
    }

    private static RecyclerView genreList(ViewPager pager, int tab) {
        // Casts the pager's adapter to FragmentStatePagerAdapter and reads that tab's list.
        // requireView throws unless getItem returns a fragment whose view exists.
        return ((androidx.fragment.app.FragmentStatePagerAdapter) pager.getAdapter()).getItem(tab)
                .requireView().findViewById(R.id.recycler_view);
    }

    @Test
    public void recommendFeedOpensTheDramaTapped() {
        loadConfig();
        DPDramRecommendFragment feed = open(new DPDramRecommendFragment());
        ViewPager2 pager = feed.requireView().findViewById(R.id.vp_player);
        // The cast assumes the recommend feed's pages are DramaDiscoverPagerAdapter holders.
        // followView is the control clicked to open the player.
        DramaDiscoverPagerAdapter.ViewHolder page = (DramaDiscoverPagerAdapter.ViewHolder) shownPage(pager);
        page.followView.performClick();
        assertNotNull("the tapped drama opens in the player", nextStart(feed));
    }

    @Test
    public void honourGroupCountsAWatchedAdTowardsItsUnlock() {
        loadConfig();
        AdSdkInitializer.init(null);
        HonourDramaFragment honour = open(new HonourDramaFragment());
        RecyclerView groups = honour.requireView().findViewById(R.id.rv_drama_type);
        assertEquals(2, groups.getAdapter().getItemCount());
        // Clicks llLock in group 0's row rather than the row. The two settles below give the
        // follow-up requests time before the title is read again.
        tapFirstChild(groups, R.id.llLock);
        settle();
        settle();
        // The holder is fetched again because the row may have been rebound with the new count.
        View first = groups.findViewHolderForAdapterPosition(0).itemView;
        // After one watched ad the title shows 1 of the 2 ads.
        assertEquals("观看2个广告可解锁(1/2)", first.<TextView>findViewById(R.id.tvTitle).getText().toString());
    }

    @Test
    public void featuredGridTellsANonMemberHowManyAdsOpenALockedDrama() {
        loadConfig();
        DPDramaVideoFragment3 featured = open(new DPDramaVideoFragment3());
        // zjyjl must be visible for this user on the featured home.
        assertEquals("the binge-to-win float", View.VISIBLE, featured.requireView().findViewById(R.id.zjyjl).getVisibility());
        // Tab 1 is chosen without animation. The loop below takes the resumed
        // DPDramaVideoHomeClassifyFragment as the tab shown, and tab stays null if none is
        // resumed.
        featured.requireView().<ViewPager>findViewById(R.id.vp_fragment).setCurrentItem(1, false);
        settle();
        Fragment tab = null;
        for (Fragment f : featured.getChildFragmentManager().getFragments()) {
            if (f instanceof DPDramaVideoHomeClassifyFragment && f.isResumed()) tab = f;
        }
        RecyclerView grid = tab.requireView().findViewById(R.id.recycler_view);
        // Polls up to 300 rounds of idle(20) for the grid to fill. If it never does, the count
        // check below fails.
        for (int i = 0; i < 300 && grid.getAdapter().getItemCount() == 0; i++) idle(20);
        assertEquals("逆袭's two locked dramas", 2, grid.getAdapter().getItemCount());
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 1920);
        // Tapping the first locked drama shows a custom toast with the remaining ad count in
        // stv_msg.
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        settle();
        // The new user's own reward toast may come after it, so look through every toast shown.
        assertTrue(ShadowToast.showedCustomToast("再观看3个广告\n可解锁", R.id.stv_msg));
    }

    @Test
    public void searchKeepsThreeNewestKeywordsClearsThemAndShowsCategoriesOnNoMatch() {
        loadConfig();
        DPDramaSearchFragment search = open(new DPDramaSearchFragment());
        EditText field = search.requireView().findViewById(R.id.et_search);
        // Four searches, of which only the first matches. Only the three newest keywords are kept,
        // newest first, so 闪婚 is dropped and the stored list is 丁, 乙, 甲.
        for (String word : new String[]{"闪婚", "甲", "乙", "丁"}) {
            field.setText(word);
            search.requireView().findViewById(R.id.tv_search).performClick();
            settle();
        }
        assertEquals("[\"丁\",\"乙\",\"甲\"]", LocalStorage.getString("KEY_SEARCH_HISTORY_TAGS"));
        // The last search, 丁, has no match, so the empty page, found by this literal tag, is the
        // one left visible.
        Fragment empty = search.getChildFragmentManager().findFragmentByTag("DPDramaSearchEmptyFragment");
        assertTrue("no match shows the category pages", !empty.isHidden());
        // Clearing hides the whole history group rather than leaving an empty one.
        search.requireView().findViewById(R.id.tv_clear).performClick();
        assertEquals(View.GONE, search.requireView().findViewById(R.id.group_history).getVisibility());
    }

    @Test
    public void searchRecreatedKeepsOneEmptyPageWithItsThreeCategories() {
        loadConfig();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        BaseReplaceFragmentActivity.start(new DPDramaSearchFragment(), host);
        ActivityController<BaseReplaceFragmentActivity> screen = Robolectric.buildActivity(
                BaseReplaceFragmentActivity.class, shadowOf(host).getNextStartedActivity()).setup();
        settle();
        // recreate destroys and rebuilds the activity, as a rotation does. Restored child
        // fragments plus any newly added ones are then counted below.
        screen.recreate();
        settle();
        // After recreate the fragment is a restored instance, not the one passed to start, so it
        // is looked up in android.R.id.content.
        Fragment search = screen.get().getSupportFragmentManager().findFragmentById(android.R.id.content);
        Fragment empty = null;
        int empties = 0;
        for (Fragment f : search.getChildFragmentManager().getFragments()) {
            if (f instanceof DPDramaSearchEmptyFragment) {
                empty = f;
                empties++;
            }
        }
        assertEquals("one empty page after a rotation", 1, empties);
        ViewPager pager = empty.requireView().findViewById(R.id.view_pager);
        // Exactly one DPDramaSearchEmptyFragment may exist, and its pager must hold three
        // categories, not a doubled set.
        assertEquals("its three categories, once each", 3, pager.getAdapter().getCount());
    }
}
