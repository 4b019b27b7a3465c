/*
 * Holds a single nullable image address string, null until set.
 */
package com.galtavex.zmcash.entity

data class FirstFriend(
    var prenticeImg: String? = null
)
