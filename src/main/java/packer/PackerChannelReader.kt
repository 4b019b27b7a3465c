package packer

import android.content.Context
import java.io.StringReader
import java.util.Properties
import java.util.zip.ZipFile

/**
 * The channel the packaging step wrote into the APK itself: the ZIP comment of the installed APK
 * holds properties with a `channel` entry (e.g. "channel=huawei").
 */
object PackerChannelReader {

    private const val KEY = "channel"

    fun getChannel(context: Context): String? {
        val apk = context.applicationInfo?.sourceDir ?: return null
        return try {
            // Null when the APK has no ZIP comment; otherwise the comment is parsed as properties
            // text.
            val comment = ZipFile(apk).use { it.comment } ?: return null
            Properties().apply { load(StringReader(comment)) }.getProperty(KEY)?.trim()
        } catch (e: Exception) {
            null
        }
    }
}
