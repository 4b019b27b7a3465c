package com.dreamlin.data_core.model

/**
 * The server's envelope: code 0 means success and result holds the payload. The defaults give Gson
 * a no-argument constructor, so an envelope without code reads as a failure (-1).
 */
data class BaseResponse<T>(
    val code: Int = -1,
    val message: String? = null,
    val result: T? = null
)
