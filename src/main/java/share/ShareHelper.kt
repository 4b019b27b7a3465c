package share

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import com.galtavex.zmcash.application.App

object ShareHelper {

    fun copyToClipboard(text: String) {
        // Replaces whatever the clipboard held, under the label "text".
        val clipboard = App.application.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text))
    }

    /**
     * Opens the share sheet with the text; started from the application, so in a new task.
     */
    fun share(text: String) {
        val send = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, text)
        }
        // A null title leaves the chooser with its default heading.
        App.application.startActivity(Intent.createChooser(send, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
