package com.galtavex.zmcash.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A channel (or "all") and the app version a config entry applies to.
 */
@Parcelize
data class ChannelConf(
    var channel: String = "",
    var version: String = ""
) : Parcelable
