/*
 * Toasts are made with the application context. Off the main thread, the toast is posted to the
 * main looper instead of being made on the calling thread.
 */
package com.dreamlin.utils

import android.os.Handler
import android.os.Looper
import com.dreamlin.base.ui.BaseApplication

object Toast {

    /**
     * Shows a short toast from any thread; a null message shows nothing.
     */
    @JvmStatic
    fun show(msg: String?) {
        if (msg == null) return
        // The application context lets callers that have no activity show toasts.
        val app = BaseApplication.instance()
        if (Looper.myLooper() == Looper.getMainLooper()) {
            android.widget.Toast.makeText(app, msg, android.widget.Toast.LENGTH_SHORT).show()
        } else {
            Handler(Looper.getMainLooper()).post {
                android.widget.Toast.makeText(app, msg, android.widget.Toast.LENGTH_SHORT).show()
            }
        }
    }
}
