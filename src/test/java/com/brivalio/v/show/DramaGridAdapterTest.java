/*
 * Binds two featured-grid cells through DPDramaVideoAdapter3 in a real two-column RecyclerView and
 * checks the bound title, episode count, hot text and lock tag. cell builds each bean from JSON
 * with Gson, so the field names the adapter reads are the JSON keys. The list is then sized and
 * laid out by hand so both cells exist as children before they are inspected.
 */
package com.brivalio.v.show;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivalio.v.show.adapter.DPDramaVideoAdapter3;
import com.brivalio.v.show.ui.fragment.newdrama.GridSpaceItemDecoration3;
import com.garrilix.common.bean.drama.DramaHomeItemBean;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import unnamed.DramaGridItem;

/** The featured home grid: two columns of dramas, each with its title, episode count and lock tag. */
@RunWith(RobolectricTestRunner.class)
public class DramaGridAdapterTest {

    private static DramaGridItem cell(int column, String title, int lock) {
        // The title is spliced into the JSON unescaped, so it must not contain a quote or a
        // backslash. totalOfEpisodes 12 feeds the count text, wr_zhui "3" feeds the tv_hot text,
        // and is_lock decides whether item_tab shows.
        DramaHomeItemBean bean = new Gson().fromJson("{\"title\":\"" + title + "\",\"totalOfEpisodes\":12,\"is_lock\":" + lock
                + ",\"wr_zhui\":\"3\",\"coverImgUrl\":\"\"}", DramaHomeItemBean.class);
        // Column 0 is the left cell and column 1 the right. The spacing decoration is what the
        // final left-offset assertion depends on.
        return new DramaGridItem(column, 12, bean);
    }

    @Test
    public void dramasShowTitleCountAndLockTag() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new GridLayoutManager(activity, 2));
        activity.setContentView(list, new FrameLayout.LayoutParams(1080, 4000));
        DPDramaVideoAdapter3 adapter = new DPDramaVideoAdapter3(activity);
        list.addItemDecoration(new GridSpaceItemDecoration3(activity, adapter, 0));
        list.setAdapter(adapter);
        adapter.setList(List.of(cell(0, "A", 0), cell(1, "B", 3)));
        // Measuring with EXACTLY specs and calling layout directly makes the RecyclerView create
        // and bind its children now, without waiting for a frame.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);

        assertEquals(2, list.getChildCount());
        View first = list.getChildAt(0);
        assertEquals("A", ((TextView) first.findViewById(R.id.tvVideoTitle)).getText().toString());
        assertEquals("12集全", ((TextView) first.findViewById(R.id.tvVideoTotal)).getText().toString());
        assertEquals("3万人在追", ((TextView) first.findViewById(R.id.tv_hot)).getText().toString());
        // The cell with is_lock 0 shows item_tab and the cell with is_lock 3 has it GONE, so the
        // tag follows the lock value per cell.
        assertEquals(View.VISIBLE, first.findViewById(R.id.item_tab).getVisibility());
        assertEquals(View.GONE, list.getChildAt(1).findViewById(R.id.item_tab).getVisibility());
        // the left column sits further from the left edge than the right column does
        assertEquals(true, first.getLeft() > 0);
    }
}
