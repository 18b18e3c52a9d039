/*
 * Drives the player's discover feed and one drama's detail pager through Robolectric and checks
 * their pages against what the server returns. The @Before step waits for a uid, so every test
 * starts signed in. Each test then builds an activity and calls the screen's public methods,
 * waiting with waitFor until adapter counts or the interceptor's lists reach the expected values.
 * page() reads a bound holder out of ViewPager2's inner RecyclerView, and waitFor polls a
 * condition and fails the test if it never holds.
 */
package com.brivalio.v.show;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.garrilix.player.JlDramaDiscoverActivity;
import com.garrilix.player.R;
import com.garrilix.player.core.fragment.DramaDetailPagerFragment;
import com.garrilix.player.core.fragment.DramaDiscoverPagerFragment;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import unnamed.AdCacheManager;
import unnamed.AppConfigHolder;
import unnamed.DramaFragmentProvider;
import unnamed.DramaPagerParams;
import unnamed.PlayInterceptor;
import unnamed.SplashViewCallback;
import unnamed.VideoPlayerConfig;

/** The player's two screens against the backend: the discover feed and one drama's episodes. */
public class PlayerTest extends BackendTestBase {

    @Before
    public void signIn() {
        // Empties the uid first, so the wait below can only pass once load() has stored a new one,
        // not on a uid left over from an earlier test.
        AdCacheManager.getInstance().setUid("");
        // Both callbacks are left empty because the test only needs what load() does to
        // AdCacheManager.
        new AppConfigHolder(new SplashViewCallback() {
            @Override
            public void onLiuliangRequest(int did, String userId) {
            }

            @Override
            public void onAdClose(String flag) {
            }
        }).load();
        waitFor(() -> !AdCacheManager.getInstance().getUid().isEmpty());
    }

    @Test
    public void discoverShowsTheFeedAndLoadsMore() {
        // A plain activity stands in as the caller. start() records its intent on it, and the
        // intent is read back from the shadow to build the real screen, so the screen gets exactly
        // the extras start() puts in.
        FragmentActivity debugPanel = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        JlDramaDiscoverActivity.Companion.start(debugPanel, 0);
        Intent intent = shadowOf(debugPanel).getNextStartedActivity();
        JlDramaDiscoverActivity activity = Robolectric.buildActivity(JlDramaDiscoverActivity.class, intent).setup().get();
        ViewPager2 pager = activity.findViewById(R.id.vp_player);
        // The holder check is needed as well as the count: the adapter can report 20 items before
        // the pager has laid out and bound position 0, and the name read below would then hit a
        // null holder.
        waitFor(() -> pager.getAdapter().getItemCount() == 20 && page(pager, 0) != null);
        TextView name = page(pager, 0).itemView.findViewById(R.id.tv_name);
        assertEquals("闪婚后豪门老公宠上天", name.getText().toString());

        // Calls onLoadMore directly instead of dragging the layout. The count then grows from 20
        // to 30, so one more load adds 10 items.
        DramaDiscoverPagerFragment fragment = (DramaDiscoverPagerFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.fragment_container);
        SmartRefreshLayout refreshLayout = activity.findViewById(R.id.refresh_layout);
        fragment.onLoadMore(refreshLayout);
        waitFor(() -> pager.getAdapter().getItemCount() == 30);
    }

    @Test
    public void detailPlaysEpisodesAndAsksBeforeALockedOne() {
        // These record what the interceptor saw. unlock is a one-slot array so the anonymous class
        // can write to it.
        List<Integer> asked = new ArrayList<>();
        List<Object> played = new ArrayList<>();
        PlayInterceptor.RewardCallback[] unlock = new PlayInterceptor.RewardCallback[1];
        DramaPagerParams params = new DramaPagerParams();
        params.setCategoryId("102");
        params.setPlayInterceptor(new PlayInterceptor() {
            @Override
            public boolean isNeedBlock(Object drama, int index, Map<String, Object> p) {
                // Episode 0 is never blocked. Any later index is blocked until showAdIfNeeded has
                // stored a callback, so after the first ask nothing is blocked again.
                return index >= 1 && unlock[0] == null;
            }

            @Override
            public void showAdIfNeeded(Object drama, int index, RewardCallback callback, Map<String, Object> p) {
                asked.add(index);
                unlock[0] = callback;
            }

            @Override
            public void onDPVideoPlay(Map<String, Object> p) {
                // Records the position the player reports, so played lists the episodes in the
                // order they started.
                played.add(p.get("position"));
            }
        });
        DramaFragmentProvider provider = VideoPlayerConfig.Companion.createPlayer(params);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow attaches the fragment at once, so its views exist before the waits below.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, provider.getFragment()).commitNow();
        waitFor(() -> played.contains(0));
        ViewPager2 pager = host.findViewById(R.id.vp_player);
        assertEquals(10, pager.getAdapter().getItemCount());

        // Moving to episode 1 hits the block: the interceptor is asked about index 1, and played
        // must still hold only 0.
        provider.switchTo(1);
        waitFor(() -> asked.contains(1));
        assertEquals(List.of(0), played);
        assertNotNull(unlock[0]);
        // Completing the reward is what lets episode 1 start. It then shows up in played, and the
        // video view reports playing.
        unlock[0].onDramaRewardArrived();
        waitFor(() -> played.contains(1));
        assertTrue(((DramaDetailPagerFragment) provider.getFragment()).getVideoView().isPlaying());
    }

    /**
     * ViewPager2 keeps its pages in a RecyclerView at child 0. The holder is null while that
     * position is not bound.
     */
    private static RecyclerView.ViewHolder page(ViewPager2 pager, int position) {
        return ((RecyclerView) pager.getChildAt(0)).findViewHolderForAdapterPosition(position);
    }

    private static void waitFor(BooleanSupplier condition) {
        // Checks the condition up to 400 times with idle(20) between checks. The condition is
        // evaluated once more for the assertion, so it must have no side effects.
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) idle(20);
        assertTrue("timed out", condition.getAsBoolean());
    }
}
