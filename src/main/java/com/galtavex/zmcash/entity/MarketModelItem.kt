/*
 * A Parcelable market app entry; @Parcelize generates the parcel code from its five constructor
 * properties.
 */
package com.galtavex.zmcash.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MarketModelItem(
    var content: String = "",//应用介绍头部文本
    var id: Int = 0,
    var images: Int = 0,//图片
    var name: String = "",//应用介绍文本
    var video: String = ""//视屏
) : Parcelable
