package com.galtavex.zmcash.entity

import com.dreamlin.data_core.model.BaseBean

/**
 * The reward granted for a watched reward video.
 */
data class AdReward(
    var reward: Int = 0
) : BaseBean()
