/*
 * Opens each reward screen the way the app does, through BaseReplaceFragmentActivity, MainActivity
 * or an XPopup sheet. It checks what the user sees and the toasts or dialogs that taps lead to.
 * host and open build a launcher activity, start the fragment through it and then build the
 * started activity from the recorded intent, so the fragment runs inside the activity the app
 * itself uses. Timing relies on waitFor and fixed idle calls. Views are read with findViewById,
 * and toasts and dialogs through Robolectric's ShadowToast and ShadowDialog.
 */
package com.brivalio.v.show;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.brivalio.v.show.plays.fragment.RedEnvelopesFragment;
import com.brivalio.v.show.test.TestFragment;
import com.brivalio.v.show.ui.dialog.NewPeopleWelfareDialog;
import com.brivalio.v.show.ui.dialog.NineLotteryFragment;
import com.brivalio.v.show.ui.dialog.WithDrawDialog;
import com.brivalio.v.show.ui.fragment.ClockInFragment;
import com.brivalio.v.show.ui.fragment.ToolQuizFragment;
import com.brivalio.v.show.ui.view.ZjyjlView;
import com.lxj.xpopup.XPopup;
import com.brivalio.v.show.ui.fragment.OneDayWorldFragment;
import com.garrilix.ad.msdk.presenter.AdSdkInitializer;
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity;
import com.garrilix.splash.activity.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static com.garrilix.common.app.AppViewModelKt.getAppViewModel;

/** The reward screens as the app opens them, against the backend stand-in. */
public class RewardsScreensTest extends BackendTestBase {

    private static void waitFor(java.util.function.BooleanSupplier done) {
        // Polls up to 300 times with idle(10) and returns without failing. Each use is followed by
        // an assertion that fails if the wait ran out.
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) idle(10);
    }

    private static View host(Fragment fragment) {
        // loadConfig runs before the screen opens. Tests that already ran it for an earlier screen
        // call open directly instead.
        loadConfig();
        return open(fragment);
    }

    private static View open(Fragment fragment) {
        AdSdkInitializer.init(null);
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        // start() only records the intent on from. The second buildActivity is what creates
        // BaseReplaceFragmentActivity with that intent and shows the fragment. idle(300) lets its
        // first loads run before requireView, which throws if the fragment has no view yet.
        BaseReplaceFragmentActivity.start(fragment, from);
        Robolectric.buildActivity(BaseReplaceFragmentActivity.class, shadowOf(from).getNextStartedActivity()).setup();
        idle(300);
        return fragment.requireView();
    }

    private static androidx.appcompat.app.AppCompatActivity activity() {
        loadConfig();
        AdSdkInitializer.init(null);
        return Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity.class).setup().get();
    }

    private static String text(View root, int id) {
        // Throws ClassCastException if id is not a TextView, and NullPointerException if id is not
        // under root.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void clockInChecksInTodayOnce() {
        View root = host(new ClockInFragment());
        RecyclerView days = root.findViewById(R.id.rv_clock_in);
        // Seven days are listed. After the click's reply arrives, the button text changes and the
        // button is disabled.
        waitFor(() -> days.getAdapter().getItemCount() == 7);
        assertEquals(7, days.getAdapter().getItemCount());
        assertEquals("立即签到", text(root, R.id.btn_clock_in));
        root.findViewById(R.id.btn_clock_in).performClick();
        waitFor(() -> "今日已签到".equals(text(root, R.id.btn_clock_in)));
        assertEquals("今日已签到", text(root, R.id.btn_clock_in));
        assertFalse(root.findViewById(R.id.btn_clock_in).isEnabled());
    }

    @Test
    public void oneDayWorldClaimsAFinishedTasksRedPacket() {
        // Checks in first, because the task list is expected to show a claimable item only after
        // today's check-in.
        View clockIn = host(new ClockInFragment());
        waitFor(() -> ((RecyclerView) clockIn.findViewById(R.id.rv_clock_in)).getAdapter().getItemCount() == 7);
        clockIn.findViewById(R.id.btn_clock_in).performClick();
        waitFor(() -> "今日已签到".equals(text(clockIn, R.id.btn_clock_in)));

        View root = open(new OneDayWorldFragment());
        RecyclerView tasks = root.findViewById(R.id.rv_task);
        waitFor(() -> tasks.getAdapter().getItemCount() > 0);
        // Gives the list a 1000 by 2000 area so that every item gets a bound holder to read in the
        // loop.
        tasks.measure(0, 0);
        tasks.layout(0, 0, 1000, 2000);
        View done = null;
        // Keeps the last item whose status shows the claim text. If none does, done stays null and
        // the click below fails.
        for (int i = 0; i < tasks.getAdapter().getItemCount(); i++) {
            View item = tasks.findViewHolderForAdapterPosition(i).itemView;
            if ("领红包".equals(text(item, R.id.tv_task_status))) done = item;
        }
        // Reset so the wait sees only the toast from this click.
        ShadowToast.reset();
        done.performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().startsWith("领取成功 +"));
    }

    @Test
    public void quizTabTakesAnswersUntilTheLotteryThenGoesToWithdraw() {
        loadConfig();
        AdSdkInitializer.init(null);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Index 2 of the main tabs selects the quiz. The fragment is then picked out of the
        // activity's fragments by its type.
        getAppViewModel().getMainTabIndex().setValue(2);
        idle(300);
        ToolQuizFragment quiz = (ToolQuizFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ToolQuizFragment).findFirst().get();
        View root = quiz.requireView();
        waitFor(() -> !text(root, R.id.oneworld_money_top2).isEmpty());
        assertTrue(text(root, R.id.oneworld_money_top2).startsWith("0.00"));
        assertTrue(text(root, R.id.oneworld_money_top).startsWith("0"));

        // Song n's right option is n % 2 (from 0); each answer's video ends and the feed moves on.
        for (int n = 0; n < 5; n++) {
            String song = "第" + (n + 1) + "首 A";
            // Waits until option 0 shows this song's text, which is how the test knows the feed
            // has moved on to the next song.
            waitFor(() -> root.findViewById(R.id.tv_option0) != null && song.equals(text(root, R.id.tv_option0)));
            assertEquals(song, text(root, R.id.tv_option0));
            root.findViewById(n % 2 == 0 ? R.id.quiz_option0 : R.id.quiz_option1).performClick();
            // This page's icons: the feed may move on before the next look.
            View shown = root.findViewById(n % 2 == 0 ? R.id.quiz_result_iv0 : R.id.quiz_result_iv1);
            View other = root.findViewById(n % 2 == 0 ? R.id.quiz_result_iv1 : R.id.quiz_result_iv0);
            // The chosen option's icon becomes visible while the other one stays INVISIBLE.
            waitFor(() -> shown.getVisibility() == View.VISIBLE);
            assertEquals(View.VISIBLE, shown.getVisibility());
            assertEquals(View.INVISIBLE, other.getVisibility());
        }
        // After the fifth answer, the quiz adds the lottery as a child fragment under the tag
        // nineLotteryFragment.
        waitFor(() -> quiz.getChildFragmentManager().findFragmentByTag("nineLotteryFragment") != null);
        NineLotteryFragment lottery = (NineLotteryFragment) quiz.getChildFragmentManager().findFragmentByTag("nineLotteryFragment");
        assertTrue(lottery.isAdded());
        lottery.requireView().findViewById(R.id.close_iv).performClick();
        idle(100);

        // With the lottery closed, the withdraw link switches the main pager to item 3.
        root.findViewById(R.id.tvWithdrawal).performClick();
        idle(100);
        assertEquals(3, main.<androidx.viewpager2.widget.ViewPager2>findViewById(com.garrilix.splash.R.id.view_pager).getCurrentItem());
    }

    @Test
    public void nineLotteryShowsItsGrid() {
        // The lottery is shown directly in a plain activity. Its callback ignores the type it is
        // given.
        NineLotteryFragment lottery = new NineLotteryFragment(type -> kotlin.Unit.INSTANCE);
        lottery.show(activity().getSupportFragmentManager(), "lottery");
        idle(300);
        android.widget.GridView grid = lottery.requireView().findViewById(R.id.lottery_grid_view);
        waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == 9);
        assertEquals(9, grid.getAdapter().getCount());

        // Keeps the lottery's own dialog so the wait can tell when a newer dialog opens over it.
        android.app.Dialog own = lottery.getDialog();
        lottery.requireView().findViewById(R.id.start_iv).performClick();
        waitFor(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != own);
        android.app.Dialog bind = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // Binding in that dialog removes the lottery, shows the success toast and then opens a
        // payout dialog.
        bind.findViewById(R.id.btn_pay_bind).performClick();
        waitFor(() -> !lottery.isAdded());
        assertEquals("支付宝绑定成功", ShadowToast.getTextOfLatestToast());
        assertFalse(lottery.isAdded());
        // The prize is paid out once bound: the payout dialog says so.
        waitFor(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.layTitleTv) != null);
        assertEquals("你已获得打款", ((android.widget.TextView) org.robolectric.shadows.ShadowDialog.getLatestDialog()
                .findViewById(R.id.layTitleTv)).getText().toString());
    }

    @Test
    public void withdrawTabRefusesTiersAboveTheBalances() {
        RedEnvelopesFragment tab = new RedEnvelopesFragment();
        View root = host(tab);
        // The first page lists red-packet tiers. The second page, reached by moving
        // withdraw_pager, is a GoldCoinFragment found in the activity's fragment manager. Each
        // page refuses with its own toast.
        assertEquals("红包不足", withdrawOnPage(root.findViewById(R.id.rv_red_paper)));

        ((androidx.viewpager2.widget.ViewPager2) root.findViewById(R.id.withdraw_pager)).setCurrentItem(1, false);
        idle(300);
        Fragment gold = tab.requireActivity().getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof com.brivalio.v.show.ui.fragment.GoldCoinFragment).findFirst().get();
        assertEquals("元宝不足", withdrawOnPage(gold.requireView().findViewById(R.id.rv_red_paper)));
    }

    /** Waits for the page's tiers, then taps its withdraw button (the page's last view) and returns the toast. */
    private static String withdrawOnPage(RecyclerView tiers) {
        waitFor(() -> tiers.getAdapter().getItemCount() > 0);
        assertTrue(tiers.getAdapter().getItemCount() > 0);
        ShadowToast.reset();
        // Relies on the tier list and the withdraw button sharing a parent, with the button as
        // that parent's last child.
        ViewGroup page = (ViewGroup) tiers.getParent();
        page.getChildAt(page.getChildCount() - 1).performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void withdrawSheetShowsBothPages() {
        Activity activity = activity();
        // Page 1 is passed to the sheet, and the pager is expected to open on that page of its 2
        // pages.
        WithDrawDialog sheet = new WithDrawDialog(activity, 1, () -> kotlin.Unit.INSTANCE);
        new XPopup.Builder(activity).asCustom(sheet).show();
        idle(500);
        androidx.viewpager2.widget.ViewPager2 pager = sheet.findViewById(R.id.vpNews);
        assertEquals(2, pager.getAdapter().getItemCount());
        assertEquals(1, pager.getCurrentItem());
    }

    @Test
    public void welfareDialogListsDramas() {
        Activity activity = activity();
        // A one-slot array so the lambda can write to it. Only the first index reported is kept.
        int[] picked = {-1};
        NewPeopleWelfareDialog welfare = new NewPeopleWelfareDialog(activity, 0, 0, (d, i) -> {
            if (picked[0] < 0) picked[0] = i;
            return kotlin.Unit.INSTANCE;
        });
        new XPopup.Builder(activity).asCustom(welfare).show();
        idle(300);
        androidx.viewpager2.widget.ViewPager2 pager = welfare.findViewById(R.id.vp_drama);
        waitFor(() -> pager.getAdapter().getItemCount() > 0);
        assertTrue(pager.getAdapter().getItemCount() > 0);
        // The claim button must report index 1 during the click itself, since there is no wait
        // before the check.
        welfare.findViewById(R.id.btn_ljlq).performClick();
        assertEquals(1, picked[0]);
    }

    @Test
    public void bingeToWinShowsThePassCardTasks() {
        View root = host(new TestFragment());
        ((ZjyjlView) root.findViewById(R.id.ZjyjlView)).showZjyjlTaskDialog();
        // showZjyjlTaskDialog opens a dialog. Its task list is read from the latest dialog once
        // idle(500) has run.
        idle(500);
        RecyclerView tasks = org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.rv_task);
        waitFor(() -> tasks.getAdapter().getItemCount() > 0);
        assertTrue(tasks.getAdapter().getItemCount() > 0);
        android.app.Dialog tasksDialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // Tapping this button opens another dialog on top, so the latest dialog changes.
        tasksDialog.findViewById(R.id.btn_to_done).performClick();
        waitFor(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != tasksDialog);
        assertTrue(org.robolectric.shadows.ShadowDialog.getLatestDialog() != tasksDialog);
    }
}
