/*
 * Robolectric tests that drive the account screens through real activities against a per-test
 * BackendServer, advancing the main looper with idle while they wait. openMine builds
 * MainActivity, switches the tab index and polls until the Mine list has rows; click scrolls a row
 * into view before tapping it. Fragment pages open in BaseReplaceFragmentActivity: start asks the
 * host to launch one, and follow takes the intent the shadow recorded and builds that activity,
 * since Robolectric records starts without running them. Most tests call loadConfig first so that
 * a uid exists.
 */
package com.brivalio.v.show;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.brivalio.v.show.databinding.FragmentMineBinding;
import com.brivalio.v.show.databinding.FragmentSmsVerificationBinding;
import com.brivalio.v.show.ui.fragment.MineFragment;
import com.brivalio.v.show.ui.fragment.RedPaperFragment;
import com.brivalio.v.show.ui.fragment.SMSVerificationFragment;
import com.brivalio.video.show.ui.activity.WebViewActivityNew;
import com.garrilix.common.event.PageCloseEvent;
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity;
import com.garrilix.splash.activity.MainActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.AdCacheManager;
import unnamed.Router;

/** The account screens as the app opens them: the Mine tab, its menu and member card, cancel auto-renew, SMS bind (also as the withdraw phone check), settings, About us. */
public class AccountScreensTest extends BackendTestBase {

    /**
     * The cast throws if the id is missing or is not a TextView, which fails the test.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The feed main screen on its Mine tab (the fifth of the backend's tabs), once the menu loaded. */
    private static View openMine(MainActivity[] out) {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The tab switch goes through the app-wide view model's LiveData, and idle lets its
        // observers run.
        com.garrilix.common.app.AppViewModelKt.getAppViewModel().getMainTabIndex().setValue(4);
        idle(100);
        View mine = null;
        // If no MineFragment is found, mine stays null and the next line throws.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) if (f instanceof MineFragment) mine = f.requireView();
        RecyclerView list = mine.findViewById(R.id.rv_list);
        // Polls for up to 300 rounds of 20 ms of looper time, about 6 s, for the menu request to
        // fill the adapter; a timeout does not fail here, but later asserts do.
        for (int i = 0; i < 300 && list.getAdapter().getItemCount() == 0; i++) idle(20);
        out[0] = activity;
        return mine;
    }

    private static void click(RecyclerView list, int position) {
        list.scrollToPosition(position);
        idle(50);
        // findViewHolderForAdapterPosition gives null until the row is laid out, which is why the
        // scroll and idle come first.
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** Opens the activity host started for a fragment, as the system would. */
    private static BaseReplaceFragmentActivity follow(Activity host) {
        // getNextStartedActivity removes the oldest recorded intent, so each call consumes one
        // start.
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(BaseReplaceFragmentActivity.class.getName(), next.getComponent().getClassName());
        // Building from the intent carries its extras, so the hosted fragment gets its arguments.
        return Robolectric.buildActivity(BaseReplaceFragmentActivity.class, next).setup().get();
    }

    private static BaseReplaceFragmentActivity start(Fragment fragment, Activity host) {
        // Launches through the host so the same intent path is taken as in the app.
        BaseReplaceFragmentActivity.start(fragment, host);
        return follow(host);
    }

    @Test
    public void mineTabShowsTheUserAndItsMenuOpensSettings() {
        loadConfig();
        MainActivity[] host = new MainActivity[1];
        View mine = openMine(host);
        RecyclerView list = mine.findViewById(R.id.rv_list);
        // The name is a fixed prefix followed by the uid that loadConfig obtained.
        assertEquals("用户" + AdCacheManager.getInstance().getUid(), text(mine, R.id.tv_name));
        // A non-member sees seven rows; the member test below sees eight, with the extra row at
        // position 7.
        assertEquals(7, list.getAdapter().getItemCount());
        list.scrollToPosition(3);
        idle(50);
        // Row 3 is the sound toggle, which has a CheckBox.
        android.widget.CheckBox sound = list.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.cb_btn);
        assertEquals(View.VISIBLE, sound.getVisibility());
        sound.performClick();
        // The default passed is the opposite of the box state, so this passes only if the click
        // stored the key; for example, a checked box with nothing stored reads back false.
        assertEquals(sound.isChecked(), unnamed.LocalStorage.INSTANCE.getBoolean("KEY_CLICK_VOICE", !sound.isChecked()));
        // Row 2 confirms with a toast, and the loop waits up to about 4 s for it.
        click(list, 2);
        for (int i = 0; i < 200 && ShadowToast.getTextOfLatestToast() == null; i++) idle(20);
        assertEquals("清除成功", ShadowToast.getTextOfLatestToast());
        // Row 0 opens settings in a new BaseReplaceFragmentActivity, recognised by its back view.
        click(list, 0);
        assertTrue(follow(host[0]).findViewById(R.id.tv_setting_back) != null);
    }

    @Test
    public void cancellingAutoRenewFromTheMenuToastsAndDropsTheItem() {
        loadConfig();
        // Member level 1 adds the auto-renew row at the end of the menu.
        backend.makeMember(AdCacheManager.getInstance().getUid(), 1);
        View mine = openMine(new MainActivity[1]);
        RecyclerView list = mine.findViewById(R.id.rv_list);
        assertEquals(8, list.getAdapter().getItemCount());
        // Position 7 is that last row, and tapping it shows a confirmation dialog.
        click(list, 7);
        idle(100);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.btn_confirm).performClick();
        // Waits, for at most 200 rounds, until the item count moves away from 8.
        for (int i = 0; i < 200 && list.getAdapter().getItemCount() == 8; i++) idle(20);
        assertEquals(7, list.getAdapter().getItemCount());
        // The text is read from the toast's view, which here is a TextView, rather than through
        // getTextOfLatestToast.
        assertEquals("取消订阅成功\n到期后不再自动续费", ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());
        assertTrue(!dialog.isShowing());
    }

    @Test
    public void checkForUpdatesMarksItsRowWhenANewerVersionIsOut() {
        loadConfig();
        RecyclerView list = openMine(new MainActivity[1]).findViewById(R.id.rv_list);
        // latestVersion is raised after the menu has loaded, so only the tap on row 1 sees it.
        backend.latestVersion = 2;
        click(list, 1);
        View dot = null;
        for (int i = 0; i < 200 && (dot == null || dot.getVisibility() != View.VISIBLE); i++) {
            idle(20);
            // The dot is the row's fourth child; the holder is looked up again each round because
            // a rebind can replace it.
            dot = ((ViewGroup) list.findViewHolderForAdapterPosition(1).itemView).getChildAt(3);
        }
        assertEquals(View.VISIBLE, dot.getVisibility());
        // The update dialog is shown as well as the dot.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void memberCardOpensTheMemberCentre() {
        loadConfig();
        String uid = AdCacheManager.getInstance().getUid();
        backend.makeMember(uid, 1);
        MainActivity[] host = new MainActivity[1];
        // getBinding recovers the data binding from the fragment's root view.
        FragmentMineBinding mine = DataBindingUtil.getBinding(openMine(host));
        mine.clMember.performClick();
        Intent web = shadowOf(host[0]).getNextStartedActivity();
        assertEquals(WebViewActivityNew.class.getName(), web.getComponent().getClassName());
        // Only the prefix is checked, so the action_type value after it is left open.
        assertTrue(web.getStringExtra("Url").startsWith(backend.url() + "h5/vip_center?uid=" + uid + "&action_type="));
    }

    @Test
    public void smsPageRefusesABadPhoneThenBindsWithTheSentCode() {
        loadConfig();
        // A bare Activity is enough as the host because the page opens in an activity of its own.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        BaseReplaceFragmentActivity page = start(new SMSVerificationFragment(), host);
        // The page's binding sits on the first child of the content frame.
        FragmentSmsVerificationBinding binding = androidx.databinding.DataBindingUtil.getBinding(
                ((android.view.ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0));
        EditText phone = binding.etPhone;
        // A five-digit number is refused with a toast when the send button is tapped.
        phone.setText("12345");
        binding.tvSendCode.performClick();
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());

        // Confirming with the code and phone still incomplete gives a different toast.
        binding.confirmView.performClick();
        assertEquals("请填写完整信息", ShadowToast.getTextOfLatestToast());
        bindWithTheSentCode(page);
        // A successful bind finishes the page, and the loop waits up to about 4 s for that.
        for (int i = 0; i < 200 && !page.isFinishing(); i++) idle(20);
        assertEquals("绑定手机号成功", ShadowToast.getTextOfLatestToast());

        // A second page closed with back must post a PageCloseEvent with close true; the watcher
        // is registered only around that step.
        PageCloseWatcher watcher = new PageCloseWatcher();
        EventBus.getDefault().register(watcher);
        BaseReplaceFragmentActivity again = start(new SMSVerificationFragment(), host);
        again.getOnBackPressedDispatcher().onBackPressed();
        EventBus.getDefault().unregister(watcher);
        // EventBus delivers on the posting thread by default, so closed is already set when this
        // runs.
        assertTrue(again.isFinishing() && watcher.closed);
    }

    public static class PageCloseWatcher {
        boolean closed;

        @Subscribe
        public void onPageClose(PageCloseEvent event) {
            closed = event.close;
        }
    }

    /** On the SMS page: asks a code for a good number, enters the code the backend sent and binds. */
    private void bindWithTheSentCode(Activity page) {
        FragmentSmsVerificationBinding binding = DataBindingUtil.getBinding(((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0));
        binding.etPhone.setText("13800138000");
        binding.tvSendCode.performClick();
        String uid = AdCacheManager.getInstance().getUid();
        // The backend records the codes it sends by uid, so polling until one appears waits out
        // the send request.
        for (int i = 0; i < 200 && backend.lastSmsCode(uid) == null; i++) idle(20);
        binding.etCode.setText(backend.lastSmsCode(uid));
        binding.confirmView.performClick();
    }

    @Test
    public void aWithdrawTierAskingForThePhoneBindsItBySmsThenPays() {
        loadConfig();
        // Leaves a balance of 0.4 yuan; the tier used below pays 0.3 and leaves 0.1.
        RewardsTest.checkInAndClaimTask(); // 0.4 yuan
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Index 3 is the tab that holds RedPaperFragment.
        com.garrilix.common.app.AppViewModelKt.getAppViewModel().getMainTabIndex().setValue(3);
        idle(300);
        Fragment cash = main.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof RedPaperFragment).findFirst().get();
        RecyclerView tiers = cash.requireView().findViewById(R.id.rv_red_paper);
        for (int i = 0; i < 300 && tiers.getAdapter().getItemCount() == 0; i++) idle(20);
        click(tiers, 0);
        ViewGroup column = (ViewGroup) tiers.getParent();
        // The withdraw button is taken as the last child of the list's parent, so this depends on
        // that layout order.
        View withdraw = column.getChildAt(column.getChildCount() - 1);
        withdraw.performClick(); // signs in to Alipay first
        // showedToast searches every toast shown, not only the latest, so later toasts cannot hide
        // it.
        for (int i = 0; i < 200 && !ShadowToast.showedToast("支付宝授权成功"); i++) idle(20);
        // The second tap, now signed in, leads to the phone check, which starts the SMS page as a
        // new activity.
        withdraw.performClick();
        // The SMS page is built from the intent the main activity issued and is then bound as in
        // the SMS test.
        bindWithTheSentCode(Robolectric.buildActivity(BaseReplaceFragmentActivity.class, waitForStart(main, 2000)).setup().get());
        // After the bind, the withdrawal goes on to the success toast for the 0.3 tier.
        for (int i = 0; i < 300 && !ShadowToast.showedToast("提现成功，0.3元已到账"); i++) idle(20);
        assertTrue(ShadowToast.showedToast("提现成功，0.3元已到账"));
        // One withdraw request per withdrawal: a second would find the 0.1 yuan left too little.
        for (int i = 0; i < 100; i++) idle(20);
        assertFalse(ShadowToast.showedToast("红包不足"));
    }

    @Test
    public void settingsThroughTheRouterOpenAccountDeletionAndGoBack() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Bundle args = new Bundle();
        args.putBoolean("is_show_calendar", false);
        // The router returns the fragment for the path, and with(args) hands it is_show_calendar
        // false.
        BaseReplaceFragmentActivity page = start((Fragment) Router.getInstance().build("/b_video_show/SettingFragment").with(args).navigation(), host);
        page.findViewById(R.id.tv_setting_destroy_account).performClick();
        // Account deletion opens as a further activity, recognised by its confirm view.
        assertNotNull(follow(page).findViewById(com.garrilix.common.R.id.tv_confirm));
        page.findViewById(R.id.tv_setting_back).performClick();
        // The back view finishes the settings page itself.
        assertTrue(page.isFinishing());
    }

    @Test
    public void aboutUsThroughTheRouterShowsTheVersion() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        BaseReplaceFragmentActivity page = start((Fragment) Router.getInstance().build("/b_video_show/AboutUsFragment").navigation(), host);
        // The version text is a "v" followed by AppUtils' version name, so 1.0 would show as v1.0.
        assertEquals("v" + unnamed.AppUtils.INSTANCE.getVersionName(page), text(page.getWindow().getDecorView(), R.id.tv_version));
    }

    @Test
    public void aboutUsFromTheMineMenuLoadsItsPage() {
        loadConfig();
        MainActivity[] host = new MainActivity[1];
        RecyclerView list = openMine(host).findViewById(R.id.rv_list);
        // Row 4 opens About us as a web page that loads the backend's h5/about.
        click(list, 4);
        BaseReplaceFragmentActivity page = follow(host[0]);
        WebView web = page.findViewById(R.id.jl_web_view);
        assertEquals(backend.url() + "h5/about", shadowOf(web).getLastLoadedUrl());

        // The dynamic proxy answers true to every method, so isForMainFrame() is true and the
        // error counts as the main page's.
        android.webkit.WebResourceRequest mainFrame = (android.webkit.WebResourceRequest) java.lang.reflect.Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[]{android.webkit.WebResourceRequest.class}, (proxy, method, args) -> true);
        // Calls the page's WebViewClient directly, as WebView would on a failed load, with code -2
        // and the description asserted below.
        shadowOf(web).getWebViewClient().onReceivedError(web, mainFrame, new android.webkit.WebResourceError() {
            @Override
            public int getErrorCode() {
                return -2;
            }

            @Override
            public CharSequence getDescription() {
                return "net::ERR_NAME_NOT_RESOLVED";
            }
        });
        idle(100);
        TextView error = page.findViewById(com.garrilix.common.R.id.tv_error_des);
        assertEquals("net::ERR_NAME_NOT_RESOLVED", error.getText().toString());
        // The error text's parent is the error panel, and it must now be visible.
        assertEquals(View.VISIBLE, ((View) error.getParent()).getVisibility());
        // Loading about:blank first changes the last-loaded URL, so the next assert proves that
        // retry loaded the page again.
        web.loadUrl("about:blank");
        page.findViewById(com.garrilix.common.R.id.tv_retry).performClick();
        assertEquals(backend.url() + "h5/about", shadowOf(web).getLastLoadedUrl());
    }
}
