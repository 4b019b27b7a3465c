package com.galtavex.zmcash.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A video: thumb is the cover image url, video the mp4 url.
 */
@Parcelize
data class SimpleVideoBean(
    var id: Int,
    var title: String,
    var thumb: String,
    var video: String
) : Parcelable
