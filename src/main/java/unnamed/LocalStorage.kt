/*
 * Reads and writes one private SharedPreferences file named local_storage. Every write uses apply,
 * so the change shows in memory at once and reaches disk in the background. Many of the methods
 * are aliases of a few getters and setters.
 */
package unnamed

import android.content.Context
import com.garrilix.common.app.AppBuildConfig

/** The app's key/value store (SharedPreferences of the application). */
object LocalStorage {
    /**
     * Lets Java code write LocalStorage.instance.
     */
    @JvmField
    val instance = this

    private val prefs get() = AppBuildConfig.appContext.getSharedPreferences("local_storage", Context.MODE_PRIVATE)

    /** Stores a String, Boolean, Int or Long under key; null removes it. */
    @JvmStatic
    fun put(key: String, value: Any?) {
        val edit = prefs.edit()
        // Types are checked in this order. Anything else, such as a Float 1.5f, is stored as the
        // String "1.5".
        when (value) {
            null -> edit.remove(key)
            is Boolean -> edit.putBoolean(key, value)
            is Int -> edit.putInt(key, value)
            is Long -> edit.putLong(key, value)
            else -> edit.putString(key, value.toString())
        }
        edit.apply()
    }

    @JvmStatic
    fun getInt(key: String, default: Int): Int = prefs.getInt(key, default)

    @JvmStatic
    fun putInt(key: String, value: Int) = prefs.edit().putInt(key, value).apply()

    /**
     * Reading a key that was stored with another type throws ClassCastException from
     * SharedPreferences.
     */
    @JvmStatic
    @JvmOverloads
    fun getBoolean(key: String, default: Boolean = false): Boolean = prefs.getBoolean(key, default)

    @JvmStatic
    fun putBoolean(key: String, value: Boolean) = prefs.edit().putBoolean(key, value).apply()

    @JvmStatic
    @JvmOverloads
    fun getString(key: String, default: String = ""): String = prefs.getString(key, default) ?: default

    @JvmStatic
    fun putString(key: String, value: String) = prefs.edit().putString(key, value).apply()

    @JvmStatic
    fun setString(key: String, value: String) = putString(key, value)

    @JvmStatic
    fun encode(key: String, value: Any?) = put(key, value)

    @JvmStatic
    fun decodeBool(key: String): Boolean = getBoolean(key)

    /** A flag (false when unset). */
    @JvmStatic
    fun get(key: String): Boolean = getBoolean(key)

    /**
     * Goes through getLong, which reads the raw map: an Int 5 comes back as 5L, and a String or a
     * missing key gives the default.
     */
    @JvmStatic
    fun get(key: String, default: Long): Long = getLong(key, default)

    /** A whole number stored as Int or Long (put keeps the type it is given). */
    @JvmStatic
    @JvmOverloads
    fun getLong(key: String, default: Long = 0L): Long = (prefs.all[key] as? Number)?.toLong() ?: default

    @JvmStatic
    fun remove(key: String) = prefs.edit().remove(key).apply()

    /**
     * A copy of the keys, which later writes do not change.
     */
    @JvmStatic
    fun getAllKeys(): Set<String> = prefs.all.keys.toSet()
}
