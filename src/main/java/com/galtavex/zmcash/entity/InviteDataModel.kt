/*
 * Holds the invite page data. The raw income and tribute values are stored as received and divided
 * by 10000 each time they are read. It also carries friend counts, master info and reward
 * settings.
 */
package com.galtavex.zmcash.entity

import com.dreamlin.data_core.model.BaseBean
import com.google.gson.annotations.SerializedName

class InviteDataModel : BaseBean() {
    var amount: Float = 0.0f
    /**
     * A raw 125000 reads back as 12.5. The setter stores the value unscaled, so writing a value
     * you just read divides it again.
     */
    var income: Float = 0.0f
        get() = field / 10000.0f//总收益万元
    var friendCount = 0//朋友总人数
    var newCoopConf: StepReward? = null//新合作人设置
    @SerializedName(value = "validCondition", alternate = ["validVideoNum"])
    var validCondition = 0//设置消费条件
    var invited = false//是否已经输入
    var discipleTribute: Float = 0.0f
        get() = field / 10000//我的徒弟分成
    var apprenTribute: Float = 0.0f
        get() = field / 10000//我的徒弟分成
    var validPrenticeDesc: String? = null//我的徒弟描述
    var friendDiff = 0//多少个可领取
    var friendDiffReward = 0//最终
    var maxProfit = 48.0f
    var onceState = 0
    var masterImage: String? = null
    var masterNick: String? = null
    var onceReward: OnceReward? = null
    var yearIncome: Float = 0.0f
        get() = field / 10000
}
