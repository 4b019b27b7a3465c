/*
 * Makes a QR code image file from text with ZXing and returns the path it was written to.
 */
package qrcode

import android.graphics.Bitmap
import android.graphics.Color
import com.galtavex.zmcash.application.App
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.qrcode.QRCodeWriter
import java.io.File

object QrCodeHelper {

    /** Writes the QR code of [content] as a [width] x [height] PNG in the cache dir and returns its path. */
    fun createQrCode(content: String, width: Int, height: Int): String {
        // UTF-8 lets non-ASCII text be encoded; a margin of 1 module keeps the quiet zone narrow.
        val hints = mapOf(EncodeHintType.CHARACTER_SET to "UTF-8", EncodeHintType.MARGIN to 1)
        val matrix = QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints)
        val pixels = IntArray(width * height)
        for (y in 0 until height) {
            for (x in 0 until width) {
                // Pixels are row-major: with width 200, module (x=3, y=2) lands at index 2*200+3 =
                // 403.
                pixels[y * width + x] = if (matrix.get(x, y)) Color.BLACK else Color.WHITE
            }
        }
        val bitmap = Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888)
        // Every call writes to the same file name, replacing the previous image.
        val file = File(App.application.cacheDir, "qrcode.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        // The bitmap is needed only for compress, so its memory is freed right after.
        bitmap.recycle()
        return file.absolutePath
    }
}
