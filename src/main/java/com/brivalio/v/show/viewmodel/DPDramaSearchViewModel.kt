/*
 * Keeps up to three recent search terms, newest first, both in memory and in local storage as a
 * JSON array. After every change the same LinkedList instance is posted to searchHistoryLiveData.
 * loadSearchHistory seeds the list from storage, search and addSearchTag update it, and
 * clearSearchHistory empties both copies.
 */
package com.brivalio.v.show.viewmodel

import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.reflect.TypeToken
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import java.util.LinkedList
import unnamed.LocalStorage

class DPDramaSearchViewModel : BaseViewModel() {
    val searchHistoryTags = LinkedList<String>()
    val searchHistoryLiveData = MutableLiveData<LinkedList<String>>()

    fun loadSearchHistory(): LinkedList<String> {
        GsonUtils.fromJson<List<String>>(
            LocalStorage.getString("KEY_SEARCH_HISTORY_TAGS"),
            object : TypeToken<List<String>>() {}.type
        )?.let { searchHistoryTags.addAll(it) }
        searchHistoryLiveData.value = searchHistoryTags
        return searchHistoryTags
    }

    fun search(searchText: String) {
        addSearchTag(searchText)
    }

    fun clearSearchHistory() {
        LocalStorage.put("KEY_SEARCH_HISTORY_TAGS", null)
        searchHistoryTags.clear()
        searchHistoryLiveData.value = searchHistoryTags
    }

    fun addSearchTag(tag: String) {
        // With [a, b, c], adding b moves it to the front as [b, a, c] without changing the size.
        // Adding d drops the oldest entry and gives [d, a, b].
        if (searchHistoryTags.contains(tag)) {
            searchHistoryTags.remove(tag)
            searchHistoryTags.addFirst(tag)
        } else {
            if (searchHistoryTags.size >= 3) {
                searchHistoryTags.removeLast()
            }
            searchHistoryTags.addFirst(tag)
        }
        LocalStorage.putString("KEY_SEARCH_HISTORY_TAGS", GsonUtils.toJson(searchHistoryTags))
        searchHistoryLiveData.value = searchHistoryTags
    }
}
