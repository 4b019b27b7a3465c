package com.galtavex.zmcash.entity

import com.dreamlin.data_core.model.BaseBean

/**
 * The newest published version; force means the upgrade may not be skipped.
 */
data class VersionInfo(
    var versionName: String = "",
    var url: String? = null,
    var force: Boolean = false
) : BaseBean()
