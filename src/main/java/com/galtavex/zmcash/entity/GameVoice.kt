/*
 * Wraps one required on/off flag, which has no default value.
 */
package com.galtavex.zmcash.entity

data class GameVoice(
    var on: Boolean //音乐开关
)
