/*
 * Room entity for table drama, keyed by dramaId, holding the drama data as one string plus a time
 * stamp stored in column time.
 */
package unnamed

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

@Entity(tableName = "drama")
class DramaEntity {
    @PrimaryKey
    var dramaId: String = ""
    var dramaData: String = ""
    @ColumnInfo(name = "time")
    var timestamp: Long = 0L

    constructor()

    /**
     * Room uses the no-arg constructor; this one stamps the current time.
     */
    @Ignore
    constructor(dramaId: String, dramaData: String) {
        this.timestamp = TimeUtils.currentTime()  // 当前时间戳
        this.dramaId = dramaId
        this.dramaData = dramaData
    }
}
