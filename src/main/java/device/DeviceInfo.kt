/*
 * Keeps the app's device and install identifiers in process-wide state and copies most of them
 * into Common.headers whenever they are assigned, so code that reads those headers sees each value
 * as soon as it is set. The init methods fill the fields from Android settings, TelephonyManager,
 * package info, stored values, channel readers and MAC lookups, so call them before any request
 * that needs the values. The header copy happens only in the setters, so initial values stay out
 * of the headers until something assigns them. marketChannel and subscriberId have no setters and
 * never reach the headers.
 */
package device

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager
import android.telephony.cdma.CdmaCellLocation
import android.telephony.gsm.GsmCellLocation
import android.text.TextUtils
import android.util.Log
import com.dreamlin.data_core.interceptor.Common
import com.dreamlin.data_core.share.CoreMMKV
import market.MarketChannelReader
import packer.PackerChannelReader
import java.net.NetworkInterface

object DeviceInfo {

    /**
     * Kotlin initializers bypass the setter, so "1.0.0" is not in the headers until appVersion is
     * assigned once.
     */
    var appVersion: String = "1.0.0"
        set(value) {
            field = value
            Common.headers["appVersion"] = value
        }

    var channel: String = ""
        set(value) {
            field = value
            Common.headers["channel"] = value
        }

    /**
     * Always holds the channel read from the package on the latest init, even when channel itself
     * comes from storage.
     */
    var marketChannel: String = ""

    var deviceId: String? = ""
        set(value) {
            field = value
            // A null deviceId stays null in the field, but the header gets an empty string.
            Common.headers["deviceId"] = value ?: ""
        }

    /**
     * Kept only in this object and never copied to a header.
     */
    var subscriberId: String? = ""

    var imei: String? = ""
        set(value) {
            field = value
            Common.headers["imei"] = value ?: ""
        }

    var androidId: String = ""
        set(value) {
            field = value
            Common.headers["androidId"] = value
        }

    var mac: String? = ""
        set(value) {
            // Null or empty values are stored in the field but leave the header as it was, so the
            // header keeps the last non-empty address.
            if (!value.isNullOrEmpty()) {
                Common.headers["mac"] = value
            }
            field = value
        }


    @SuppressLint("HardwareIds")
    fun readAndroidId(context: Context): String {
        return Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
    }

    /**
     * Uses the application context throughout. On API 29 and above deviceId copies androidId;
     * below that, the IMEI from TelephonyManager becomes both imei and deviceId. Any exception,
     * such as a SecurityException when the phone permission is missing, is caught. Fields assigned
     * before the throw keep their new values, and the rest keep their old ones.
     */
    fun initTelephony(context: Context) {
        val c = context.applicationContext
        try {
            androidId = readAndroidId(c)
            val tm = c.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?
            if (tm != null) {
                if (Build.VERSION.SDK_INT >= 29) {
                    deviceId = androidId
                } else {
                    @Suppress("DEPRECATION")
                    imei = tm.deviceId
                    deviceId = imei
                }

                subscriberId = tm.subscriberId
                val operatorName = tm.networkOperatorName
                val location = tm.cellLocation
                if (location is GsmCellLocation) {
                    location.lac
                    location.cid
                    if (!TextUtils.isEmpty(subscriberId)) {
                        subscriberId!!.substring(0, 3)
                        subscriberId!!.substring(3, 5)
                    }
                } else if (location is CdmaCellLocation) {
                    val f = location.javaClass.getDeclaredField("mCid")
                    f.isAccessible = true
                    f.getInt(location)

                    val f1 = location.javaClass.getDeclaredField("mLac")
                    f1.isAccessible = true
                    f1.getInt(location)
                    location.systemId
                    location.networkId
                    location.baseStationId
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // deviceId can be null here if the IMEI came back null before a later step threw, so
            // it is reset to an empty string.
            if (deviceId == null) {
                deviceId = ""
            }
        }
    }

    /**
     * 读取MAC地址以及读取失败的数据处理
     */
    fun readMacAddress(): String {
        // Tries eth1, then wlan0. Each byte becomes two upper-case hex digits and a colon, and the
        // last colon is removed. For example, bytes 0x0A and 0xFF give "0A:FF:" and then "0A:FF".
        // If hardwareAddress is null, the loop throws and the catch returns an empty string.
        return try {
            val macAddressBuf = StringBuffer()
            var nif = NetworkInterface.getByName("eth1")
            if (nif == null) {
                nif = NetworkInterface.getByName("wlan0")
            }
            if (nif == null) {
                "02:00:00:00:00:02"
            } else {
                val macAddressBytes = nif.hardwareAddress
                for (b in macAddressBytes) {
                    macAddressBuf.append(String.format("%02X:", b))
                }
                if (macAddressBuf.isNotEmpty()) {
                    macAddressBuf.deleteCharAt(macAddressBuf.length - 1)
                }
                macAddressBuf.toString()
            }
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * Sets the same identifiers as initTelephony without using TelephonyManager. Below API 29,
     * deviceId is left unchanged.
     */
    fun initAndroidId(context: Context) {
        this.androidId = readAndroidId(context)
        //从Android Q开始，用android id作为deviceId
        if (Build.VERSION.SDK_INT >= 29) {
            this.deviceId = readAndroidId(context)
        }
    }

    /**
     * The channel saved under "beforeUpdateMarket" wins once it exists. On the first run, the
     * resolved channel is saved. Resolution tries the market reader, then the packer reader, then
     * a fixed default. Example: a first install that resolves "A" sets channel, marketChannel and
     * the stored value to "A". If a later package resolves "B", channel stays "A" and
     * marketChannel becomes "B". Only NameNotFoundException is caught.
     */
    fun initAppVersionAndChannel(context: Context) {
        val c = context.applicationContext
        try {
            val pm = context.packageManager
            val packageName = context.packageName
            val packInfo = pm.getPackageInfo(packageName, 0)
            val version = packInfo.versionCode
            appVersion = packInfo.versionName
            val bfChannel = CoreMMKV.mmkv.decodeString("beforeUpdateMarket", "")
                ?: ""
            var tmpChannel = MarketChannelReader.getChannel(c)
            if (tmpChannel.isNullOrEmpty()) {
                tmpChannel = PackerChannelReader.getChannel(c)
            }
            if (tmpChannel.isNullOrEmpty()) {
                tmpChannel = "ALIYUN_MAN_CHANNEL"
            }
            if (bfChannel.isEmpty()) {
                this.marketChannel = tmpChannel
                this.channel = tmpChannel
                CoreMMKV.mmkv.encode("beforeUpdateMarket", channel)
            } else {
                this.channel = bfChannel
                this.marketChannel = tmpChannel
            }
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
    }

    fun initNetwork(context: Context) {
        // The NetworkState checks below read the activeNetwork snapshot, so it is refreshed first.
        NetworkState.refreshActiveNetwork(context.applicationContext)
        NetworkState.isActiveNetworkUnavailable()
        val networkType = NetworkState.getNetworkType(context.applicationContext)

        NetworkState.isWifiConnected()
        val macAddressTmp = readMacAddress()
        // An empty read leaves any earlier mac value in place.
        if (!TextUtils.isEmpty(macAddressTmp)) {
            this.mac = macAddressTmp
        }
    }

    /**
     * Replaces mac only when MacAddressReader returns a non-empty string. Whichever of initNetwork
     * and initMac last finds an address decides mac.
     */
    fun initMac(context: Context) {
        val ctx = context.applicationContext
        val macAddress2 = MacAddressReader.getMacAddress2(ctx)
        if (macAddress2.isNotEmpty()) {
            mac = macAddress2
        }
        Log.d("DeviceInfo", "macAddress===" + mac)
    }

}
