/*
 * Writes the same drama id twice through the app's Room DAO and checks that the second write
 * replaces the first, both when read by id and in the full list. All DAO calls run on one
 * background executor, and get() blocks until they finish. A failing assertion inside therefore
 * surfaces in the test as an ExecutionException.
 */
package com.brivalio.v.show;

import static org.junit.Assert.assertEquals;

import com.garrilix.mvvm.room.manager.DatabaseManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.concurrent.Executors;

import unnamed.DramaDao;
import unnamed.DramaEntity;

/** The watch history table, through the app's database. */
@RunWith(RobolectricTestRunner.class)
public class DramaHistoryDbTest {
    @Test
    public void aStoredDramaIsReadBackByIdAndInTheList() throws Exception {
        // Room refuses queries on the main thread, as the view models' IO dispatcher avoids.
        Executors.newSingleThreadExecutor().submit(() -> {
            DramaDao dao = DatabaseManager.INSTANCE.getDatabase().dramaDao();
            DramaEntity entity = new DramaEntity("d1", "{\"id\":\"d1\"}");
            dao.insert(entity);
            // Same id "d1" with new JSON: the later insert has to overwrite, leaving exactly one
            // row.
            dao.insert(new DramaEntity("d1", "{\"id\":\"d1\",\"current\":2}"));

            List<DramaEntity> byId = dao.getDramaById("d1");
            assertEquals(1, byId.size());
            assertEquals("{\"id\":\"d1\",\"current\":2}", byId.get(0).getDramaData());
            // The stored timestamp is at least the first entity's, so a replacement never moves a
            // drama's time backwards.
            assertEquals(true, byId.get(0).getTimestamp() >= entity.getTimestamp());

            List<DramaEntity> all = dao.getAll();
            assertEquals(1, all.size());
            assertEquals("d1", all.get(0).getDramaId());
            assertEquals(0, dao.getDramaById("d2").size());
            // Returning null makes the lambda a Callable, so the Future from submit rethrows any
            // assertion error when get() is called.
            return null;
        }).get();
    }
}
