package com.galtavex.zmcash.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The new-partner reward steps; limits are in 1/10000 yuan.
 */
@Parcelize
data class StepReward(
    var firstLimit: Int = 0,
    var secondLimit: Int = 0,
    var firstRange: List<Int> = listOf()
) : Parcelable
