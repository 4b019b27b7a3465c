/*
 * Parcelable record with name, content, thumbnail, optional video and timeline; @Parcelize
 * generates its parcel code.
 */
package com.galtavex.zmcash.entity

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class HistoryBean(
    var name: String, // 名称
    var content: String, // 说明
    var thumb: String, // 封面 图标
    var video: String = "",
    var timeLine: List<TimeLineBean> = listOf()
) : Parcelable
