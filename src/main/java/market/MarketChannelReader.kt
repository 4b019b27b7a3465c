package market

import android.content.Context
import android.content.pm.PackageManager

/**
 * The channel an app market build names in the manifest:
 * `<meta-data android:name="market" android:value="..."/>` of the application.
 */
object MarketChannelReader {

    private const val KEY = "market"

    fun getChannel(context: Context): String? {
        return try {
            val info = context.packageManager
                .getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
            // Null when there is no meta-data or no market entry; any value type is turned into
            // text and trimmed.
            info.metaData?.get(KEY)?.toString()?.trim()
        } catch (e: PackageManager.NameNotFoundException) {
            null
        }
    }
}
