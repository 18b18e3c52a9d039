/*
 * Loads the drama watch history from the local Room database and hands it to observers.
 * requestHistory reads every stored row, parses each row's dramaData JSON into a DramaBean, pairs
 * it with the row's timestamp and id, and posts the whole list to historyLiveData in a single
 * update.
 */
package com.brivalio.v.show.viewmodel

import androidx.lifecycle.MutableLiveData
import com.google.gson.GsonBuilder
import com.garrilix.common.bean.drama.DramaBean
import com.garrilix.mvvm.room.manager.DatabaseManager
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.HandlerUtil

class DPDramaHistoryViewModel : BaseViewModel() {

    val historyLiveData = MutableLiveData<List<DPDramaHistoryBean>>()

    data class DPDramaHistoryBean(
        val timestamp: Long,
        val dramaId: String,
        val dramaData: DramaBean
    ) {
        override fun toString(): String {
            return "DPDramaHistoryBean(time=$timestamp, dramaId=$dramaId, dramaData=$dramaData)"
        }
    }

    fun requestHistory() {
        val gson = GsonBuilder().create()
        // The database read and JSON parsing run inside runOnIo, and only the finished list is
        // posted inside runOnMain, because LiveData.value must be set on the main thread.
        HandlerUtil.runOnIo {
            val data = mutableListOf<DPDramaHistoryBean>()
            DatabaseManager.database.dramaDao().all.forEach {
                val drama = gson.fromJson(it.dramaData, DramaBean::class.java)
                data.add(DPDramaHistoryBean(it.timestamp, it.dramaId, drama))
            }
            HandlerUtil.runOnMain {
                historyLiveData.value = data
            }
        }
    }
}
