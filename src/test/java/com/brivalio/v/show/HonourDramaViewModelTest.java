/*
 * Loads the honour groups through HonourDramaViewModel and reads the first group's counts. It then
 * calls onTaskDone and waits for a newly posted result, in which the start count has moved from 0
 * to 1.
 */
package com.brivalio.v.show;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.brivalio.v.show.viewmodel.HonourDramaViewModel;
import com.garrilix.common.bean.HonourDramaModel;

import org.junit.Test;

/** Honour groups load from the backend, and a watched ad moves every group's count on (k/N). */
public class HonourDramaViewModelTest extends BackendTestBase {

    /**
     * Waits while the LiveData still holds the very object passed as before; the check is by
     * identity, not equals. Passing the previous result therefore waits for a fresh post even if
     * its content is equal, and passing null waits for the first value. Polling is up to 400 times
     * with idle(10).
     */
    private static HonourDramaModel.Result.Data firstGroupAfter(HonourDramaViewModel vm, HonourDramaModel.Result before) {
        for (int i = 0; i < 400 && vm.dramaResultLiveData().getValue() == before; i++) idle(10);
        HonourDramaModel.Result result = vm.dramaResultLiveData().getValue();
        assertNotNull(result);
        return result.getDataList().get(0);
    }

    @Test
    public void aWatchedAdCountsTowardsEachGroup() {
        loadConfig();
        HonourDramaViewModel vm = new HonourDramaViewModel();
        vm.loadDramaList();
        HonourDramaModel.Result.Data group = firstGroupAfter(vm, null);
        assertEquals(2, group.getWatchNum());
        assertEquals(0, group.getStartNum());
        assertEquals(0, group.isLock());

        vm.onTaskDone();
        // The current value is captured before polling, so only the post caused by onTaskDone ends
        // the wait.
        group = firstGroupAfter(vm, vm.dramaResultLiveData().getValue());
        assertEquals(1, group.getStartNum());
    }
}
