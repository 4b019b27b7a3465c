/*
 * Reports the device's network state in two ways. getNetworkType queries ConnectivityManager on
 * every call and maps the active network to "wifi", "2g", "3g", "4g" or an empty string.
 * isConnected, isActiveNetworkUnavailable and isWifiConnected read only the activeNetwork
 * snapshot. That snapshot is replaced only by refreshActiveNetwork, so the three checks reflect
 * the state at the last refresh and return false before any refresh.
 */
package device

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.telephony.TelephonyManager
import android.text.TextUtils
import java.util.Locale

object NetworkState {
    /**
     * Shared, publicly writable snapshot. It is null until refreshed, or when there was no active
     * network at that time.
     */
    @JvmField
    var activeNetwork: NetworkInfo? = null

    /**
     * @return 返回值为2g、3g、4g、wifi 之一，否则为空字符串
     */
    fun getNetworkType(context: Context): String {
        // A missing service or no active network gives an empty string.
        val connMgr =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
                ?: return ""
        val networkInfo: NetworkInfo = connMgr.activeNetworkInfo ?: return ""
        try {
            // Wi-Fi is matched before the subtype, so subtypes never affect a Wi-Fi result.
            if (ConnectivityManager.TYPE_WIFI == networkInfo.type) {
                return "wifi"
            }
            var strNetworkType = ""
            // A null subtype name makes lowercase throw, and the catch returns an empty string.
            // For example, subtype LTE with the name "LTE" gives "4g".
            val _strSubTypeName = networkInfo.subtypeName.lowercase(Locale.getDefault())
            val networkType = networkInfo.subtype
            // The subtype is mapped only when the network names one. Subtypes not listed below,
            // such as 5G, give "".
            if (!TextUtils.isEmpty(_strSubTypeName)) {
                when (networkType) {
                    TelephonyManager.NETWORK_TYPE_GPRS,
                    TelephonyManager.NETWORK_TYPE_EDGE,
                    TelephonyManager.NETWORK_TYPE_CDMA,
                    TelephonyManager.NETWORK_TYPE_1xRTT,
                    TelephonyManager.NETWORK_TYPE_IDEN -> strNetworkType = "2g"
                    TelephonyManager.NETWORK_TYPE_UMTS,
                    TelephonyManager.NETWORK_TYPE_EVDO_0,
                    TelephonyManager.NETWORK_TYPE_EVDO_A,
                    TelephonyManager.NETWORK_TYPE_HSDPA,
                    TelephonyManager.NETWORK_TYPE_HSUPA,
                    TelephonyManager.NETWORK_TYPE_HSPA,
                    TelephonyManager.NETWORK_TYPE_EVDO_B,
                    TelephonyManager.NETWORK_TYPE_HSPAP,
                    TelephonyManager.NETWORK_TYPE_EHRPD -> strNetworkType = "3g"
                    TelephonyManager.NETWORK_TYPE_LTE -> strNetworkType = "4g"
                    else -> {}
                }
            }
            return strNetworkType
        } catch (ex: Exception) {
        }
        return ""
    }

    /**
     * Must run before the snapshot checks. The cast is unchecked, so a missing service throws
     * here.
     */
    fun refreshActiveNetwork(context: Context) {
        val connMgr =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        activeNetwork = connMgr.activeNetworkInfo
    }

    fun isConnected(): Boolean {
        if (activeNetwork != null) {
            if (activeNetwork!!.isConnected) return true
        }
        return false
    }

    fun isActiveNetworkUnavailable(): Boolean {
        // With no snapshot, this returns false, so unavailability is reported only for a known
        // network whose isAvailable is false.
        return if (activeNetwork != null) {
            !activeNetwork!!.isAvailable
        } else false
    }

    fun isWifiConnected(): Boolean {
        // The && short-circuits, so the !! is reached only after isConnected has found the
        // snapshot non-null.
        return isConnected() && activeNetwork!!.type == ConnectivityManager.TYPE_WIFI
    }
}
