/*
 * Lets the bridge find the live game activity without keeping it alive.
 */
package org.cocos2dx.javascript

import java.lang.ref.WeakReference

/**
 * 持有当前的游戏页面（AppActivity），页面销毁后清空
 */
object AppActivityObserver {

    private var current: WeakReference<AppActivity>? = null

    @JvmStatic
    fun getCocosActivity(): AppActivity? = current?.get()

    internal fun onCreate(activity: AppActivity) {
        current = WeakReference(activity)
    }

    internal fun onDestroy(activity: AppActivity) {
        // Identity check, so a newer activity created before the old one is destroyed stays
        // registered.
        if (current?.get() === activity) {
            current = null
        }
    }
}
