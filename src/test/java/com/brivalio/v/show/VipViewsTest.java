/*
 * Checks that NumberFlipView lays out one TextView per character of the formatted value and ends
 * on the final value.
 */
package com.brivalio.v.show;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.garrilix.common.widget.NumberFlipView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The payout dialog's amount counter. */
public class VipViewsTest extends BackendTestBase {

    /**
     * Joins the children's texts in order to get what the view shows; every child is assumed to be
     * a TextView.
     */
    private static String shown(NumberFlipView view) {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < view.getChildCount(); i++) text.append(((TextView) view.getChildAt(i)).getText());
        return text.toString();
    }

    @Test
    public void numberFlipCountsUpToTheAmountOneCharacterACell() {
        NumberFlipView view = new NumberFlipView(RuntimeEnvironment.getApplication());
        // With %.2f the start shows as 0.00 and the end as 5.00, which is four characters and so
        // four child cells.
        view.setText(0f, 5f, 1000, 1.05f, "%.2f");
        assertEquals("0.00", shown(view));
        idle(1200);
        assertEquals("5.00", shown(view));
        assertEquals(4, view.getChildCount());
    }
}
