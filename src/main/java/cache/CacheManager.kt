/*
 * A lazily created singleton that empties the app's internal and external cache directories.
 */
package cache

import com.galtavex.zmcash.application.App

/**
 * 应用缓存目录管理
 */
class CacheManager private constructor() {

    companion object {
        private val manager by lazy { CacheManager() }

        @JvmStatic
        fun getInstance(): CacheManager = manager
    }

    /**
     * 删除内部与外部缓存目录里的内容，目录本身保留
     */
    fun clear() {
        val context = App.application
        // listOfNotNull drops externalCacheDir when it is null, which happens when external
        // storage is unavailable.
        listOfNotNull(context.cacheDir, context.externalCacheDir).forEach { dir ->
            dir.listFiles()?.forEach { it.deleteRecursively() }
        }
    }
}
