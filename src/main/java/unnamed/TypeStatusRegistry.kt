package unnamed

import com.google.gson.Gson

/**
 * 类型名称 → 状态值 注册表。
 */
object TypeStatusRegistry {

    private val gson: Gson = Gson()
    private var typeStatus: Map<String, Int> = emptyMap()
    private val tag: String = javaClass.name

    /**
     * A type counts as known only if the map holds a status for it; the map starts empty, so
     * nothing is known until it is filled.
     */
    fun isKnownType(type: String): Boolean = typeStatus[type] != null

    /**
     * 仅 xrhbfbkjlsp / zfbqdmrscksp 两种类型，状态为 1 时返回 true。
     */
    fun isEnabledType(type: String): Boolean = when (type) {
        "xrhbfbkjlsp" -> typeStatus[type] == 1
        "zfbqdmrscksp" -> typeStatus[type] == 1
        else -> false
    }

    /**
     * 仅 xrhbfbkjlsp / zfbqdmrscksp 两种类型，状态为 2 时返回 true。
     */
    fun isLockedType(type: String): Boolean = when (type) {
        "xrhbfbkjlsp" -> typeStatus[type] == 2
        "zfbqdmrscksp" -> typeStatus[type] == 2
        else -> false
    }
}
