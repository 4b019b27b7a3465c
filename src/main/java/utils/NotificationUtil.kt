package utils

import androidx.core.app.NotificationManagerCompat
import com.galtavex.zmcash.application.App

object NotificationUtil {

    /** Whether the user lets this app post notifications. */
    fun areNotificationsEnabled(): Boolean =
        NotificationManagerCompat.from(App.application).areNotificationsEnabled()
}
