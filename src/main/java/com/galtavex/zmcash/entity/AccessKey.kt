/*
 * Carries one nullable access key string; data-class equality compares it.
 */
package com.galtavex.zmcash.entity

import com.dreamlin.data_core.model.BaseBean

data class AccessKey(
    var accessKey: String? = null
) : BaseBean()
