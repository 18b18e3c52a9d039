/*
 * Binds three history rows through DPDramaHistoryAdapter, two stamped now and one a day earlier,
 * and checks the per-day headers and the episode texts. The list is laid out by hand at 1080 by
 * 4000 so all three rows exist as children, indexed 0 to 2 in list order.
 */
package com.brivalio.v.show;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivalio.v.show.adapter.DPDramaHistoryAdapter;
import com.brivalio.v.show.viewmodel.DPDramaHistoryViewModel.DPDramaHistoryBean;
import com.garrilix.common.bean.drama.DramaBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import unnamed.TimeUtils;

/** Watch history: a date header on the first row of each day, and "watched to episode N" (1-based). */
@RunWith(RobolectricTestRunner.class)
public class DramaHistoryAdapterTest {

    @Test
    public void rowsAreGroupedByDay() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        activity.setContentView(list, new FrameLayout.LayoutParams(1080, 4000));
        long now = TimeUtils.now();
        // 24 × 60 × 60 × 1000 = 86,400,000 ms earlier, so the third row falls on the previous
        // calendar day relative to now.
        long yesterday = now - 24L * 60 * 60 * 1000;
        List<DPDramaHistoryBean> items = new ArrayList<>();
        // Of DramaBean's arguments, this test relies on the fourth as the id, the sixth as the
        // title, the seventh as the episode total and the eighth as the 0-based current episode.
        items.add(new DPDramaHistoryBean(now, "101", new DramaBean("", "", "", "101", "", "A", 12, 4)));
        items.add(new DPDramaHistoryBean(now, "102", new DramaBean("", "", "", "102", "", "B", 20, 0)));
        items.add(new DPDramaHistoryBean(yesterday, "103", new DramaBean("", "", "", "103", "", "C", 30, 9)));
        DPDramaHistoryAdapter adapter = new DPDramaHistoryAdapter();
        list.setAdapter(adapter);
        adapter.setList(items);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);

        // Row 1 has the same day as row 0, so its tvDate is GONE. Row 2 starts a new day and shows
        // its own header.
        assertEquals(3, list.getChildCount());
        assertEquals("今日", text(list, 0, R.id.tvDate));
        assertEquals(View.GONE, list.getChildAt(1).findViewById(R.id.tvDate).getVisibility());
        assertEquals("昨日", text(list, 2, R.id.tvDate));
        // Row 0 has current 4, which is 0-based and shown as episode 5.
        assertEquals("观看至第5集", text(list, 0, R.id.tvLastWatch));
        assertEquals("共30集", text(list, 2, R.id.tvDPDramaTotal));
    }

    /**
     * Reads the text of view id in the row-th laid-out child. It throws if that child or view is
     * absent or is not a TextView.
     */
    private static String text(RecyclerView list, int row, int id) {
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }
}
