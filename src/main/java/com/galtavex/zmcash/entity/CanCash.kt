/*
 * Field-less parcelable; writing or reading it moves no data at all.
 */
package com.galtavex.zmcash.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class CanCash : Parcelable
