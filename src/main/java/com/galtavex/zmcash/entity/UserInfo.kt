/*
 * Account fields default to 0, null or false, so a partly filled record still builds.
 */
package com.galtavex.zmcash.entity

import com.dreamlin.data_core.model.BaseBean

data class UserInfo(
    var userId: Long = 0,
    var nickName: String? = null,
    var photoUrl: String? = null,
    var inviteCode: String? = null,
    var token: String? = null,
    var realNameVerified: Boolean = false
) : BaseBean()
