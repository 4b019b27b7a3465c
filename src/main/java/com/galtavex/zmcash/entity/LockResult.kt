/*
 * Carries a lock key and whether the lock is held.
 */
package com.galtavex.zmcash.entity

import com.dreamlin.data_core.model.BaseBean

data class LockResult(
    var lockKey: String = "",
    var locked: Boolean = false
):BaseBean()
