package com.galtavex.zmcash.entity

import com.dreamlin.data_core.model.BaseBean
import com.google.gson.annotations.SerializedName

/**
 * 任务列表
 **/
data class Item(
    //id
    @SerializedName("id")
    val id: Int? = 0,

    //金额
    @SerializedName(value = "cash", alternate = ["reward"])
    val reward: Int? = 0,

    //任务状态  0 未完成 1可领取 2已领取
    @SerializedName("status")
    var status: Int? = 0,

    @SerializedName("target")
    val target: Int = 0,
    @SerializedName("discount")
    val discount: Int? = 0,
    @SerializedName("friendsCount")
    val friendsCount: Int? = 0
) : BaseBean()
