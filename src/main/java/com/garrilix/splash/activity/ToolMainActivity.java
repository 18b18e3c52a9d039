package com.garrilix.splash.activity;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.garrilix.song.ui.fragment.ToolGuessSongFragment;
import com.garrilix.splash.R;
import com.garrilix.ttxs.fragment.ToolFragmentHome;
import com.garrilix.ttxs.fragment.ToolMineFragment;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.util.Arrays;

import static com.garrilix.splash.ext.MainCustomViewKt.bindFragments;

/** The tool-style main screen: home page, guess the song and Mine, switched from the bottom bar. */
public class ToolMainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tool_main_activity);
        ViewPager2 pager = findViewById(R.id.view_pager);
        // The order of this list fixes the page indices that the listener below maps item ids to.
        bindFragments(pager, this, Arrays.<Fragment>asList(new ToolFragmentHome(), new ToolGuessSongFragment(), new ToolMineFragment()));
        BottomNavigationView navigation = findViewById(R.id.bottom_navigation);
        navigation.setOnItemSelectedListener((MenuItem item) -> {
            int id = item.getItemId();
            pager.setCurrentItem(id == R.id.tab_tool_home ? 0 : id == R.id.tab_tool_song ? 1 : 2, false);
            return true;
        });
    }
}
