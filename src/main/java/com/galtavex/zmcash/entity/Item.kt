package com.galtavex.zmcash.entity

import com.dreamlin.data_core.model.BaseBean
import com.google.gson.annotations.SerializedName as c_2

/**
 * 任务列表
 **/
data class Item(
    //id
    @c_2("id")
    val id: Int? = 0,

    //金额
    @c_2(value = "cash", alternate = ["reward"])
    val reward: Int? = 0,

    //任务状态  0 未完成 1可领取 2已领取
    @c_2("status")
    var status: Int? = 0,

    @c_2("target")
    val target: Int = 0,
    @c_2("discount")
    val discount: Int? = 0,
    @c_2("friendsCount")
    val friendsCount: Int? = 0
) : BaseBean()
