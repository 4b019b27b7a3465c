/*
 * Turns report values into Base64 text and into MD5 signatures over fields joined by "&".
 */
package report

import android.util.Base64
import java.security.MessageDigest

/**
 * 上报数据的编码与签名
 */
object SignHelper {

    /**
     * 把数值编码为 Base64 文本，服务端解码即得原值
     */
    fun encode(value: Int): String =
        Base64.encodeToString(value.toString().toByteArray(Charsets.UTF_8), Base64.NO_WRAP)

    /**
     * 字段的 MD5 签名（小写十六进制）；withExtra 为 true 时 extra 一并签入
     */
    fun sign(value: Int, reward: String, extra: String, withExtra: Boolean): String {
        // Example: value 7, reward "10", extra "x" signs "7&10&x", or "7&10" without extra; each
        // digest byte becomes two hex digits.
        val text = if (withExtra) "$value&$reward&$extra" else "$value&$reward"
        return MessageDigest.getInstance("MD5")
            .digest(text.toByteArray(Charsets.UTF_8))
            .joinToString("") { "%02x".format(it) }
    }
}
