/*
 * Looks up a MAC address string by trying sources in turn and stopping at the first non-empty
 * result. Below API 23 it first asks WifiManager. Next it runs cat on the wlan0 sysfs address
 * file, and last it reads the eth0 sysfs file directly. Each failure is logged and leads to the
 * next source, and the result is an empty string if every source fails. readFile and readAll are
 * the plain file-reading helpers used by the last step.
 */
package device

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.net.wifi.WifiManager
import android.os.Build
import android.text.TextUtils
import android.util.Log
import java.io.FileReader
import java.io.InputStreamReader
import java.io.LineNumberReader
import java.io.Reader

object MacAddressReader {
    //获取硬件Mac
    fun getMacAddress2(context: Context): String {
        // From API 23 on, WifiManager is skipped and the lookup goes straight to sysfs.
        if (Build.VERSION.SDK_INT < 23) {
            val macAddress = getWifiMacAddress(context)
            if (!TextUtils.isEmpty(macAddress)) {
                return macAddress
            }
        }
        var line: String? = ""
        var macSerial = ""
        try {
            val pp = Runtime.getRuntime().exec("cat /sys/class/net/" + "wlan0" + "/address")
            val ir = InputStreamReader(pp.inputStream)
            val input = LineNumberReader(ir)
            // line starts as "" so the loop is entered. It keeps only the first line of output,
            // trimmed of spaces and control characters.
            while (null != line) {
                line = input.readLine()
                if (line != null) {
                    macSerial = line.trim { it <= ' ' }
                    break
                }
            }
            input.close()
            pp.destroy()
        } catch (ex: Exception) {
            Log.e("----->NetInfoManager", "getMacAddress:$ex")
        }
        // Upper-cases the file and keeps its first 17 characters, the length of six hex pairs
        // joined by five colons, so "aa:bb:cc:dd:ee:ff\n" becomes "AA:BB:CC:DD:EE:FF". Shorter
        // content throws inside the try, and macSerial stays empty.
        if (macSerial.isEmpty()) {
            try {
                val mac =
                    readFile("/sys/class/net/eth0/address").uppercase()
                        .substring(0, 17)
                macSerial = mac
            } catch (ex: Exception) {
                ex.printStackTrace()
                Log.e("----->NetInfoManager", "getMacAddress:$ex")
            }
        }
        return macSerial
    }

    fun getWifiMacAddress(context: Context): String {
        // Without ACCESS_WIFI_STATE, or when WifiManager throws, the result is an empty string.
        if (isWifiPermissionGranted(context)) {
            val wifi = context.getSystemService(Context.WIFI_SERVICE) as WifiManager
            try {
                return wifi.connectionInfo.macAddress
            } catch (ex: Exception) {
                Log.e("----->NetInfoManager", "getMacAddress0:$ex")
            }
        }
        return ""
    }

    fun isWifiPermissionGranted(context: Context): Boolean {
        // checkCallingOrSelfPermission accepts the permission if either the calling process or
        // this app holds it.
        return if (context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_WIFI_STATE) == PackageManager.PERMISSION_GRANTED) {
            Log.e("----->NetInfoManager", "isAccessWifiStateAuthorized:access wifi state is enabled")
            true
        } else {
            false
        }
    }

    fun readFile(filePath: String?): String {
        // A missing file makes FileReader throw, and the caller's catch handles that.
        val fileReader = FileReader(filePath)
        val content = readAll(fileReader)
        fileReader.close()
        return content
    }

    /**
     * Reads in 4096-character chunks until read returns -1. For example, a 5000-character file is
     * read as 4096, then 904, then -1.
     */
    fun readAll(reader: Reader): String {
        val sb = StringBuilder()
        val data = CharArray(4096)
        var r = reader.read(data)
        while (r >= 0) {
            sb.append(data, 0, r)
            r = reader.read(data)
        }
        return sb.toString()
    }

}
