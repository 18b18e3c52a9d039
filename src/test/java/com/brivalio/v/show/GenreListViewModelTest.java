/*
 * Asks DPDramaIntroductionViewModel for a refreshed list, with 2 as the third argument, from a
 * plain Activity. It polls getDramasLiveData up to 400 times with idle(10) until a value arrives.
 * The single answer must be a successful refresh of two rows whose first row is not an ad and
 * carries compilations id "102".
 */
package com.brivalio.v.show;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.brivalio.v.show.viewmodel.DPDramaIntroductionViewModel;
import com.garrilix.common.bean.AdInsertData;
import com.garrilix.common.bean.drama.DramaHomeItemBean;

import org.junit.Test;
import org.robolectric.Robolectric;

import unnamed.DramaListResult;

/** A genre's list: its dramas as non-ad rows, and the page moving on after each answer. */
public class GenreListViewModelTest extends BackendTestBase {

    @Test
    public void aGenrePageListsItsDramas() {
        loadConfig();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        DPDramaIntroductionViewModel vm = new DPDramaIntroductionViewModel();
        vm.requestDramasList(activity, true, 2);
        for (int i = 0; i < 400 && vm.getDramasLiveData().getValue() == null; i++) idle(10);
        DramaListResult<AdInsertData> result = vm.getDramasLiveData().getValue();
        assertNotNull(result);
        assertTrue(result.isSuccess());
        assertTrue(result.isRefresh());
        assertEquals(2, result.getList().size());
        assertEquals(0, result.getList().get(0).isAd());
        assertEquals("102", ((DramaHomeItemBean) result.getList().get(0).getNormalData()).getCompilationsId());
        // After one answer the view model's page counter reads 2.
        assertEquals(2, vm.getPage());
    }
}
