package imaging

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Environment

import androidx.core.content.FileProvider

import java.io.File
import java.io.FileOutputStream

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Saves a shown image to the app's pictures folder and shares one through the system share sheet.
 */
object BitmapHelper {

    /**
     * Shared images are written under cache/share/ and handed out through the FileProvider with
     * this authority suffix (manifest provider + res/xml/file_paths.xml).
     */
    private const val AUTHORITY_SUFFIX = ".fileprovider"

    /**
     * The same as [saveBitmapToPath], run off the main thread; null without a context or when the
     * write fails.
     */
    suspend fun saveBitmap(context: Context?, bitmap: Bitmap): File? {
        // The application context is used so that the IO work holds no reference to an activity.
        val ctx = context?.applicationContext ?: return null
        return withContext(Dispatchers.IO) { saveBitmapToPath(ctx, bitmap) }
    }

    /**
     * Writes the bitmap as a JPEG into the app's pictures folder (external files/Pictures, or
     * files/Pictures when there is no external storage) and returns the file, or null on failure.
     */
    fun saveBitmapToPath(context: Context, bitmap: Bitmap): File? {
        // getExternalFilesDir returns null when external storage is unavailable. Either folder is
        // private to the app, and neither needs a storage permission.
        val dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
            ?: File(context.filesDir, Environment.DIRECTORY_PICTURES)
        // The file is named by the current millisecond, so two saves in the same millisecond
        // overwrite each other.
        return writeJpeg(bitmap, File(dir, "IMG_${System.currentTimeMillis()}.jpg"))
    }

    /**
     * Writes the bitmap to the share folder and opens the share sheet with it as an image stream.
     */
    fun shareBitmap(context: Context, bitmap: Bitmap) {
        // The share file has a fixed name, so each share replaces the previous image.
        val file = writeJpeg(bitmap, File(File(context.cacheDir, "share"), "share_image.jpg")) ?: return
        val uri = FileProvider.getUriForFile(context, context.packageName + AUTHORITY_SUFFIX, file)
        val send = Intent(Intent.ACTION_SEND).apply {
            type = "image/jpeg"
            putExtra(Intent.EXTRA_STREAM, uri)
            // Lets the receiving app read the content URI; without this flag the target cannot
            // open the image.
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        context.startActivity(Intent.createChooser(send, null).apply {
            // Starting an activity from a context that is not an activity needs a new task.
            if (context !is Activity) addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        })
    }

    private fun writeJpeg(bitmap: Bitmap, file: File): File? {
        // Any exception while creating the folder or writing gives null; use closes the stream
        // either way.
        return try {
            file.parentFile?.mkdirs()
            FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) }
            file
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}
