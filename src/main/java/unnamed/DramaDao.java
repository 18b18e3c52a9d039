/*
 * Room DAO: insert overwrites a row with the same key instead of failing, and getDramaById returns
 * a list, which is empty when the id is not stored.
 */
package unnamed;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

/** The watched dramas, one row per drama id, newest first. */
@Dao
public interface DramaDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(DramaEntity entity);

    @Query("SELECT * FROM drama ORDER BY time DESC")
    List<DramaEntity> getAll();

    @Query("SELECT * FROM drama WHERE dramaId = :dramaId")
    List<DramaEntity> getDramaById(String dramaId);
}
