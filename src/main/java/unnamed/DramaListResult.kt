/*
 * Carries one page of a list load. The derived views restate its flags: isLoadMore is !isRefresh,
 * isLastPage is !hasMore, and list and dataList both return result.
 */
package unnamed

/** One answer of a list request: whether it worked, whether it replaces the list, and its items. */
class DramaListResult<T>(
    val isSuccess: Boolean,
    val isRefresh: Boolean,
    val hasMore: Boolean = false,
    val result: List<T> = emptyList(),
) {
    /** The grid's form: (success, message, refresh, error, more pages, empty, items). */
    constructor(
        isSuccess: Boolean, msg: String?, isRefresh: Boolean, isError: Boolean,
        hasMore: Boolean, isEmpty: Boolean, result: List<T>,
    ) : this(isSuccess, isRefresh, hasMore, result)

    val success: Boolean get() = isSuccess
    val isLoadMore: Boolean get() = !isRefresh
    /**
     * When a result is built with hasMore left at its default false, this is true.
     */
    val isLastPage: Boolean get() = !hasMore
    val list: List<T> get() = result
    val dataList: List<T> get() = result
}
