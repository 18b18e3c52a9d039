/*
 * Drives the drama view models against the backend's catalogue of three dramas and polls each
 * LiveData with idle until a value appears. The search and genre tests check results, paging
 * counters and item fields. The history test works on local storage alone, so it needs no config.
 */
package com.brivalio.v.show;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.brivalio.v.show.viewmodel.DPDramGoodRecommendViewModel;
import com.brivalio.v.show.viewmodel.DPDramaSearchViewModel;
import com.brivalio.v.show.viewmodel.SearchIntroductionViewModel;
import com.brivalio.v.show.viewmodel.SearchVideoViewModel;
import com.garrilix.common.bean.drama.DramaHomeItemBean;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;

import unnamed.DramaListResult;

/** Drama square browsing: recommend pages, search and its history, genre pages, against the stand-in. */
public class DramaBrowseTest extends BackendTestBase {

    @Test
    public void goodRecommendPagesWrapToTheFirstPage() {
        loadConfig();
        DPDramGoodRecommendViewModel vm = new DPDramGoodRecommendViewModel();
        vm.requestGoodDramaDecommendation();
        for (int i = 0; i < 300 && vm.getGoodDramaList().getValue() == null; i++) idle(10);
        assertNotNull(vm.getGoodDramaList().getValue());
        // The stand-in's catalogue holds three dramas, so eight a page is a single page: the next page is 1 again.
        assertEquals(3, vm.getGoodDramaList().getValue().size());
        assertEquals(1, vm.getPageNumber());
        // The first item is 101, in the catalogue's order.
        assertEquals("101", vm.getGoodDramaList().getValue().get(0).getCompilationsId());
    }

    @Test
    public void searchFindsByKeywordAndPagesOn() {
        loadConfig();
        SearchVideoViewModel vm = new SearchVideoViewModel();
        // true means refresh, so paging restarts; after one page of results the counter reads 2,
        // the next page to ask for.
        vm.requestDramasList(true, "神医");
        DramaListResult<DramaHomeItemBean> result = await(vm);
        assertTrue(result.isSuccess());
        assertTrue(result.isRefresh());
        assertEquals(1, result.getList().size());
        assertEquals("103", result.getList().get(0).getCompilationsId());
        assertEquals(2, vm.getPage());

        // Cleared so that await waits for the new result.
        vm.getDramaList().setValue(null);
        // Page 2 holds nothing: a success that is not a refresh, with an empty list.
        vm.requestDramasList(false, "神医");
        result = await(vm);
        assertTrue(result.isSuccess());
        assertFalse(result.isRefresh());
        assertTrue(result.getList().isEmpty());

        vm.getDramaList().setValue(null);
        // An unknown keyword succeeds with an empty list rather than an error.
        vm.requestDramasList(true, "没有这部剧");
        result = await(vm);
        assertTrue(result.getList().isEmpty());
    }

    /**
     * Fails if no value arrives within 300 rounds of 10 ms.
     */
    private static DramaListResult<DramaHomeItemBean> await(SearchVideoViewModel vm) {
        for (int i = 0; i < 300 && vm.getDramaList().getValue() == null; i++) idle(10);
        assertNotNull(vm.getDramaList().getValue());
        return vm.getDramaList().getValue();
    }

    @Test
    public void genresAndTheirPages() {
        loadConfig();
        SearchIntroductionViewModel vm = new SearchIntroductionViewModel();
        vm.requestSearchClassification();
        for (int i = 0; i < 300 && vm.getClassificationLiveData().getValue() == null; i++) idle(10);
        assertEquals(3, vm.getClassificationLiveData().getValue().getFenlei_list().size());
        // The genre at index 1 holds two dramas.
        int genre = vm.getClassificationLiveData().getValue().getFenlei_list().get(1).getId();

        vm.requestDramasList(true, genre);
        for (int i = 0; i < 300 && vm.getDramaList().getValue() == null; i++) idle(10);
        List<DramaHomeItemBean> list = vm.getDramaList().getValue().getList();
        assertEquals(2, list.size());
        // 102 and 103 are locked for a new user who is not a member.
        assertEquals(0, list.get(0).is_lock());
        // The second item has eight episodes.
        assertEquals(8, list.get(1).getTotalOfEpisodes());
    }

    @Test
    public void searchHistoryKeepsThreeNewestFirst() {
        DPDramaSearchViewModel vm = new DPDramaSearchViewModel();
        // Cleared first because the history outlives view model instances.
        vm.clearSearchHistory();
        vm.addSearchTag("a");
        vm.addSearchTag("b");
        vm.addSearchTag("c");
        // Re-adding b moves it to the front instead of duplicating it, so a, b, c becomes b, c, a.
        vm.addSearchTag("b");
        assertEquals(Arrays.asList("b", "c", "a"), vm.getSearchHistoryTags());
        // A fourth distinct tag drops the oldest, leaving d, b, c.
        vm.addSearchTag("d");
        assertEquals(Arrays.asList("d", "b", "c"), vm.getSearchHistoryTags());

        // A new instance reads the same stored history.
        DPDramaSearchViewModel reopened = new DPDramaSearchViewModel();
        assertEquals(Arrays.asList("d", "b", "c"), reopened.loadSearchHistory());
        vm.clearSearchHistory();
        // After clearing, a fresh load is empty.
        assertTrue(new DPDramaSearchViewModel().loadSearchHistory().isEmpty());
    }
}
