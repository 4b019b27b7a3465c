package com.galtavex.zmcash.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Which permissions to ask for on the channels (comma-separated, or "all") of a version.
 */
@Parcelize
data class PermissionConf(
    var channel: String = "",
    var version: String = "",
    var phone: Permission = Permission(),
    var location: Permission = Permission(),
    var storage: Permission = Permission()
) : Parcelable
