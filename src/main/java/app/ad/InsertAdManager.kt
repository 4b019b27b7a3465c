/*
 * Keeps persisted counters that decide when interstitial ads may appear, plus an in-memory queue
 * of deferred ones. The video counter lives under one fixed key, while the skip count is keyed by
 * user id, so each account starts from 0. shouldShowInsert reloads the skip limit from config and
 * allows a show once the skip count reaches it. At that point it also marks the user as no longer
 * new. incrementInsertSkipCount stops growing at whatever limit was last stored.
 */
package app.ad

import com.dreamlin.data_core.share.CoreMMKV
import com.galtavex.zmcash.global.GlobalInstance
import java.util.concurrent.locks.ReentrantLock
import config.FeatureFlags
import insert.InsertAd

object InsertAdManager {

    fun incrementVideoCounter() {
        setVideoCounter(getVideoCounter() + 1)
    }

    /**
     * Starts at 0 and is overwritten each time shouldShowInsert runs; incrementInsertSkipCount
     * caps the count at this value.
     */
    var insertSkipTimes:Int = 0


    private val lock = Any()

    fun getVideoCounter(): Int {
        val mmkv = CoreMMKV.mmkv
        var videoCounter = mmkv.decodeInt("videoCounter", 0)
        return videoCounter
    }

    fun setVideoCounter(number: Int) {
        val mmkv = CoreMMKV.mmkv
        mmkv.encode("videoCounter", number)
    }

    fun resetVideoCounter() {
        setVideoCounter(0)
    }

    fun incrementInsertSkipCount() {
        // Example: with a limit of 3 the count goes 1, 2, 3 and then stays at 3, so
        // shouldShowInsert keeps returning true from then on.
        val newValue = getInsertSkipCount() + 1

        if (newValue > insertSkipTimes) {
            return
        }

        setInsertSkipCount(newValue)
    }

    fun getInsertSkipCount(): Int {
        val key = "INSERT_SKIP-${GlobalInstance.userId()}"
        val mmkv = CoreMMKV.mmkv
        return mmkv.decodeInt(key, 0)
    }

    fun resetInsertSkipCount() {
        setInsertSkipCount(0)
    }

    /**
     * 需要跳过前 insertSkipTimes 次插屏广告
     */
    fun shouldShowInsert(): Boolean {
        // Without a common config no interstitial is allowed.
        val commonConfig = GlobalInstance.commonConfig() ?: return false
        insertSkipTimes = commonConfig.insertSkipTimes
        if (!commonConfig.showInsertAd) {
            return false
        }
        val skipCount = getInsertSkipCount()
        val isNewUser = isNewUser()
        insertSkipTimes = commonConfig.insertSkipTimes
        // Debug builds always use a limit of 3, whatever the config says.
        if (FeatureFlags.isDebugMode()) {
            insertSkipTimes = 3
        }
        // 用来标记老用户，在第一次插屏出现的时候设置
        if (isNewUser && skipCount >= insertSkipTimes) {
            setNewUser(false)
        }
        return skipCount >= insertSkipTimes
    }

    fun setInsertSkipCount(count: Int) {
        val key = "INSERT_SKIP-${GlobalInstance.userId()}"
        val mmkv = CoreMMKV.mmkv
        synchronized(lock) {
            mmkv.encode(key, count)
        }
    }

    fun isNewUser(): Boolean {
        val mmkv = CoreMMKV.mmkv
        return mmkv.decodeBool("isNewUser", true)
    }

    fun setNewUser(newUser: Boolean) {
        val mmkv = CoreMMKV.mmkv
        mmkv.encode("isNewUser", newUser)
    }


    private val pendingInserts = mutableListOf<InsertAd>()
    private val lock2 = ReentrantLock()

    fun enqueueInsert(insertAd: InsertAd) {
       pendingInserts.add(insertAd)
    }
    /**
     * Ads are shown in the order they were queued, and each is removed before it is shown, so the
     * loop ends once the list is empty.
     */
    fun drainPendingInserts() {
       while(pendingInserts.isNotEmpty()) {
           pendingInserts.removeFirstOrNull()?.run {
               show(true,position)
           }
       }

    }

}
