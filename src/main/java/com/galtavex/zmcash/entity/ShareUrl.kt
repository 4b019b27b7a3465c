package com.galtavex.zmcash.entity

import com.dreamlin.data_core.model.BaseBean

/**
 * The invite page address shared to friends.
 */
data class ShareUrl(
    var url: String? = null
) : BaseBean()
