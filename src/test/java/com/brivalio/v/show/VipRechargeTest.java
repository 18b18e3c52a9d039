/*
 * Loads VIP plans through VipRechargeViewModel from the test backend and feeds them to
 * VipRechargeMemberAdapter. It checks the prices, the selected plan, and that normal and
 * flash-sale plans get different view types.
 */
package com.brivalio.v.show;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotEquals;

import android.widget.FrameLayout;

import androidx.test.core.app.ApplicationProvider;

import com.brivalio.v.show.adapter.VipRechargeMemberAdapter;
import com.brivalio.v.show.viewmodel.VipRechargeViewModel;
import com.garrilix.common.bean.VipDataBean;

import org.junit.Test;

/** The recharge sheet's plans: loaded from the backend, shown one selected, flash-sale plans in their own look. */
public class VipRechargeTest extends BackendTestBase {

    /**
     * Each call uses a fresh view model. The LiveData value is null until the answer arrives, so
     * this polls up to 400 times and fails with a message if the answer never comes.
     */
    private static VipDataBean load(String dramaId, int actionType) {
        VipRechargeViewModel viewModel = new VipRechargeViewModel();
        viewModel.fetchVipData(dramaId, actionType);
        for (int i = 0; i < 400 && viewModel.getVipData().getValue() == null; i++) idle(10);
        assertNotNull("plans loaded", viewModel.getVipData().getValue());
        return viewModel.getVipData().getValue();
    }

    @Test
    public void viewModelLoadsThePlansWithTheFlashSalePrice() {
        loadConfig();
        VipDataBean normal = load("", 0);
        assertEquals(2, normal.getDataList().size());
        assertEquals("19.90", normal.getDataList().get(0).getDisPrice());
        VipDataBean flash = load("101", 2);
        assertEquals(3, flash.getDataList().size());
        assertEquals("9.95", flash.getDataList().get(1).getDisPrice());
    }

    @Test
    public void adapterKeepsOneSelectedPlanAndTellsTheLooksApart() {
        loadConfig();
        VipRechargeMemberAdapter adapter = new VipRechargeMemberAdapter(ApplicationProvider.getApplicationContext());
        // Two normal plans come first and three flash plans after them. Position 2 is therefore
        // the first flash plan, and its view type must differ from position 0's.
        adapter.addAll(load("", 0).getDataList());
        adapter.addAll(load("101", 2).getDataList());
        adapter.setSelectedIndex(0);
        assertEquals("19.90", adapter.getSelectedItem().getDisPrice());
        assertNotEquals(adapter.getItemViewType(0), adapter.getItemViewType(2));
        FrameLayout parent = new FrameLayout(ApplicationProvider.getApplicationContext());
        // Creates and binds a holder for every position, so each view type's layout is inflated
        // and bound at least once without throwing.
        for (int position = 0; position < adapter.getItemCount(); position++) {
            adapter.onBindViewHolder(adapter.onCreateViewHolder(parent, adapter.getItemViewType(position)), position);
        }
    }
}
