/*
 * Shows the episode selector sheet for a 65-episode drama, giving a set of indices and current
 * index 31. It checks the header, the page count, the page opened first, the lock marks and the
 * index reported on a click. Every page the ViewPager has created is laid out, and the one whose
 * first cell starts with 31 is inspected.
 */
package com.brivalio.v.show;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.brivalio.v.show.plays.dialog.DPDramaSelectedDialog3;
import com.garrilix.common.bean.drama.DramaBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/** The episode selector sheet: pages of 30 episodes, lock marks, and the pick reported 0-based. */
@RunWith(RobolectricTestRunner.class)
public class EpisodeSelectorTest {

    @Test
    public void pagesMarkLocksAndReportThePick() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        DPDramaSelectedDialog3 sheet = new DPDramaSelectedDialog3();
        // Indices are 0-based: current 31 shows as episode 32 in the header. Index 30 is not in
        // the set and its cell is marked locked, while index 31 is in the set and is not.
        sheet.setData(new DramaBean("", "", "", "7", "", "Drama", 65, 0), Set.of(0, 1, 31), 31, true);
        List<Integer> picks = new ArrayList<>();
        sheet.setOnSelectListener(picks::add);
        sheet.show(activity.getSupportFragmentManager(), "selector");
        // Runs the posted fragment transaction so the sheet's view exists before it is read.
        ShadowLooper.idleMainLooper();

        assertEquals("第32集｜共65集", ((TextView) sheet.requireView().findViewById(R.id.tvDesc)).getText().toString());
        ViewPager pager = sheet.requireView().findViewById(R.id.vpDPDrama);
        // 65 episodes at 30 per page gives 3 pages (1–30, 31–60, 61–65). Episode 32 sits on page
        // 1.
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals("the current episode's page", 1, pager.getCurrentItem());

        TextView first = null;
        TextView second = null;
        for (int i = 0; i < pager.getChildCount(); i++) {
            RecyclerView page = (RecyclerView) pager.getChildAt(i);
            // The raw numbers are passed as measure specs, which with no mode bits set means
            // UNSPECIFIED with those sizes.
            page.measure(1080, 4000);
            page.layout(0, 0, 1080, 4000);
            // The pager keeps neighbouring pages as children in no set order, so the page is found
            // by its first cell's text.
            if (((TextView) page.getChildAt(0)).getText().toString().startsWith("31")) {
                first = (TextView) page.getChildAt(0);
                second = (TextView) page.getChildAt(1);
            }
        }
        assertEquals("31 🔒", first.getText().toString());
        assertEquals("32", second.getText().toString());
        assertTrue(first.performClick());
        // Clicking the cell labelled 31 reports 30, its 0-based index.
        assertEquals(List.of(30), picks);
    }
}
