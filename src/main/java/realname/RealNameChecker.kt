/*
 * Decides whether a user is blocked from play, using the birth date in an ID number, the real-name
 * verification state and the current time, and sends the activity to a tips or verification
 * fragment. checkRestriction derives a birthday, records adulthood through isAdult and App, then
 * gates unverified users by weekday and hour. queryRealNameStatus sends device header values
 * through a lazily built use case. Depending on the reply, it opens the commit page or the tips
 * page.
 */
package realname

import androidx.lifecycle.lifecycleScope

import com.dreamlin.base.ui.NoBindActivity
import com.dreamlin.data_core.interceptor.Common
import com.galtavex.zmcash.application.App
import com.galtavex.zmcash.business.realname.RealNameCommitFragment
import com.galtavex.zmcash.business.realname.RealNameTips

import domain.RealNameStatusUseCase

import network.ApiClient

import java.util.Calendar

/**
 * 实名认证检查器
 */
object RealNameChecker {

    /**
     * Built on first access and then reused by every status query.
     */
    val statusUseCase by lazy {
        RealNameStatusUseCase(ApiClient.Holder.service())
    }

    /**
     * 检查未成年人的游戏时间限制
     * @param idNumber 身份证号码
     * @param activity 当前Activity
     * @return true表示需要拦截
     */
    fun checkRestriction(idNumber: String, activity: NoBindActivity): Boolean {
        // A 15-digit number holds a two-digit year at positions 6–11, so "19" is prefixed. An
        // 18-digit number holds a full year-month-day at 6–13. Any other length falls back to a
        // fixed eight-digit birthday.
        val userBirthday = when {
            idNumber.length == 15 -> "19${idNumber.substring(6, 12)}"
            idNumber.length == 18 -> idNumber.substring(6, 14)
            else -> "20000101"
        }
        
        // 判断是不是成年人
        val adult = isAdult(userBirthday)
        // Stored before the verification check, so it is set whether or not this call blocks.
        App.setAdult(adult)
        
        // 如果未实名认证，则需要检查时间限制
        if (!App.isRealNameVerified()) {
            val calendar = Calendar.getInstance()
            // Uses the device's local time zone; only the hour 20 of a Friday, Saturday or Sunday
            // passes this check. Holidays are not known here.
            val hourOfDay = calendar.get(Calendar.HOUR_OF_DAY)
            val dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK)

            // 周五、周六、周日20点以外的时段直接拦截
            if (
                (hourOfDay != 20) || dayOfWeek !in listOf(Calendar.FRIDAY, Calendar.SATURDAY, Calendar.SUNDAY)
            ) {
                activity.navigateFragment(
                    RealNameTips::class.java.name,
                    {
                        RealNameTips(
                            tips = "亲爱的玩家：\n由于您是未成年，仅可在周五、周六、周日和法定节假日每日20时至21时进行游戏，敬请谅解！"
                        )
                    }
                )
                return true
            } else if (!RealNameTips.shouldShowTips()) {
                activity.navigateFragment(
                    RealNameTips::class.java.name,
                    {
                        RealNameTips(
                            tips = "亲爱的玩家：\n由于您是未成年，仅可在周五、周六、周日和法定节假日每日20时至21时进行游戏，敬请谅解！"
                        )
                    }
                )
                return true
            }
        }
        
        return false
    }

    fun isAdult(birthday: String): Boolean {
        var isAdult = false
        // Any length other than eight, or a non-numeric part that makes toInt throw, leaves the
        // result false.
        if (birthday.length == 8) {
            try {
                val year = birthday.substring(0, 4).toInt()
                val month = birthday.substring(4, 6).toInt()
                val day = birthday.substring(6).toInt()
                val birthDate = Calendar.getInstance()
                // Calendar的月份从0开始
                birthDate.set(year, month - 1, day)
                val adultLimit = Calendar.getInstance()
                adultLimit.add(Calendar.YEAR, -18)
                // Adult when the birth date is on or before the moment exactly 18 years ago. Both
                // calendars keep the current clock time, so only the date fields decide the
                // comparison.
                isAdult = !adultLimit.before(birthDate)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return isAdult
    }

    /**
     * 跳转到实名认证页面
     */
    fun navigateToRealNameCommit(activity: NoBindActivity) {
        activity.navigateFragment(
            RealNameCommitFragment::class.java.name,
            { RealNameCommitFragment() }
        )
    }

    /**
     * 查询实名认证状态
     */
    fun queryRealNameStatus(activity: NoBindActivity) {
        // Only oaid is defaulted to an empty string; the other header values are passed as they
        // are and may be null.
        statusUseCase(
            hashMapOf(
                "product" to "zmcash",
                "os" to Common.headers["os"],
                "oaid" to (Common.headers["oaid"] ?: ""),
                "ocpcDeviceId" to Common.headers["deviceId"],
                "mac" to Common.headers["mac"],
                "channel" to Common.headers["channel"],
                "version" to Common.headers["appVersion"],
                "androidId" to Common.headers["androidId"]
            ),
            activity.lifecycleScope,
        ) {
            it.fold(
                { activity.handleFailure(it) },
                {
                    if (it.isShow) {
                        // 需要实名认证
                        navigateToRealNameCommit(activity)
                    } else if (it.adultSymbol == false) {
                        activity.navigateFragment(
                            RealNameTips::class.java.name,
                            {
                                RealNameTips(
                                    tips = "亲爱的玩家：\n由于您是未成年，仅可在周五、周六、周日和法定节假日每日20时至21时进行游戏，敬请谅解！"
                                )
                            }
                        )
                    }
                }
            )
        }
    }
}
