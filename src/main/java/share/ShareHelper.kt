package share

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import com.galtavex.zmcash.application.App

object ShareHelper {

    fun copyToClipboard(text: String) {
        val clipboard = App.application.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text))
    }
}
