/*
 * Holds one Room database for the process. Kotlin's lazy is synchronized by default, so concurrent
 * first calls still build it once, and every accessor returns that instance.
 */
package com.garrilix.mvvm.room.manager

import androidx.room.Room
import com.garrilix.common.app.AppBuildConfig
import com.garrilix.mvvm.room.database.DramaDatabase

/** The app's one [DramaDatabase], built from the Application on first use. */
object DatabaseManager {
    @get:JvmName("instance")
    val database: DramaDatabase by lazy {
        Room.databaseBuilder(AppBuildConfig.app, DramaDatabase::class.java, "drama.db").build()
    }

    fun database(): DramaDatabase = database

    fun getDatabase(): DramaDatabase = database
}
