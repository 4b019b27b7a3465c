/*
 * Bundles a count, a condition string and a nullable FirstFriend list.
 */
package com.galtavex.zmcash.entity

data class FriendsModel(
    var apprenCount: Int = 0, //徒弟数量
    var validFriendCondition: String? = null, //任务完成说明
    var friendList: ArrayList<FirstFriend>? = null, //徒弟信息
)
