package com.dreamlin.base.vm

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dreamlin.base.ui.BaseApplication

/**
 * A view model that reads strings from the application and reports failures through errorLive
 * (VMActivity and VMFragment hand them to the activity's handleFailure).
 */
open class BaseViewModel : ViewModel() {

    val errorLive = MutableLiveData<Exception>()

    fun getString(id: Int, vararg args: Any): String {
        val app = BaseApplication.instance()
        // Without args the plain getString is used, so a literal % in the string needs no
        // escaping.
        return if (args.isEmpty()) app.getString(id) else app.getString(id, *args)
    }

    open fun handleException(e: Exception) {
        Log.w("BaseViewModel", "request failed: ${e.message}", e)
        // postValue works from any thread, but several posts made before the main thread runs keep
        // only the last.
        errorLive.postValue(e)
    }
}
