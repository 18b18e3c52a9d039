package unnamed

/** One answer of a list request: whether it worked, whether it replaces the list, and its items. */
class DramaListResult<T>(
    val isSuccess: Boolean,
    val isRefresh: Boolean,
    val hasMore: Boolean = false,
    val result: List<T> = emptyList(),
) {
    val list: List<T> get() = result
    val dataList: List<T> get() = result
}
