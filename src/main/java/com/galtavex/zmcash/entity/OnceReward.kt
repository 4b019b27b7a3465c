/*
 * Pairs a friend count with a reward amount, both defaulting to zero.
 */
package com.galtavex.zmcash.entity

data class OnceReward(
    val friendNum: Int = 0,
    val reward: Int = 0,
)
