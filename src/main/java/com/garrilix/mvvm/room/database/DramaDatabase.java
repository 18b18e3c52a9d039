/*
 * A Room database with one table whose DAO is reachable under three names; dramaDao and
 * getDramaDao both delegate to the abstract getDao that Room implements.
 */
package com.garrilix.mvvm.room.database;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import unnamed.DramaDao;
import unnamed.DramaEntity;

/** The watch history database (one table, drama). */
@Database(entities = {DramaEntity.class}, version = 1, exportSchema = false)
public abstract class DramaDatabase extends RoomDatabase {
    public abstract DramaDao getDao();

    public DramaDao dramaDao() {
        return getDao();
    }

    public DramaDao getDramaDao() {
        return getDao();
    }
}
