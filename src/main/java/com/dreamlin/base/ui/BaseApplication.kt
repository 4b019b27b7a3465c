/*
 * Stores the running Application at onCreate so instance() can return it anywhere; calling
 * instance() before that throws.
 */
package com.dreamlin.base.ui

import android.app.Application

abstract class BaseApplication : Application() {

    companion object {
        private lateinit var sInstance: BaseApplication

        @JvmStatic
        fun instance(): BaseApplication = sInstance
    }

    override fun onCreate() {
        super.onCreate()
        sInstance = this
    }
}
