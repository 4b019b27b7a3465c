/*
 * Parcelable pair of time-range and event texts, both empty by default.
 */
package com.galtavex.zmcash.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class TimeLineBean(
    var timeRange: String = "",
    var event: String = ""
) : Parcelable
