package com.galtavex.zmcash.entity

/**
 * 回传给前端的结果：result 为 "success" / "fail"，reward 为奖励，ecpm 为广告 ecpm
 */
data class ResultCall(
    val result: String,
    val reward: Int?,
    val ecpm: Int
)
