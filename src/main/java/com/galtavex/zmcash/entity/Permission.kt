/*
 * Parcelable permission flags: force defaults to false and apply defaults to true.
 */
package com.galtavex.zmcash.entity

import android.os.Parcelable
import com.dreamlin.data_core.model.BaseBean
import kotlinx.parcelize.Parcelize

@Parcelize
data class Permission(
    var force: Boolean = false,
    var apply: Boolean = true
) : BaseBean(), Parcelable
