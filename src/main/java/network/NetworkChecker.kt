package network

import com.dreamlin.base.ui.BaseApplication
import device.NetworkState

/**
 * Refreshes the active network first, so the answer reflects now rather than the last check.
 */
object NetworkChecker {

    /** Whether the active network is connected right now. */
    fun isAvailable(): Boolean {
        NetworkState.refreshActiveNetwork(BaseApplication.instance())
        return NetworkState.isConnected()
    }
}
