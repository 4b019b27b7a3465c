package com.dreamlin.data_core.share

import android.content.Context
import com.tencent.mmkv.MMKV

/**
 * The process-wide key-value store. init(context) must run once (at application start) before
 * mmkv is read.
 */
object CoreMMKV {

    fun init(context: Context) {
        MMKV.initialize(context)
    }

    val mmkv: MMKV
        get() = MMKV.defaultMMKV()
}
