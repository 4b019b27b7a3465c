/*
 * Activity shortcuts: toast a string resource through the app's Toast helper, or start an activity
 * by class, with or without a bundle set as the intent's extras.
 */
package com.dreamlin.extension

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.dreamlin.utils.Toast

fun Activity.showToast(id: Int) {
    Toast.show(getString(id))
}

fun Activity.start(cls: Class<*>) {
    startActivity(Intent(this, cls))
}

fun launchActivity(activity: Activity, cls: Class<*>, bundle: Bundle) {
    activity.startActivity(Intent(activity, cls).putExtras(bundle))
}
