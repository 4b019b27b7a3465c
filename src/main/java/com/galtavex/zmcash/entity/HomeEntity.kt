/*
 * Extends BaseBean with nullable counters defaulting to zero and nested Box, CanCash and
 * CircleBags objects.
 */
package com.galtavex.zmcash.entity

import com.dreamlin.data_core.model.BaseBean

import com.google.gson.annotations.SerializedName

data class HomeEntity(
    var box: Box? = null,
    var canCash: CanCash? = null,
    var circleBags: CircleBags? = null,
    var falseTouch: Int? = 0, // 怀疑是误触的总次数
    @SerializedName("forceWinTimes")
    var falseTouchIgnore: Int? = 0,
    /**
     * 宝箱剩余次数
     */
    @SerializedName("boxLeftTimes")
    var lave: Int? = 0,
    var gold: Int? = 0,
    var redBag: Int? = 0,
    var newerBag: Int? = 0,
    var newerGold: Int? = 0,
    var taskRev: Int? = 0,
    var maxGoldRange: ArrayList<Int>? = null
) : BaseBean()
