/*
 * Covers the internal cache directory and, when external storage is mounted, the external one;
 * sizing and clearing both walk these trees recursively.
 */
package unnamed

import android.content.Context
import android.os.Environment
import java.io.File

/** The app's cache: its size in whole megabytes, and clearing it. */
object CacheUtil {
    private fun cacheDirs(context: Context): List<File> {
        val dirs = mutableListOf(context.cacheDir)
        if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
            context.externalCacheDir?.let { dirs.add(it) }
        }
        return dirs
    }

    private fun sizeOf(file: File?): Long {
        if (file == null || !file.exists()) return 0
        if (file.isFile) return file.length()
        // listFiles returns null for an unreadable directory, and that directory is counted as 0.
        return file.listFiles()?.sumOf { sizeOf(it) } ?: 0
    }

    private fun deleteChildren(dir: File?) {
        dir?.listFiles()?.forEach { child ->
            if (child.isDirectory) deleteChildren(child)
            // Children are emptied first because File.delete fails on a non-empty directory; the
            // cache directories themselves are kept.
            child.delete()
        }
    }

    /** The total size of the cache directories, rounded to megabytes. */
    @JvmStatic
    fun getTotalCacheSize(context: Context): Int {
        val bytes = cacheDirs(context).sumOf { sizeOf(it) }
        // Example: 1,572,864 bytes is 1.5 MB and rounds to 2, while anything under 0.5 MB gives 0.
        return Math.round(bytes / (1024.0 * 1024.0)).toInt()
    }

    @JvmStatic
    fun clearAllCache(context: Context) {
        cacheDirs(context).forEach { deleteChildren(it) }
    }
}
