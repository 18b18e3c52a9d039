/*
 * Builds the main screen from the configured tab list. Each tab adds a bottom bar menu item and
 * contributes its fragment to the pager, and the whole list is handed to MainTabHelper. A bar
 * selection moves the pager to the selected item's order. Two app-wide LiveData values also switch
 * tabs through selectTab, which checks the index against the menu first. For a logged-in user the
 * screen then asks MainViewModel for a newer version and prompts when update info arrives.
 */
package com.garrilix.splash.activity;

import android.os.Bundle;
import android.view.Menu;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.brivalio.v.notify.NotificationManager;
import com.brivalio.v.show.ui.util.UpdatePromptHelper;
import com.garrilix.common.bean.TabData;
import com.garrilix.common.helper.MainTabHelper;
import com.garrilix.splash.R;
import com.garrilix.splash.viewmodel.MainViewModel;
import com.garrilix.splash.widget.MaxBottomNavigationView;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppConfigHolder;
import unnamed.TabDataFactory;
import unnamed.AppUtils;
import unnamed.LoginChecker;

import static com.garrilix.common.app.AppViewModelKt.getAppViewModel;
import static com.garrilix.splash.ext.MainCustomViewKt.bindFragments;

/** The feed-style main screen: a pager of the server-driven tabs above a bottom bar. */
@Route(path = "/library_mvvm/MainActivity")
public class MainActivity extends AppCompatActivity {

    private ViewPager2 viewPager;
    private MaxBottomNavigationView navigation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        NotificationManager.INSTANCE.showNotification(getApplicationContext());
        viewPager = findViewById(R.id.view_pager);
        navigation = findViewById(R.id.bottom_navigation);

        // The tabs come from the app config's tab list.
        List<TabData> tabs = TabDataFactory.INSTANCE.toTabDataList(AppConfigHolder.config.getTab_list());
        MainTabHelper.setTabs(tabs);
        List<Fragment> fragments = new ArrayList<>();
        Menu menu = navigation.getMenu();
        for (int i = 0; i < tabs.size(); i++) {
            TabData tab = tabs.get(i);
            // The menu item's order is the loop index i, so an item's order always equals its
            // fragment's position in the pager list, and the selection listener below relies on
            // that. Example: the third tab gets order 2 and page 2.
            menu.add(0, tab.getNavItemId(), i, tab.getTitle()).setIcon(tab.getIcon());
            fragments.add(tab.getContent());
        }
        // ViewPager2 refuses an offscreen limit of 0, so an empty (or all-unknown) tab list binds nothing.
        if (!fragments.isEmpty()) bindFragments(viewPager, this, fragments);
        // Several tabs can share one nav item id, so a tab is known by its order.
        navigation.setOnItemSelectedListener(item -> {
            // Passing false switches pages without the smooth-scroll animation.
            viewPager.setCurrentItem(item.getOrder(), false);
            return true;
        });
        getAppViewModel().getMainTabIndex().observe(this, this::selectTab);
        // The quiz tab's money and withdraw buttons lead to the withdraw tab.
        getAppViewModel().getRewardStatus().observe(this, status -> selectTab(MainTabHelper.getWithdrawTabIndex()));

        // The update prompt is for a logged-in user.
        if (!LoginChecker.isLogin()) return;
        // The model is scoped to this activity, and it is only created for a logged-in user
        // because of the return above.
        MainViewModel viewModel = new ViewModelProvider(this).get(MainViewModel.class);
        viewModel.getUpdateInfo().observe(this, bean -> new UpdatePromptHelper().promptFromActivity(this, bean));
        viewModel.requestNewVersion(String.valueOf(AppUtils.INSTANCE.getVersionCode()));
    }

    private void selectTab(Integer index) {
        // Guards an index from LiveData that may be null or outside the menu, such as -1 or one
        // past the last tab; these values leave the screen unchanged. Checking the menu item as
        // well keeps the bottom bar in step when the switch comes from code rather than a tap.
        if (index == null || index < 0 || index >= navigation.getMenu().size()) return;
        navigation.getMenu().getItem(index).setChecked(true);
        viewPager.setCurrentItem(index, false);
    }
}
