/*
 * Checks the name and ID number entered on the real-name screen. On commit, it reads the birth
 * date from the ID and marks the stored user as verified only if RealNameChecker reports an adult.
 */
package com.galtavex.zmcash.business.realname

import com.dreamlin.base.vm.BaseViewModel
import com.galtavex.zmcash.global.GlobalInstance
import realname.RealNameChecker

class RealNameViewModel: BaseViewModel(){

    /**
     * 校验姓名与身份证号，不合格时返回提示
     */
    fun validate(name: String, idNumber: String): String? = when {
        name.length < 2 -> "请输入真实姓名"
        !isValidIdNumber(idNumber) -> "请输入正确的身份证号"
        else -> null
    }

    /**
     * 成年人记为已实名；未成年人不记，仍受时段限制
     */
    fun commit(idNumber: String) {
        // Expects an ID that passed validate. A 15-character ID holds a six-digit date at 6..11
        // and is prefixed with "19", so "900101" becomes "19900101". An 18-character ID holds the
        // full eight-digit date at 6..13.
        val birthday = when (idNumber.length) {
            15 -> "19${idNumber.substring(6, 12)}"
            else -> idNumber.substring(6, 14)
        }
        // With no stored user, nothing is saved.
        val user = GlobalInstance.user() ?: return
        if (RealNameChecker.isAdult(birthday)) {
            GlobalInstance.saveUser(user.copy(realNameVerified = true))
        }
    }

    /**
     * 15 位全数字，或 18 位且末位校验码正确（GB 11643）
     */
    private fun isValidIdNumber(id: String): Boolean {
        if (id.length == 15) return id.all { it.isDigit() }
        if (id.length != 18 || !id.substring(0, 17).all { it.isDigit() }) return false
        val weights = intArrayOf(7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2)
        // Each of the first 17 digits times its weight, summed; sum % 11 gives an index from 0 to
        // 10 into the 11-character check string.
        val sum = (0 until 17).sumOf { (id[it] - '0') * weights[it] }
        return id[17] == "10X98765432"[sum % 11]
    }
}
