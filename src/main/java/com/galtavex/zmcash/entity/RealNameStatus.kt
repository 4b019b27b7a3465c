package com.galtavex.zmcash.entity

import com.dreamlin.data_core.model.BaseBean

/**
 * isShow: the user still has to pass real-name verification. adultSymbol: false for a verified
 * minor, null when unknown.
 */
data class RealNameStatus(
    var isShow: Boolean = false,
    var adultSymbol: Boolean? = null
) : BaseBean()
